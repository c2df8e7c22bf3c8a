package app.online2048.listeners;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

/**
 * Watches the shared game node: shows the opponent's score and whether they are still playing, and
 * ends the match with the result dialog once it is decided: a player who is out loses unless ahead,
 * one who is still playing wins once ahead of an opponent who is out; when both are out, or a 2048
 * tile was reached, the scores decide.
 */
public class GameStateListener implements ValueEventListener {
    public final Online2048MainActivity caller;

    public GameStateListener(Online2048MainActivity caller) {
        this.caller = caller;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            return;
        }
        // The requester is player 1 and the accepter player 2 (see updateScore).
        String own = caller.isAccepter ? "2" : "1";
        String other = caller.isAccepter ? "1" : "2";
        TextView otherScore = caller.isAccepter ? caller.firstScore : caller.secondScore;
        TextView otherLabel = caller.isAccepter ? caller.firstPlayingLabel : caller.secondPlayingLabel;

        Object score = dataSnapshot.child("score_" + other).getValue();
        if (score != null) {
            caller.systemScore = ((Number) score).longValue();
            otherScore.setText("" + caller.systemScore);
        }
        boolean ownOut = Boolean.FALSE.equals(dataSnapshot.child("is_user_" + own + "_playing").getValue());
        boolean otherOut = Boolean.FALSE.equals(dataSnapshot.child("is_user_" + other + "_playing").getValue());
        boolean obtained2048 = Boolean.TRUE.equals(dataSnapshot.child("is_2048_obtain").getValue());
        if (otherOut) {
            otherLabel.setText("Out");
        }
        boolean userAhead = caller.userScore > caller.systemScore;
        if ((ownOut && otherOut) || obtained2048 || (ownOut && !userAhead) || (otherOut && userAhead)) {
            Online2048MainActivity.showResultDialog(caller, caller, !userAhead);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Log.e("GameStateListener", "game state error " + databaseError.getMessage());
    }
}
