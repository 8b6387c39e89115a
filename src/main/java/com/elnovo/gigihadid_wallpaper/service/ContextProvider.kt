/*
 * Lets Koin resolve a Context through the given component only when invoked, so it can back a lazy
 * property.
 */
package com.elnovo.gigihadid_wallpaper.service

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.android.ext.android.get

class ContextProvider(private val component: ComponentCallbacks) : Function0<Context> {
    override fun invoke(): Context {
        return component.get()
    }
}
