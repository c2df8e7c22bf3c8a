package com.norsarix.play_store_update_apps.Techfi.Tools.CropImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the captured image (extra "selected_uri") or lets the user pick one from the gallery, writes
 * it as a file in the app's files dir and returns that file's path in "user_profile_img".
 */
public class CropImgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String selectedUri = getIntent().getStringExtra("selected_uri");
        if (selectedUri != null) {
            returnImage(Uri.parse(selectedUri));
        } else if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Image"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            returnImage(data.getData());
        } else {
            finish();
        }
    }

    public void returnImage(Uri uri) {
        File file = new File(getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra("user_profile_img", file.getAbsolutePath()));
        } catch (Exception e) {
            Log.e("CropImgActivity", "image not copied " + e);
        }
        finish();
    }
}
