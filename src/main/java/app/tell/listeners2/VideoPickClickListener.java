/*
 * Opens a system chooser for one video when the fragment has none yet, expecting the result under
 * request code 23422. Without media permission it records pendingAction 1 and requests permissions
 * instead. With a video already attached, it shows a toast saying either that removal is in
 * progress or that a post holds only one video.
 */
package app.tell.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class VideoPickClickListener implements View.OnClickListener {
    public final DobaraTellAurReplyFrag frag;

    public VideoPickClickListener(DobaraTellAurReplyFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View view) {
        DobaraTellAurReplyFrag currentFragment = frag;
        if (!currentFragment.hasVideoMedia) {
           // Without permission nothing is picked; pendingAction is set to 1 and permissions
           // are requested instead.
           if(frag.hasMediaPermissions()) {
               currentFragment.closeUserProfile();

               Intent intent = new Intent();
               intent.setType("video/*");
               intent.setAction(Intent.ACTION_GET_CONTENT);
               frag.startActivityForResult(Intent.createChooser(intent, "Select Video"), 23422);
           } else {
               frag.pendingAction = 1;
               frag.requestMediaPermissions();
           }
        } else {
            // isVideoRemoved only picks which message is shown; neither toast changes any state.
            if (currentFragment.isVideoRemoved) {
                Toast.makeText(currentFragment.requireActivity(), frag.getResources().getString(R.string.VIDEO_REMOVE_IS_IN_PROGRESS), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(currentFragment.requireActivity(), frag.getResources().getString(R.string.ONLY_ONE_VIDEO_IN_ONE_POST), Toast.LENGTH_SHORT).show();
            }
        }


    }
}
