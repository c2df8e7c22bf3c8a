package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.norsarix.play_store_update_apps.StorageGlideModule;

import java.util.Collections;
import java.util.Set;

import app.base.AppRequestManager;

/**
 * The app's module entry, which Glide looks up by this name at start. It is written out (not generated) so that
 * Glide hands out the app's own {@link AppRequestManager}; the setup itself is {@link StorageGlideModule}'s.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final StorageGlideModule appGlideModule = new StorageGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
