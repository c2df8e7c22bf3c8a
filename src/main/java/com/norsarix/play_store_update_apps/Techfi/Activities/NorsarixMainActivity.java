package com.norsarix.play_store_update_apps.Techfi.Activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.R;

import app.base.BaseActivity;

/**
 * The main screen: hosts the navigation graph (nav_graph, start destination MainFragment) in
 * nav_host_fragment_container.
 */
public class NorsarixMainActivity extends BaseActivity {

    /** The front feed while it is resumed; FrontFragment sets and clears it. */
    public Fragment frontFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norsarix_main);
    }
}
