/*
 * Implements h4_2 by forwarding every call to one k2_2 delegate. Some methods return the
 * delegate's answer directly. Void methods wrap their arguments in a task object and hand it to
 * the delegate's b method. String methods create an o0_2 result holder, hand it to the delegate
 * inside a task, then read the answer back through r0.
 */
package app.session;

import android.os.Bundle;

import i8.d1_2;
import i8.e1_2;
import i8.j1_2;
import i8.k1_2;
import i8.k2_2;
import i8.m1_2;
import i8.n1_2;
import i8.o0_2;
import i8.p1_2;
import i8.q1_2;
import i8.x1;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import n8.h4_2;

public final class RemoteSessionStub implements h4_2 {
    public final k2_2 delegate;

    public RemoteSessionStub(k2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String name) {
        k2_2 host = this.delegate;
        // A null delegate fails here with NullPointerException before any task is created.
        Objects.requireNonNull(host);
        // The task is passed to b and this method returns without a result, so the caller gets no
        // outcome.
        host.b(new j1_2(host, name));
    }

    @Override
    public final void b(String eventType, String name, Bundle params) {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        host.b(new e1_2(host, eventType, name, params));
    }

    @Override
    public final int c(String name) {
        // Query methods like this one call the delegate directly, with no task and no result
        // holder.
        return this.delegate.c(name);
    }

    @Override
    public final List d(String name, String prefix) {
        return this.delegate.g(name, prefix);
    }

    @Override
    public final Map e(String name, String prefix, boolean includeAll) {
        return this.delegate.h(name, prefix, includeAll);
    }

    @Override
    public final void f(String name) {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        host.b(new k1_2(host, name));
    }

    @Override
    public final long g() {
        return this.delegate.d();
    }

    @Override
    public final void h(Bundle state) {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        host.b(new d1_2(host, state));
    }

    @Override
    public final void i(String origin, String name, Bundle params) {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        host.b(new x1(host, origin, name, params));
    }

    @Override
    public final String m() {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        // The same holder instance goes into the task and is then read by r0, which links the
        // delegate's work to this method's return value.
        o0_2 result = new o0_2();
        host.b(new n1_2(host, result));
        // This getter passes 50 to r0, while the other three string getters pass 500.
        return result.r0(50L);
    }

    @Override
    public final String n() {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        o0_2 result = new o0_2();
        host.b(new q1_2(host, result));
        return result.r0(500L);
    }

    @Override
    public final String o() {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        o0_2 result = new o0_2();
        host.b(new p1_2(host, result));
        return result.r0(500L);
    }

    @Override
    public final String p() {
        k2_2 host = this.delegate;
        Objects.requireNonNull(host);
        o0_2 result = new o0_2();
        host.b(new m1_2(host, result));
        // This follows the same holder pattern as m, n and o, differing only in the task type and
        // the argument passed to r0.
        return result.r0(500L);
    }
}
