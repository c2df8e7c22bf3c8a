/*
 * When a tag row is tapped, opens the interest dialog for the tag string captured at construction,
 * but only if the host fragment is a FrontFragment; elsewhere the tap does nothing.
 */
package app.tell.holders;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.feedback.FrontFragment;

public class TagClickListener implements View.OnClickListener{

    public final Fragment fragment;
    public final String tag;
    public final int position;

    public TagClickListener(CategoryListViewHolder categoryListViewHolder, Fragment fragment, int position, String tag) {

        this.fragment = fragment;
        this.position = position;
        this.tag = tag;

    }

    @Override
    public void onClick(View v) {

        if (fragment instanceof FrontFragment){
            ((FrontFragment) fragment).showInterestDialog(tag);
        }
    }
}
