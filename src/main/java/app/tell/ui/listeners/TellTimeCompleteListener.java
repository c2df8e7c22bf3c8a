/*
 * Receives the String produced by a callable-function task and hands it, with whitespace trimmed,
 * to ViewTellFrontFragment.onPastTimeReceived. Failures are only logged: a
 * FirebaseFunctionsException logs its details, and any other failure logs the exception.
 */
package app.tell.ui.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class TellTimeCompleteListener implements OnCompleteListener<String> {
    public final ViewTellFrontFragment fragment;

    public TellTimeCompleteListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed task is logged, and the fragment receives no value in that case.
        if (task.isComplete()) {

            Exception e = task.getException();
            // The functions-specific check comes first, so those errors log their details payload
            // instead of the generic message below.
            if (e instanceof FirebaseFunctionsException) {
                FirebaseFunctionsException ffe = (FirebaseFunctionsException) e;
                ffe.getCode();
                Log.e("sjdhkfskfjsf", "exception this is task result " + ffe.getDetails());
            } else if (!task.isSuccessful()) {
                Log.e("sjdhkfskfjsf", "exception this is task result", e);
            } else {
                // trim() removes leading and trailing whitespace; for example, "  x " becomes "x"
                // before it reaches the fragment.
                String result = task.getResult().trim().toString();


                AppUtils.logValue("past time  ", result, "sjdhkfskfjsf");


                fragment.onPastTimeReceived(result);


            }

        }
    }
}
