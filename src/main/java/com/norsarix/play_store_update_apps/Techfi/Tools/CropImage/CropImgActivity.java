/*
 * Crops an image and returns the result as a file path. The image comes either from the caller's
 * "selected_uri" extra or from a gallery pick made through onActivityResult. The crop button asks
 * CropImageView to write a JPEG asynchronously, and onCropImageComplete receives the outcome. When
 * the crop succeeds, it sets RESULT_OK with the path and finishes. Every other exit (a cancelled
 * pick, a failed crop or back) finishes without calling setResult, so the caller receives
 * RESULT_CANCELED and no extra.
 */
package com.norsarix.play_store_update_apps.Techfi.Tools.CropImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.canhub.cropper.CropImageView;
import com.norsarix.play_store_update_apps.R;

import java.io.File;

/**
 * Shows the captured image (extra "selected_uri") or one the user picks from the gallery in a
 * CropImageView. The crop button writes the framed area as a file in the app's files dir and
 * returns that file's path in "user_profile_img"; back returns no image.
 */
public class CropImgActivity extends AppCompatActivity implements CropImageView.OnCropImageCompleteListener {

    private CropImageView cropImageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        cropImageView = findViewById(R.id.CropImageView);
        // Must be registered before any crop starts, because it is the only place the result is
        // returned and the activity finishes.
        cropImageView.setOnCropImageCompleteListener(this);
        // Saves as JPEG at quality 90. The zero width and height with RequestSizeOptions.NONE keep
        // the cropped area at full size. The millisecond timestamp in the name gives each crop its
        // own file in getFilesDir().
        findViewById(R.id.crop_image_menu_crop).setOnClickListener(v -> cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0,
                CropImageView.RequestSizeOptions.NONE, Uri.fromFile(new File(getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg"))));
        String selectedUri = getIntent().getStringExtra("selected_uri");
        // When the activity is recreated, it neither reloads the image nor opens the picker a
        // second time.
        if (savedInstanceState != null) {
            return;
        }
        if (selectedUri != null) {
            cropImageView.setImageUriAsync(Uri.parse(selectedUri));
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Image"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, or that carries no URI, ends the screen. The request code is
        // not checked, so this handles every result the activity receives.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            cropImageView.setImageUriAsync(data.getData());
        } else {
            finish();
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            // The output Uri was made with Uri.fromFile, so getPath() gives a plain filesystem
            // path that the caller can open directly.
            setResult(Activity.RESULT_OK, new Intent().putExtra("user_profile_img", result.getUriContent().getPath()));
        } else {
            Log.e("CropImgActivity", "image not cropped " + result.getError());
        }
        finish();
    }
}
