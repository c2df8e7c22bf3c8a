/*
 * Forwards a tap on a hashtag item to the fragment that shows it, passing the hashtag model
 * captured when the listener was built. Only three fragment types are recognised, and any other
 * host ignores the tap.
 */
package app.tell.holders;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.feedback.FrontFragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.Explore.SearchFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class HashTagClickListener implements View.OnClickListener{

    public final Fragment fragment;
    public final int position;
    public final HashTagsModel hashTagModel;

    public HashTagClickListener(CategoryViewHolder categoryViewHolder, Fragment fragment, int position, HashTagsModel hashTagsModel) {

        this.fragment = fragment;
        this.position = position;
        this.hashTagModel = hashTagsModel;

    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by runtime type, so the first matching instanceof check wins and the later
        // ones are not tried.
        if (fragment instanceof ViewTellFrontFragment){
            ((ViewTellFrontFragment) fragment).onHashTagClick(hashTagModel);
        } else if (fragment instanceof SearchFragment){
            ((SearchFragment) fragment).onHashTagClick(hashTagModel);
        } else if (fragment instanceof FrontFragment){
            ((FrontFragment) fragment).onHashTagClick(hashTagModel);
        }
    }
}
