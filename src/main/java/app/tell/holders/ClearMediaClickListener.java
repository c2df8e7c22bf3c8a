/*
 * Removes one media item from the tell-composing fragment that hosts the list when its clear
 * control is tapped. The click edits the fragment's public fields directly. It drops the item from
 * the displayed media list, then drops one matching url from that fragment's url lists, updates
 * its video flags, and finally asks the fragment's adapter to redraw. Each of the three fragment
 * types keeps different lists and flags, so each has its own branch, and any other fragment type
 * makes the click do nothing.
 */
package app.tell.holders;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

/**
 * The fragment and media are fixed at construction, so one listener instance always acts on the
 * media it was built for.
 */
public class ClearMediaClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final TellMediaModel media;

    public ClearMediaClickListener(VideoPlayerViewHolder videoPlayerViewHolder, Fragment fragment, TellMediaModel media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        Log.e("jkhsfsfsd","clear media is clicked above ");
        if (fragment instanceof AddNewTellFragment){
            AddNewTellFragment addNewTellFragment = (AddNewTellFragment) fragment;
            // The lookup uses a new TellMediaModel built from only the local url, so a row is
            // found only when TellMediaModel equality matches that url; otherwise indexOf gives
            // -1.
            int index = addNewTellFragment.tellMediaList.indexOf(new TellMediaModel(media.getLocalUrl()));
            // A -1 index skips the list removal and the video flag, but the url cleanup below
            // still runs.
            if (index >= 0&& index < addNewTellFragment.tellMediaList.size() ) {

                addNewTellFragment.tellMediaList.remove(index);

                if (media.isVideo()) {
                    addNewTellFragment.isVideoRemoved = true;
                }
            }

            Log.e("jkhsfsfsd","this is the index "+ index + " media download url list "+ addNewTellFragment.mediaUrlList.size());

            // Drop the matching download url as well
            if (media.isVideo()){
                for (int i = 0; i < addNewTellFragment.mediaUrlList.size(); i++) {
                    // Videos are matched only by the .mp4 substring, so the first such url is
                    // removed whichever video it came from, and hasVideoMedia is cleared only when
                    // one is found.
                    if (addNewTellFragment.mediaUrlList.get(i).contains(".mp4")){
                        // Breaking right after the removal stops the loop from reading shifted
                        // indexes; with urls [a.jpg, b.mp4, c.mp4], only b.mp4 is removed.
                        addNewTellFragment.mediaUrlList.remove(i);
                        addNewTellFragment.hasVideoMedia = false;
                        break;
                    }
                }
            } else {
                // An image is matched by its local image name appearing inside a url. Only the
                // first such url is removed, and the image is no longer one of those selected.
                addNewTellFragment.selectedImages.remove(Uri.parse(media.getLocalUrl()));
                for (int i = 0; i < addNewTellFragment.downloadUrls.size(); i++) {
                    if (addNewTellFragment.downloadUrls.get(i).contains(media.getLocalImageName())){
                        addNewTellFragment.downloadUrls.remove(i);
                        break;
                    }
                }
            }

            Log.e("jkhsfsfsd","after removing media download url list "+ addNewTellFragment.mediaUrlList);
            // This runs after both list edits, so the adapter rebinds every row from the already
            // shortened tellMediaList.
            addNewTellFragment.tellMediaAdapter.notifyDataSetChanged();
        } else if (fragment instanceof EditTellFragment){
            Log.e("jkhsfsfsd","edit media is clicked ");
            EditTellFragment editTellFragment = (EditTellFragment) fragment;
            // The edit branch finds the row the same way, but it removes both image and video urls
            // from the single mediaUrlList.
            int index = editTellFragment.tellMediaList.indexOf(new TellMediaModel(media.getLocalUrl()));
            if (index >= 0 && index < editTellFragment.tellMediaList.size()) {

                editTellFragment.tellMediaList.remove(index);

                if (media.isVideo()) {
                    // Removing a video here sets isUploading, while the other two branches set
                    // isVideoRemoved instead.
                    editTellFragment.isUploading = true;
                }
            }

            Log.e("jkhsfsfsd","this is the index "+ index + " media download url list "+ editTellFragment.mediaUrlList.size());

            if (media.isVideo()){
                for (int i = 0; i < editTellFragment.mediaUrlList.size(); i++) {
                    // A url counts as a video if it has .mp4 or contains the literal
                    // tellappSerQ38videos text, so a stored url without the extension is matched
                    // too.
                    if (editTellFragment.mediaUrlList.get(i).contains(".mp4") || editTellFragment.mediaUrlList.get(i).contains("tellappSerQ38videos")){
                        editTellFragment.mediaUrlList.remove(i);
                        editTellFragment.hasVideoMedia = false;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < editTellFragment.mediaUrlList.size(); i++) {
                    // An image is matched by its local image name appearing inside a url; only the
                    // first match is removed.
                    if (editTellFragment.mediaUrlList.get(i).contains(media.getLocalImageName())){
                        editTellFragment.mediaUrlList.remove(i);
                        break;
                    }
                }
            }

            Log.e("jkhsfsfsd","after removing media download url list "+ editTellFragment.mediaUrlList);
            editTellFragment.tellMediaAdapter.notifyDataSetChanged();

        } else if (fragment instanceof DobaraTellAurReplyFrag){
            Log.e("jkhsfsfsd","edit media is clicked ");
            DobaraTellAurReplyFrag dobaraTellAurReplyFrag = (DobaraTellAurReplyFrag) fragment;
            // The reply branch follows the add branch: the same lookup and isVideoRemoved flag,
            // with videos in mediaUrlList and images in uploadedMediaUrls.
            int index = dobaraTellAurReplyFrag.tellMediaList.indexOf(new TellMediaModel(media.getLocalUrl()));
            if (index >= 0&& index < dobaraTellAurReplyFrag.tellMediaList.size() ) {

                dobaraTellAurReplyFrag.tellMediaList.remove(index);

                if (media.isVideo()) {
                    dobaraTellAurReplyFrag.isVideoRemoved = true;
                }
            }

            Log.e("jkhsfsfsd","this is the index "+ index + " media download url list "+ dobaraTellAurReplyFrag.mediaUrlList.size());

            if (media.isVideo()){
                for (int i = 0; i < dobaraTellAurReplyFrag.mediaUrlList.size(); i++) {
                    if (dobaraTellAurReplyFrag.mediaUrlList.get(i).contains(".mp4") || dobaraTellAurReplyFrag.mediaUrlList.get(i).contains("tellappSerQ38videos")){
                        dobaraTellAurReplyFrag.mediaUrlList.remove(i);
                        dobaraTellAurReplyFrag.hasVideoMedia = false;
                        break;
                    }
                }
            } else {
                // The Uri is parsed from the same local url string, so it can equal the Uri stored
                // in selectedMedia and be removed from it.
                dobaraTellAurReplyFrag.selectedMedia.remove(Uri.parse(media.getLocalUrl()));
                for (int i = 0; i < dobaraTellAurReplyFrag.uploadedMediaUrls.size(); i++) {
                    if (dobaraTellAurReplyFrag.uploadedMediaUrls.get(i).contains(media.getLocalImageName())){
                        dobaraTellAurReplyFrag.uploadedMediaUrls.remove(i);
                        break;
                    }
                }
            }

            Log.e("jkhsfsfsd","after removing media download url list "+ dobaraTellAurReplyFrag.mediaUrlList);
            dobaraTellAurReplyFrag.tellMediaAdapter.notifyDataSetChanged();

        }
    }
}
