package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AppUtils;

/**
 * Every callback only logs, except onSuccess, which hands off to the fragment's
 * compression-success step, and onFailure, which drops the waiting submit.
 */
public class UploadResponseHandler extends k.a.a.c_2 {

    public final AddNewTellFragment addTellFragment;

    public UploadResponseHandler(AddNewTellFragment fragment){
        this.addTellFragment = fragment;
    }

    // Progress callback
    @Override
    public void a(String progress) {
        AppUtils.logValue("this is onprogress ", progress, "kjsdhfksdfsf");
    }

    /**
     * A failure drops the waiting submit and its loading dialog, as a failed upload does.
     */
    @Override
    public void onFailure(String message) {

        AppUtils.logValue("this is message ", message, "kjsdhfksdfsf");
        addTellFragment.pendingUpload = false;
        if (addTellFragment.alertDialog != null) {
            addTellFragment.alertDialog.dismiss();
        }
        if (addTellFragment.isAdded()) {
            Toast.makeText(addTellFragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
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

        AppUtils.logValue("this is onsuccess ", message, "kjsdhfksdfsf");
        AddNewTellFragment.handleCompressionSuccess(addTellFragment);

    }

}
