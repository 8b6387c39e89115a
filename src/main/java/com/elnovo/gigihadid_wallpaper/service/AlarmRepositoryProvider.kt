/*
 * Lets Koin resolve an AlarmRepository through the given component only when this function is
 * invoked, so it can serve as a lazy initializer.
 */
package com.elnovo.gigihadid_wallpaper.service

import android.content.ComponentCallbacks
import app.repository.AlarmRepository
import org.koin.android.ext.android.get

class AlarmRepositoryProvider(private val component: ComponentCallbacks) :
    Function0<AlarmRepository> {
    override fun invoke(): AlarmRepository {
        return component.get()
    }
}
