package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {


    public AppRequestManager(Glide loader, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(loader, lifecycle, treeNode, context);
    }

    // every builder created here is an AppRequestBuilder
    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every builder shares this manager and the parent's glide and context, so builders from one
        // manager load through the same objects.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        // Transcodes to Bitmap, then applies the shared bitmap options on top.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Uri uri) {
        // The cast throws ClassCastException if super.asDrawable() returns a builder not made by as above.
        return (AppRequestBuilder) asDrawable().load(uri);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (AppRequestBuilder) asDrawable().load(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return (AppRequestBuilder) asDrawable().load(string);
    }

    // wrap foreign options so the stored options are always AppRequestOptions
    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

}
