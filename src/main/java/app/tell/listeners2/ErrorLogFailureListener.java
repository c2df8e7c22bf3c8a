/*
 * Writes a failed Google Play services task for DobaraTellAurReplyFrag to the error log under a
 * fixed tag; nothing reaches the fragment or the user.
 */
package app.tell.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class ErrorLogFailureListener implements OnFailureListener {

    public ErrorLogFailureListener(DobaraTellAurReplyFrag fragment) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("kjhsdfskf", "this is error " + e.toString());
    }
}
