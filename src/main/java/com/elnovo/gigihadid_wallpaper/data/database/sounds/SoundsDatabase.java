/*
 * Declares a Room database whose only data access is a sound DAO.
 */
package com.elnovo.gigihadid_wallpaper.data.database.sounds;

import app.dao.SoundDao;

import androidx.room.RoomDatabase;

public abstract class SoundsDatabase extends RoomDatabase {
    public abstract SoundDao getSoundDao();
}
