/*
 * Handles the failure side of a Play services task by logging the exception through
 * AppUtils.logError with a fixed message and tag; it changes no UI or fragment state.
 */
package app.tell.listeners2;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AppUtils;

public class AddNewTellErrorListener implements OnFailureListener{

    public AddNewTellErrorListener(AddNewTellFragment addNewTellFragment){

    }

    @Override
    public void onFailure(@NonNull Exception e) {

        AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjhsdfskf");

    }
}
