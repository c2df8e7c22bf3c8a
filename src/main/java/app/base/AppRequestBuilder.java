package app.base;

import android.content.Context;
import android.net.Uri;

import c.d.a.c_2;
import c.d.a.n.m_2;
import c.d.a.n.n_2;
import c.d.a.n.s;
import c.d.a.r.a;

import java.util.ArrayList;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class AppRequestBuilder<TranscodeType> extends c.d.a.i_2<TranscodeType> implements Cloneable {


    public AppRequestBuilder(c_2 loader, c.d.a.j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(loader, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Unchecked cast of the parent's copy; it holds only while the parent clone keeps the
        // runtime class.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public a a(a other) {
        // a routes to C_2, not super.a, so both entry points apply options the same way.
        return (AppRequestBuilder) super.C_2(other);
    }

    @Override
    public c.d.a.i_2 B(c.d.a.r.d_2 listener) {
        // A null listener is ignored. J stays null until the first listener arrives, and each call
        // appends, so repeated calls accumulate listeners.
        if (listener != null) {
            if (J == null) J = new ArrayList<>();
            J.add(listener);
        }
        return this;
    }

    @Override
    public c.d.a.i_2 C_2(a other) {
        return (AppRequestBuilder) super.C_2(other);
    }

    @Override
    public a c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public a d_5() {
        // d_5 reuses clone() so both give the same copy of the builder.
        return clone();
    }

    @Override
    public a e(Class type) {
        return (AppRequestBuilder) super.e(type);
    }

    @Override
    public a f(c.d.a.n.u.k_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public a g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public a h(c.d.a.n.w.c.l_2 strategy) {
        return (AppRequestBuilder) super.h(strategy);
    }

    @Override
    public a i(int value) {
        return (AppRequestBuilder) super.i(value);
    }

    @Override
    public a l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public a m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public a n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public a p(int width, int height) {
        return (AppRequestBuilder) super.p(width, height);
    }

    @Override
    public a q(int value) {
        return (AppRequestBuilder) super.q(value);
    }

    @Override
    public a r(c.d.a.f_2 priority) {
        return (AppRequestBuilder) super.r(priority);
    }

    @Override
    public a t(n_2 option, Object value) {
        return (AppRequestBuilder) super.t(option, value);
    }

    @Override
    public a u(m_2 key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    public a v(boolean flag) {
        return (AppRequestBuilder) super.v(flag);
    }

    @Override
    public a w(s transformation) {
        return (AppRequestBuilder) x(transformation, true);
    }

    @Override
    public a A(boolean flag) {
        return (AppRequestBuilder) super.A(flag);
    }

    @Override
    public c.d.a.i_2 H(Uri uri) {
        I = uri;
        L = true;
        return this;
    }

    @Override
    public c.d.a.i_2 I(Object model) {
        I = model;
        L = true;
        return this;
    }

    @Override
    public c.d.a.i_2 J(String model) {
        I = model;
        L = true;
        return this;
    }

}
