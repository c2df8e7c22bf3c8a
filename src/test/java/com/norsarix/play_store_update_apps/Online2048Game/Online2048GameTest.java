/*
 * Drives the online 2048 match the way the app launches it: the entry activity starts the match
 * and finishes, and the test builds the match from that started intent. Tests then write tiles
 * straight into the grid, call move, and check the score views, the result, pause and rate
 * dialogs, the match's Realtime Database node and Firestore user, championship and feedback
 * documents. The seed gives opponent u2 stored counts and a picture path, plus a current
 * championship named winter. The match field keeps the latest controller so a test can tear one
 * match down before starting the next.
 */
package com.norsarix.play_store_update_apps.Online2048Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.UserSession;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.Game2048.Game2048_MainActivity;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Online2048GameTest {

    /**
     * Realtime Database node for player u1 against opponent u2; tests read score_1, score_2 and
     * is_start from it.
     */
    private static final String NODE = "game/u1/game_2048_online/u2";

    @Before
    public void setUp() throws Exception {
        // u2 starts with 4 games played and 2 won, and winter is the current championship.
        StandIns.reset("{\"firestore\":{\"Users\":{\"u1\":{\"user_name\":\"Asha\"},"
                + "\"u2\":{\"user_name\":\"Ravi\",\"user_profile_pic_path\":\"ravi.png\",\"no_of_game_played\":4,\"no_of_matches_won\":2}}},"
                + "\"database\":{\"current_championship\":{\"champion_ship_name\":\"winter\"}}}");
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setUid("u1");
        session.setName("Asha");
        // Every MediaPlayer data source is given a 200 ms duration and no preparation delay, so
        // the game's sounds can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** The game as the app starts it: the entry screen hands over to the match and closes. */
    private ActivityController<Online2048MainActivity> match;

    /**
     * startMatch asserts that the entry activity finished after handing off, then builds the match
     * from the intent it started.
     */
    private Online2048MainActivity startMatch() {
        Game2048_MainActivity entry = Robolectric.buildActivity(Game2048_MainActivity.class).setup().get();
        StandIns.idle();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertTrue(entry.isFinishing());
        match = Robolectric.buildActivity(Online2048MainActivity.class, intent).setup();
        StandIns.idle();
        return match.get();
    }

    /**
     * Overwrites the live grid row by row; rows must be at least 4 by 4, and no tile is spawned by
     * this copy.
     */
    private static void board(Online2048MainActivity game, int[][] rows) {
        for (int r = 0; r < 4; r++) {
            System.arraycopy(rows[r], 0, game.gameView.game.grid[r], 0, 4);
        }
    }

    @Test
    public void aMoveMergesTilesScoresAndSharesTheScoreWhileTheBotPlays() {
        Online2048MainActivity game = startMatch();
        board(game, new int[][] {{2, 2, 0, 0}, {2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // With two rows of 2,2,0,0, move(3) leaves 4 in grid[0][0]; each row merges once for 4
        // points, so the score is 4 + 4 = 8.
        game.gameView.game.move(3);
        assertEquals(4, game.gameView.game.grid[0][0]);
        assertEquals(8, game.gameView.game.score);
        StandIns.idle();
        assertEquals("8", ((TextView) game.findViewById(R.id.first_score)).getText().toString());
        // The score is mirrored into the node as the Long 8 under score_1.
        assertEquals(8L, ((Map<?, ?>) StandIns.node(NODE)).get("score_1"));

        // Three seconds of looper time lets the bot make delayed moves; its score must be
        // positive, stored as score_2 and shown in second_score.
        StandIns.idleFor(3000);
        long bot = (Long) ((Map<?, ?>) StandIns.node(NODE)).get("score_2");
        assertTrue(bot > 0);
        assertEquals(String.valueOf(bot), ((TextView) game.findViewById(R.id.second_score)).getText().toString());
    }

    /**
     * Returns a Firestore document after draining the looper, so writes made during the previous
     * idle are visible.
     */
    static DocumentSnapshot document(String collection, String id) {
        return StandIns.get(FirebaseFirestore.getInstance().collection(collection).document(id).get());
    }

    /** The bot plays for another stored user, whose counts and championship entry take the bot's win. */
    @Test
    public void noMoveLeftLosesWithTheResultDialogAndCountsTheSystemMatch() throws Exception {
        Online2048MainActivity game = startMatch();
        assertEquals("Ravi", ((TextView) game.findViewById(R.id.second_user_name)).getText().toString());
        // Row 0 slides to 8,16,8 with one empty cell at the end; no other neighbouring tiles are
        // equal, so the test expects a loss once that cell fills.
        board(game, new int[][] {{0, 8, 16, 8}, {16, 8, 16, 32}, {8, 16, 32, 64}, {16, 32, 64, 128}});
        game.gameView.game.move(3);
        StandIns.idle();
        assertTrue(game.gameView.game.gameLost);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("LOOSE", ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        DocumentSnapshot opponent = document("Users", "u2");
        // Only the opponent's stored counts change, 4 to 5 played and 2 to 3 won, and only the
        // opponent gets a championship entry; u1 gets neither.
        assertEquals(5L, (long) opponent.getLong("no_of_game_played"));
        assertEquals(3L, (long) opponent.getLong("no_of_matches_won"));
        assertTrue(document("GameChampionships/winter/game_2048_online", "u2").exists());
        assertFalse(document("Users", "u1").contains("no_of_matches_won"));
        assertFalse(document("GameChampionships/winter/game_2048_online", "u1").exists());

        // Reseeding without u2 or a championship makes the opponent show as Guest, and a loss
        // still writes no win to u1.
        StandIns.reset("{\"firestore\":{\"Users\":{\"u1\":{\"user_name\":\"Asha\"}}}}");
        game = startMatch();
        assertEquals("Guest", ((TextView) game.findViewById(R.id.second_user_name)).getText().toString());
        board(game, new int[][] {{0, 8, 16, 8}, {16, 8, 16, 32}, {8, 16, 32, 64}, {16, 32, 64, 128}});
        game.gameView.game.move(3);
        StandIns.idle();
        assertFalse(document("Users", "u1").contains("no_of_matches_won"));
    }

    @Test
    public void aWinSavesTheScoreUnderTheCurrentChampionship() {
        Online2048MainActivity game = startMatch();
        // The two 1024 tiles merge into 2048, which wins, and the score 2048 is saved under
        // championship winter for u1.
        board(game, new int[][] {{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        game.gameView.game.move(3);
        StandIns.idle();
        assertTrue(game.gameView.game.gameWon);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("WON", ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        DocumentSnapshot entry = StandIns.get(FirebaseFirestore.getInstance().collection("GameChampionships")
                .document("winter").collection("game_2048_online").document("u1").get());
        assertEquals(2048L, (long) entry.getLong("score"));
    }

    @Test
    public void pauseResumeRateAndExit() {
        Online2048MainActivity game = startMatch();
        // Back opens a pause dialog, and Resume dismisses it without ending the match.
        game.onBackPressed();
        AlertDialog pause = (AlertDialog) ShadowDialog.getLatestDialog();
        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());

        board(game, new int[][] {{0, 8, 16, 8}, {16, 8, 16, 32}, {8, 16, 32, 64}, {16, 32, 64, 128}});
        game.gameView.game.move(3);
        StandIns.idle();
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel on the result dialog opens a rating dialog; submitting it stores the feedback
        // text under Users_feedback/u1 and finishes the match.
        result.findViewById(R.id.cancel).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(3);
        ((TextView) rate.findViewById(R.id.feedback_text)).setText("fun");
        rate.findViewById(R.id.submit_feedback).performClick();
        StandIns.idle();
        DocumentSnapshot feedback = StandIns.get(FirebaseFirestore.getInstance().collection("Users_feedback").document("u1").get());
        assertEquals("fun", feedback.getString("feed_back"));
        assertTrue(game.isFinishing());

        Online2048MainActivity again = startMatch();
        // On a second match, Cancel on the pause dialog leads to a dialog with Exit, which sets
        // is_start to false in the node and finishes the activity.
        again.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.exit_game).performClick();
        StandIns.idle();
        assertEquals(false, ((Map<?, ?>) StandIns.node(NODE)).get("is_start"));
        assertTrue(again.isFinishing());
    }

    /** Play again starts the next match as the menu does, from the opponent's stored counts. */
    @Test
    public void playAgainStartsTheNextMatchFromTheOpponentsStoredCounts() {
        Online2048MainActivity game = startMatch();
        int[][] stuck = {{0, 8, 16, 8}, {16, 8, 16, 32}, {8, 16, 32, 64}, {16, 32, 64, 128}};
        board(game, stuck);
        game.gameView.game.move(3);
        StandIns.idle();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // Play again closes the result dialog, finishes the match and starts the entry activity
        // instead of resetting the board in place.
        first.findViewById(R.id.play_again).performClick();
        assertFalse(first.isShowing());
        assertTrue(game.isFinishing());
        assertEquals(Game2048_MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // The finished match is driven to destroy through its kept controller before the next one
        // starts, so only one match is running.
        match.pause().stop().destroy();
        game = startMatch();
        assertFalse(game.gameView.game.gameLost);

        board(game, stuck);
        game.gameView.game.move(3);
        StandIns.idle();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        DocumentSnapshot opponent = document("Users", "u2");
        // Each lost match counts for the opponent from its stored values: played 4, 5, 6 and won
        // 2, 3, 4.
        assertEquals(6L, (long) opponent.getLong("no_of_game_played"));
        assertEquals(4L, (long) opponent.getLong("no_of_matches_won"));
    }

    /** Glide shows a picture stored in Storage; a missing one leaves the placeholder. */
    @Test
    public void theOpponentsStoredPictureIsShownAndAMissingOneKeepsThePlaceholder() throws Exception {
        // The seeded picture path ravi.png is written under the app's files directory at
        // storage/User_profile_images, where the test expects the Storage lookup to find it.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/User_profile_images/ravi.png");
        stored.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(stored)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Online2048MainActivity game = startMatch();
        ImageView opponent = game.findViewById(R.id.second_user_profile_server_img);
        // Glide loads off the main thread, so this polls up to 100 times at 50 ms (about five
        // seconds), draining the looper between tries.
        for (int i = 0; i < 100 && !(opponent.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            StandIns.idle();
        }
        // The centre pixel must be red, proving the stored file was drawn, while u1 has no picture
        // path and keeps the GradientDrawable placeholder.
        assertEquals(Color.RED, ((BitmapDrawable) opponent.getDrawable()).getBitmap().getPixel(4, 4));
        assertTrue(((ImageView) game.findViewById(R.id.first_user_profile_server_img)).getDrawable() instanceof GradientDrawable);
    }
}
