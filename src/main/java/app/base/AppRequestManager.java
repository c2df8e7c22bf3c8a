package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import c.d.a.c_2;
import c.d.a.o.h_2;
import c.d.a.o.m_2;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public class AppRequestManager extends c.d.a.j_2 {


    public AppRequestManager(c_2 loader, h_2 lifecycle, m_2 treeNode, Context context) {
        super(loader, lifecycle, treeNode, context);
    }

    // every builder created here is an AppRequestBuilder
    @Override
    public c.d.a.i_2 h(Class resourceClass) {
        // Every builder shares this manager and the parent's a_4 and b, so builders from one
        // manager load through the same objects.
        return new AppRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public c.d.a.i_2 i() {
        // Transcodes to Bitmap, then applies the shared options l on top.
        return (AppRequestBuilder) h(Bitmap.class).C_2(c.d.a.j_2.l);
    }

    @Override
    public c.d.a.i_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public c.d.a.i_2 l(Uri uri) {
        // The cast throws ClassCastException if super.j() returns a builder not made by h above.
        return (AppRequestBuilder) j().H(uri);
    }

    @Override
    public c.d.a.i_2 m(Object model) {
        return (AppRequestBuilder) j().I(model);
    }

    @Override
    public c.d.a.i_2 n(String string) {
        return (AppRequestBuilder) j().J(string);
    }

    // wrap foreign options so the stored options are always AppRequestOptions
    @Override
    public void q(c.d.a.r.e_2 toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.q(toSet);
        } else {
            super.q(new AppRequestOptions().a(toSet));
        }
    }

}
