/*
 * Converts a Firebase callable-function result into a String for the next step of a task chain;
 * then() reads the result data, logs it with AppUtils.logValue and returns it.
 */
package app.tell.ui.listeners;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class HttpsResultContinuation implements Continuation<HttpsCallableResult, String> {
    public HttpsResultContinuation(ViewTellFrontFragment fragment) {
    }

    /**
     * A non-String payload makes the cast fail with ClassCastException, which ends this step with
     * that exception.
     */
    @Override
    public String then(@NonNull Task<HttpsCallableResult> task) throws Exception {
        // getResult() throws if the task has failed
        String result = (String) task.getResult().getData();

        AppUtils.logValue("this is function result ", result, "sjdhkfskfjsf");

        return result;
    }
}
