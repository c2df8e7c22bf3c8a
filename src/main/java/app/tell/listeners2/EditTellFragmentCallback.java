package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import video.command.callback.CommandCallback;

/**
 * Receives a command's progress and outcome, and starts the fragment's video upload only after the
 * command reports success. A failure drops the waiting submit and its loading dialog.
 */
public class EditTellFragmentCallback extends CommandCallback {
    public final EditTellFragment fragment;

    public EditTellFragmentCallback(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(String progress) {
        Log.e("kjsdhfksdfsf", "this is onprogress "+progress);
    }

    @Override
    public void onFailure(String message) {
        Log.e("kjsdhfksdfsf", "this is message "+message);
        fragment.isSharingNearby = false;
        if (fragment.alertDialog != null) {
            fragment.alertDialog.dismiss();
        }
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        Log.e("kjhsdfsfd", "onfinish is called");
    }

    @Override
    public void onStart() {
        Log.e("kjjkdsffd", "this is onstart");
    }

    @Override
    public void onSuccess(String message) {
        Log.e("kjsdhfksdfsf", "this is onsuccess "+message);
        // Only success leads to the upload.
        EditTellFragment.uploadVideo(fragment);
    }
}
