package app.feed.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.news.lists.CategoryNewsFragment;
import app.util.AppUtils;

/**
 * Click handler that shares a Play Store link to this app. Under a CategoryNewsFragment host it
 * builds the store details URL from the app's package name, wraps it in a plain-text SEND intent
 * with a subject and message, and opens the system chooser. Any other host ignores the click.
 */
public class ShareAppClickListener implements View.OnClickListener
{

    public final Fragment fragment;

    public ShareAppClickListener(PostViewHolder postViewHolder, Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment instanceof CategoryNewsFragment)
        {
            CategoryNewsFragment newsFragment = (CategoryNewsFragment) fragment;
            String link;
            try
            {
                // Concatenating with "" turns the parsed Uri back into its string form, giving the
                // store details URL with the package name as the id parameter.
                link = "" + Uri.parse("https://play.google.com/store/apps/details?id="
                        + newsFragment.requireActivity().getPackageName());
            }
            catch (ActivityNotFoundException e)
            {
                // The fallback builds the same link string through AppUtils.newBuilder.
                link = AppUtils.newBuilder("")
                        .append(Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=")
                        .append(newsFragment.requireActivity().getPackageName()).toString())).toString();
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Brightline app");
            intent.putExtra("android.intent.extra.TEXT",
                    "Get updated with latest innovation and technology with Brand new Brightline app. \n hit the below link to know more "
                    + link);
            // createChooser makes the system show the app picker each time instead of reusing a
            // default share target.
            newsFragment.startActivity(Intent.createChooser(intent, "Choose app..."));
        }
    }

}
