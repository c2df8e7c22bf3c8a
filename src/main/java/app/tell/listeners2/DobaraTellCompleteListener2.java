/*
 * Completion callback for the task that sends a dobara or reply tell; on success it starts a fixed
 * chain of follow-up writes. It subscribes to the fragment's admin topic without waiting, updates
 * the sender's Users document, and then raises a counter on the TellBharat post. Last, it either
 * runs one Realtime Database transaction per hashtag or, with no hashtags, closes the dialog,
 * marks the send complete and navigates home. Every step reads public fields of the one
 * DobaraTellAurReplyFrag held here, and each later write starts only from the previous write's
 * success callback.
 */
package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import java.util.HashMap;

import app.util.AppUtils;

public class DobaraTellCompleteListener2 implements OnCompleteListener<Void> {

    public final DobaraTellAurReplyFrag dobaraFragment;

    public DobaraTellCompleteListener2(DobaraTellAurReplyFrag frag){
        this.dobaraFragment = frag;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // When the outer task fails, nothing here runs, so no follow-up write is made and the
        // dialog is left as it is.
        if (task.isSuccessful()) {

            Log.e("kjdfhsskf", "data added success data to server");

            Log.e("kdjhfskf", "Task is successfull");


            String str = dobaraFragment.adminTopic;

            Log.e("fsdkfjsf", " calling to subscribe admin");
            // The topic subscription is started and not awaited; its own listeners handle its
            // result, and it does not hold up the Users update below.
            FirebaseMessaging.getInstance().subscribeToTopic(str).addOnCompleteListener(new DobaraTellCompleteListener(dobaraFragment)).addOnFailureListener(new DobaraTellTopicFailureListener(dobaraFragment));


            HashMap<String, Object> map = new HashMap<>();

            map.put("new_shout_timestamp", FieldValue.serverTimestamp());
            // FieldValue.increment is applied on the server, so two overlapping sends each add 1
            // instead of one overwriting the other; serverTimestamp takes the server's clock, not
            // the device's.
            map.put("tellCount", FieldValue.increment((long) 1));

            // A Firestore update fails when the document does not exist, so the user's document
            // must already be there; that failure reaches the failure listener below, while this
            // completion callback skips its body.
            dobaraFragment.firestore.collection("Users").document(dobaraFragment.userSession.getUserId()).update(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {

                        HashMap<String, Object> countMap = new HashMap<>();

                        // isDobara picks which single counter on the post goes up by 1, so one
                        // send never raises both counters.
                        if (dobaraFragment.isDobara) {
                            countMap.put("dobara_tell_count", FieldValue.increment((long) 1));
                        } else {
                            countMap.put("tell_reply_count", FieldValue.increment((long) 1));
                        }

                        CollectionReference reference = dobaraFragment.firestore.collection("TellBharat");

                        // A failed counter update is not reported; it only dismisses the dialog.
                        AppUtils.updateDocument(dobaraFragment.tellPostId,reference, countMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {

                                    if (dobaraFragment.hashTagList.size() > 0) {

                                        // The millisecond time is taken once before the loop, so
                                        // every tag in this send shares the same value, as the
                                        // loop's log shows.
                                        dobaraFragment.currentDateTag = AppUtils.newBuilder("").append(System.currentTimeMillis()).toString();


                                        for (int i = 0; i < dobaraFragment.hashTagList.size(); i++) {


                                            Log.e("kdshfkds", AppUtils.newBuilder("inside loop this is present date ").append(dobaraFragment.currentDateTag).append(" hash list size ").append(dobaraFragment.hashTagList.size()).append(" i value ").append(i).toString());


                                            DatabaseReference trendingCntRef = dobaraFragment.trendingTagsDatabase.getReference("TrendingHashTags").child(dobaraFragment.hashTagList.get(i));
                                            // Each tag gets its own transaction on
                                            // TrendingHashTags/<tag>, and the loop index is passed
                                            // twice to the handler; unlike the empty-list branch,
                                            // this branch neither dismisses the dialog nor
                                            // navigates.
                                            trendingCntRef.runTransaction(new HashTagTransactionHandler(dobaraFragment, i, i));


                                        }


                                    } else {

                                        Log.e("kdjhfskf", "inner else Task is successfull");

                                        if (dobaraFragment.alertDialog != null) {
                                            dobaraFragment.getActivity();
                                            dobaraFragment.alertDialog.dismiss();
                                        }

                                        // isSendComplete is static, so it is read through the
                                        // class rather than through this fragment instance.
                                        DobaraTellAurReplyFrag.isSendComplete = true;

                                        Toast.makeText(dobaraFragment.requireActivity(), dobaraFragment.getString(R.string.YOUR_KAHOO_SEND), Toast.LENGTH_SHORT).show();

                                        dobaraFragment.navController.navigate(R.id.action_dobaraTellAurReplyFrag_to_mainFragment, null);
                                    }
                                } else if (dobaraFragment.alertDialog != null) {
                                    dobaraFragment.alertDialog.dismiss();
                                }
                            }
                        });


                        // This log runs as soon as the counter update has been started, before its
                        // result arrives.
                        AppUtils.logListSize(dobaraFragment.hashTagList, new StringBuilder().append("inner Task is successfull hash list size "), "kdjhfskf");
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Only a failed Users update lands here; the dialog is dismissed so the user
                    // is not left waiting on it.
                    AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kdjhfskf");
                    if (dobaraFragment.alertDialog != null) {
                        dobaraFragment.alertDialog.dismiss();
                    }
                }
            });

        }

    }

}
