/*
 * Holds four loosely typed values that are either checked and combined into a gf0 by build or
 * forwarded by zza to the holder's b field. Each constructor fills the slots with different types,
 * so which method works depends on how the instance was made.
 */
package app.injection;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import b8.c91;
import b8.dk1;
import b8.f51;
import b8.gf0;
import b8.go0;
import b8.lm;
import b8.of0;
import b8.pj1;
import b8.tl1;
import b8.zj1;

public final class InjectorBuilder implements tl1 {
    /**
     * These three fields are public and non-final, so callers can assign them after the
     * one-argument constructor, which leaves them null.
     */
    public Object context;
    public Object key;
    public final Object holder;
    public Object settings;

    public InjectorBuilder(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        this.holder = new Object();
        this.context = service;
        this.key = callback;
        this.settings = componentName;
    }

    public InjectorBuilder(c91 holder, zj1 context, pj1 key, f51 settings) {
        this.holder = holder;
        this.context = context;
        this.key = key;
        this.settings = settings;
    }

    public InjectorBuilder(of0 holder) {
        this.holder = holder;
    }

    /**
     * Each field is cast to the type gf0 needs. A value of another type throws ClassCastException
     * before go0.l runs.
     */
    public final gf0 build() {
        go0.l((Context) this.context, Context.class);
        go0.l((String) this.key, String.class);
        go0.l((lm) this.settings, lm.class);
        return new gf0((of0) this.holder, (Context) this.context, (String) this.key, (lm) this.settings);
    }

    @Override // b8.tl1
    public final void zza() throws dk1 {
        ((c91)this.holder).b.b(((zj1)this.context), ((pj1)this.key), ((f51)this.settings));
    }
}
