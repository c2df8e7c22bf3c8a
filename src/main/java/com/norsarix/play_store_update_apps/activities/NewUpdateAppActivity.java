package com.norsarix.play_store_update_apps.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.play_store_update_apps.R;

/**
 * The forced-update screen MainActivity.openUpdateScreen leaves as the only one: it asks for the
 * update and opens the app's store listing.
 */
public class NewUpdateAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_update_app);
        findViewById(R.id.open_play_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }
}
