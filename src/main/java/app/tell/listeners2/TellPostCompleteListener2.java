/*
 * Continues the new-tell flow after the post write finishes. On success it subscribes to the
 * fragment's topic, then merges a server timestamp and a tell-count increment into the user's
 * Firestore document. Once that write succeeds, it either starts one trending-hashtag transaction
 * per found tag or, when there are no tags, closes the dialog, shows the sent toast and navigates
 * to the main screen. A failed post task does nothing here, and a failed user update dismisses the
 * dialog and shows the error.
 */
package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import java.util.HashMap;
import java.util.Map;

public class TellPostCompleteListener2 implements OnCompleteListener<Void> {
    public final AddNewTellFragment fragment;

    public TellPostCompleteListener2(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()){
            Log.e("kjdfhsskf", "data added success data to server");
            Log.e("kdjhfskf", "Task is successfull");

            AddNewTellFragment currentFragment = fragment;
            String topic = currentFragment.topic;
            Log.e("fsdkfjsf", " calling to subscribe admin");
            // The subscription runs alongside the user update below, and its outcome does not gate
            // the rest of the flow.
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new TopicSubscribeCompleteListener(currentFragment)).addOnFailureListener(new TopicSubscribeFailureListener(currentFragment));


            Map<String,Object> update_user_tell_time = new HashMap<>();
            update_user_tell_time.put("new_shout_timestamp", FieldValue.serverTimestamp());

            // this is to update the tell count in that user doc
            update_user_tell_time.put("tellCount", FieldValue.increment(1L));

            // SetOptions.merge keeps the document's other fields and creates the document if it is
            // absent; the increment is applied on the server, so concurrent posts each add 1.
            fragment.firestore.collection("Users").document(fragment.userSession.getUserId()).set(update_user_tell_time, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // A failed inner task does nothing in this listener; the failure listener
                    // attached below handles it.
                    if (task.isSuccessful()) {
                        String valu = "inner Task is successfull hash list size ";
                        Log.e("kdjhfskf", valu + fragment.hashTagsFound.size());
                        int tags_list_size = fragment.hashTagsFound.size();

                        // With tags present, finishing is left to the transaction handler of the
                        // last index, which dismisses the dialog and navigates.
                        if (tags_list_size > 0) {

                            AddNewTellFragment subFrag = fragment;

                            // Set once before the loop, so every transaction compares against the
                            // same moment; it is stored as a string of milliseconds, which the
                            // handler parses back.
                            subFrag.presentDate = "" + System.currentTimeMillis();

                            for (int i = 0; i < subFrag.hashTagsFound.size(); i++) {
                                Log.e("kdshfkds", "inside loop this is present date " + subFrag.presentDate + " hash list size " + subFrag.hashTagsFound.size() + " i value " + i + " hash tag " + subFrag.hashTagsFound.get(i));
                                DatabaseReference hashTagReference = subFrag.trendingTagsDatabase.getReference("TrendingHashTags").child(subFrag.hashTagsFound.get(i));
                                int finalI = i;
                                // The loop index is passed as both the tag index and the
                                // completion position.
                                hashTagReference.runTransaction(new HashTagTransactionHandler3(subFrag,finalI,finalI));
                            }
                        } else {
                            Log.e("kdjhfskf", "inner else Task is successfull");

                            if (fragment.alertDialog != null) {
                                fragment.getActivity();
                                fragment.alertDialog.dismiss();
                            }
                            AddNewTellFragment.tellSent = true;
                            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.YOUR_KAHOO_SEND), Toast.LENGTH_SHORT).show();

                            fragment.navController.navigate(R.id.action_addnewtellfragment_to_mainFragment,null);
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Only a failed user-document update reaches this handler; its localized
                    // message is shown as a toast after the dialog closes.
                    Log.e("kdjhfskf", "this is error "+e);
                    if (fragment.alertDialog != null) {
                        fragment.alertDialog.dismiss();
                    }
                    Toast.makeText(fragment.requireActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
