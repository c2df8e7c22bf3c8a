/*
 * Subclasses Glide's RequestBuilder so that every option, listener and load call in a chain keeps
 * returning AppRequestBuilder instead of the base type. Each override calls the matching
 * RequestBuilder method and casts the result back. The casts depend on the base method returning
 * either this builder or a clone of it, because a clone keeps the runtime class. A builder holds
 * the Glide instance, the RequestManager it came from, the resource class it produces and a
 * Context.
 */
package app.base;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {


    /**
     * transcodeClass sets the resource type the finished load yields, for example Drawable.class
     * or Bitmap.class.
     */
    public AppRequestBuilder(Glide loader, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(loader, requestManager, transcodeClass, context);
    }

    /**
     * Object.clone keeps the runtime class, so the cast holds. A clone lets one configured builder
     * act as a template for several loads, and changes made for one load do not reach the others.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // A null listener is ignored. The listener list stays null until the first listener arrives,
        // and each call appends, so repeated calls accumulate listeners.
        return (AppRequestBuilder) super.addListener(listener);
    }

    /**
     * The options in other are merged over the current ones, so where both set a value, the value
     * from other wins.
     */
    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
        return (AppRequestBuilder) super.apply(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> type) {
        return (AppRequestBuilder) super.decode(type);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    /**
     * error and placeholder take drawable resource ids. The placeholder shows while loading, and
     * the error drawable shows after a failed load.
     */
    @Override
    public AppRequestBuilder<TranscodeType> error(int value) {
        return (AppRequestBuilder) super.error(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Fixes the requested size in pixels instead of measuring the target. For example,
     * override(200, 100) asks for a 200 by 100 result.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    /**
     * With flag true, the resource is neither read from nor written to the memory cache. The disk
     * cache is controlled separately through diskCacheStrategy.
     */
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<android.graphics.Bitmap> transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    /**
     * The three load overloads let the compiler pick the most specific model type. Each one sets
     * the model on this builder and returns it, so option calls can still follow load in the
     * chain.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

}
