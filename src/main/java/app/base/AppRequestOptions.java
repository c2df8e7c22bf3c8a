package app.base;

import c.d.a.n.m_2;
import c.d.a.n.n_2;
import c.d.a.n.s;
import c.d.a.r.a;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends c.d.a.r.e_2 implements Cloneable {

    @Override
    public a A(boolean flag) {
        return (AppRequestOptions) super.A(flag);
    }

    @Override
    public AppRequestOptions a(a<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through d_5 instead of Object.clone, so both produce the same kind of copy.
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public a d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public a e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public a f(c.d.a.n.u.k_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public a g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public a h(c.d.a.n.w.c.l_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public a i(int value) {
        return (AppRequestOptions) super.i(value);
    }

    @Override
    public a k() {
        // Unlike the other overrides, k runs nothing in the parent: it only sets w and returns
        // this same instance.
        w = true;
        return this;
    }

    @Override
    public a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public a n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public a p(int width, int height) {
        return (AppRequestOptions) super.p(width, height);
    }

    @Override
    public a q(int value) {
        return (AppRequestOptions) super.q(value);
    }

    @Override
    public a r(c.d.a.f_2 priority) {
        return (AppRequestOptions) super.r(priority);
    }

    @Override
    public a t(n_2 option, Object value) {
        return (AppRequestOptions) super.t(option, value);
    }

    @Override
    public a u(m_2 key) {
        return (AppRequestOptions) super.u(key);
    }

    @Override
    public a v(boolean flag) {
        return (AppRequestOptions) super.v(flag);
    }

    @Override
    public a w(s transformation) {
        // w goes to x with true for every transformation, not to super.w.
        return (AppRequestOptions) x(transformation, true);
    }

}
