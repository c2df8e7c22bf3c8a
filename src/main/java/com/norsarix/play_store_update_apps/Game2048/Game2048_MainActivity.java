package com.norsarix.play_store_update_apps.Game2048;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

import java.util.Objects;

import app.base.UserSession;

/**
 * The game entry of the menu and the video list: opens a 2048 match of the session's user that the
 * system accepts, so the game's own bot plays the other side for another stored user ("Guest" when
 * there is none), and closes itself.
 */
public class Game2048_MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession userSession = new UserSession(this);
        Intent intent = new Intent(this, Online2048MainActivity.class);
        intent.putExtra("is_accepter", false);
        intent.putExtra("is_request_accepted_by_system", true);
        intent.putExtra("other_user_id", "guest");
        intent.putExtra("other_user_name", "");
        intent.putExtra("other_user_pic", "");
        // Two documents hold at least one user other than the session's, when one exists.
        FirebaseFirestore.getInstance().collection("Users").limit(2).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (DocumentSnapshot user : task.getResult()) {
                    if (!user.getId().equals(userSession.getId())) {
                        intent.putExtra("other_user_id", user.getId());
                        intent.putExtra("other_user_name", Objects.toString(user.getString("user_name"), ""));
                        intent.putExtra("other_user_pic", Objects.toString(user.getString("user_profile_pic_path"), ""));
                        intent.putExtra("other_user_gender", user.getString("user_gender"));
                        // A missing count or age is a null extra, which the match reads as its default.
                        intent.putExtra("user_age", user.getLong("user_age"));
                        intent.putExtra("no_of_match_played", user.getLong("no_of_game_played"));
                        intent.putExtra("no_of_match_won_by_user", user.getLong("no_of_matches_won"));
                    }
                }
            }
            startActivity(intent);
            finish();
        });
    }
}
