/*
 * Each call handles one finished match and targets
 * GameChampionships/{championship}/game_2048_online/{opponent id}. The opponent's id, name, image
 * and score come from the caller's fields as they are when the read completes, not when the
 * listener was made. A failed read writes nothing.
 */
package app.common.base.game;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

import java.util.HashMap;

/**
 * Reads the opponent's entry in the current championship and saves the score with which they won
 * this system match when it beats the stored one (or there is none yet).
 */
public class championshipSaveListener implements OnCompleteListener<DocumentSnapshot> {
    public final Online2048MainActivity caller;
    public final String championship;

    public championshipSaveListener(Online2048MainActivity caller, String championship) {
        this.caller = caller;
        this.championship = championship;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            // A missing document and a missing score field both give null, which counts as no
            // record.
            Long bestScore = document.exists() ? document.getLong("score") : null;
            // Only a strictly higher score is saved: with 1200 stored, a new 1500 is written and a
            // new 1200 is not. systemScore holds the opponent's score, as GameStateListener sets
            // it.
            if (bestScore == null || bestScore < caller.systemScore) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", caller.otherUserId);
                map.put("user_name", caller.otherUserName);
                map.put("user_image", caller.otherUserPic);
                map.put("score", caller.systemScore);
                map.put("champion_ship_name", championship);
                // The merge keeps fields this map lacks; the result of the write is not observed.
                caller.firestore.collection("GameChampionships").document(championship)
                        .collection("game_2048_online").document(caller.otherUserId)
                        .set(map, SetOptions.merge());
            }
        }
    }
}
