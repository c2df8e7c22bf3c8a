/*
 * Registers a loader so Glide can take a Firebase StorageReference as its image model and read the
 * image bytes as an InputStream; Glide applies this module at startup because of the @GlideModule
 * annotation.
 */
package com.norsarix.play_store_update_apps;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * The app's Glide setup: a StorageReference handed to Glide is loaded from Storage.
 */
@GlideModule
public final class StorageGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Appended after Glide's built-in loaders; Glide chooses a loader by model class, so only
        // StorageReference models reach this factory.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
