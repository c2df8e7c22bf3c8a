/*
 * Click handler for an empty-state row that calls openGameScreen on a VideosListFragment host.
 */
package app.feed.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.feedback.VideosListFragment;

public class FragmentActionClickListener implements View.OnClickListener
{

    public final int position;
    public final Fragment fragment;

    public FragmentActionClickListener(EmptyViewHolder emptyViewHolder, Fragment fragment, int position)
    {
        this.fragment = fragment; this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // instanceof is false for null or any other fragment type, so such a listener silently
        // ignores taps.
        if (fragment instanceof VideosListFragment)
        {
            VideosListFragment videosListFragment = (VideosListFragment) fragment;
            videosListFragment.openGameScreen();
        }
    }

}
