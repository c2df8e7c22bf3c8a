package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

/**
 * Upload callbacks for a reply. onSuccess hands control back to the fragment, and onFailure drops
 * the waiting submit and its loading dialog. Start, progress and finish are only logged.
 */
public class ReplyUploadHandler extends k.a.a.c_2 {
    public final DobaraTellAurReplyFrag fragment;

    public ReplyUploadHandler(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStart() {
        Log.e("kjjkdsffd", "this is onstart");
    }

    @Override
    public void a(String progress) {
        Log.e("kjsdhfksdfsf", "this is onprogress " + progress);
    }

    @Override
    public void onSuccess(String fileUrl) {
        Log.e("kjsdhfksdfsf", "this is onsuccess " + fileUrl);

        DobaraTellAurReplyFrag.onProcessingSuccess(fragment);
    }

    @Override
    public void onFinish() {
        Log.e("kjhsdfsfd", "onfinish is called");
    }

    @Override
    public void onFailure(String message) {
        Log.e("kjsdhfksdfsf", "this is message " + message);
        fragment.pendingSubmit = false;
        if (fragment.alertDialog != null) {
            fragment.alertDialog.dismiss();
        }
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireActivity(), "image upload error please try again ", Toast.LENGTH_SHORT).show();
        }
    }
}
