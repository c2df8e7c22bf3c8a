package com.norsarix.play_store_update_apps.Game2048;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

import app.base.UserSession;

/**
 * The game entry of the menu and the video list: opens a 2048 match of the session's user that the
 * system accepts, so the game's own bot plays the other side, and closes itself.
 */
public class Game2048_MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession userSession = new UserSession(this);
        Intent intent = new Intent(this, Online2048MainActivity.class);
        intent.putExtra("is_accepter", false);
        intent.putExtra("is_request_accepted_by_system", true);
        intent.putExtra("no_of_match_won_by_user", 0L);
        intent.putExtra("no_of_match_played", 0L);
        intent.putExtra("other_user_id", userSession.getId());
        intent.putExtra("other_user_name", userSession.getName());
        intent.putExtra("other_user_pic", userSession.getImage());
        intent.putExtra("other_user_gender", UserSession.getGender());
        startActivity(intent);
        finish();
    }
}
