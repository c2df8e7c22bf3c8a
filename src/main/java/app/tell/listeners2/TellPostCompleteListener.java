/*
 * Runs after a tell write to Firestore from EditTellFragment completes, and finishes the post. On
 * success it merges a server timestamp into the user's document in the Users collection. If
 * hashtags were found, it then starts one Realtime Database transaction per tag under
 * TrendingHashTags and leaves the final navigation to HashTagTransactionHandler2. With no
 * hashtags, it closes the loading dialog, shows a confirmation and goes to the main screen itself.
 * A failed user update closes the dialog and shows the error text.
 */
package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import java.util.HashMap;
import java.util.Map;

public class TellPostCompleteListener implements OnCompleteListener<Void> {

    public final EditTellFragment fragment;



    public TellPostCompleteListener(EditTellFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kjdfhsskf", "data added success data to server");
            // Document created successfully
            Log.e("kdjhfskf", "Task is successfull");
            Map<String, Object> data = new HashMap<>();
            // Firestore fills in serverTimestamp on write, so new_shout_timestamp uses server
            // time, not the device clock.
            data.put("new_shout_timestamp", FieldValue.serverTimestamp());

            // SetOptions.merge writes only new_shout_timestamp and keeps the user's other fields,
            // creating the document if it does not exist.
            fragment.firestore.collection("Users").document(fragment.userSession.getUserId()).set(data, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("kdjhfskf", "inner Task is successfull hash list size " + fragment.hashTagsFound.size());
                        if (fragment.hashTagsFound.size() > 0) {
                            // One millisecond time is taken before the loop and shared through
                            // selectedTagText, so every tag's transaction measures against the
                            // same moment.
                            fragment.selectedTagText = System.currentTimeMillis() + "";
                            for (int i = 0; i < fragment.hashTagsFound.size(); i++) {
                                Log.e("kdshfkds", "inside loop this is present date " + fragment.selectedTagText + " hash list size " + fragment.hashTagsFound.get(i)
                                        + " i value " + i);
                                // Each tag gets its own transaction at TrendingHashTags/<tag>.
                                // With tags a and b, the handlers get (0,0) and (1,1), and the one
                                // at position 1 navigates.
                                fragment
                                        .trendingTagsDatabase.getReference("TrendingHashTags")
                                        .child(
                                                fragment
                                                        .hashTagsFound.get(i)
                                        )
                                        .runTransaction(
                                                new HashTagTransactionHandler2(
                                                        fragment,
                                                        i,
                                                        i
                                                )
                                        );
                            }
                        } else {
                            Log.e("kdjhfskf", "inner else Task is successfull");

                            // With no hashtags, no transaction will finish the flow, so this
                            // branch does the close-out that HashTagTransactionHandler2 does for
                            // the last tag.
                            if (fragment.alertDialog != null) {
                                fragment.getActivity();
                                fragment.alertDialog.dismiss();
                            }
                            EditTellFragment.pendingProfileFlag = true;
                            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.YOUR_KAHOO_SEND), Toast.LENGTH_SHORT).show();
                            fragment.navController.navigate(R.id.action_editTellFragment_to_mainFragment, null);
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("kdjhfskf", "this is error " + e.toString());
                    // A failed update keeps the user on the edit screen: the dialog is closed, and
                    // the toast shows only while getActivity is non-null.
                    if (fragment.alertDialog != null) {
                        fragment.alertDialog.dismiss();
                    }
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
