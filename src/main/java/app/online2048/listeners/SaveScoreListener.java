/*
 * Reads the player's entry in a championship's game_2048_online list and decides whether to
 * overwrite it. The entry is written only when the stored score is lower than the activity's
 * userScore, or when no score is stored. The written entry holds the player's id, name, image,
 * score and championship name, merged into any existing fields. The score is read from the
 * activity when the read finishes, not when the listener is built.
 */
package app.online2048.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

import java.util.HashMap;

/**
 * Reads the user's entry in the current championship and saves the score of the match just won
 * when it beats the stored one (or there is none yet).
 */
public class SaveScoreListener implements OnCompleteListener<DocumentSnapshot> {
    public final Online2048MainActivity caller;
    public final String championship;

    public SaveScoreListener(Online2048MainActivity caller, String championship) {
        this.caller = caller;
        this.championship = championship;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        // A failed read is dropped without retry, so that match's score is never saved.
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            Long bestScore = document.exists() ? document.getLong("score") : null;
            // A missing document or a missing score gives null, which counts as no best yet. For
            // example, a stored 512 against 1024 writes, a stored 2048 writes nothing, and equal
            // scores write nothing.
            if (bestScore == null || bestScore < caller.userScore) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", caller.userSession.getId());
                map.put("user_name", caller.userSession.getName());
                map.put("user_image", caller.userSession.getImage());
                map.put("score", caller.userScore);
                map.put("champion_ship_name", championship);
                caller.firestore.collection("GameChampionships").document(championship)
                        .collection("game_2048_online").document(caller.userSession.getId())
                        .set(map, SetOptions.merge());
            }
        }
    }
}
