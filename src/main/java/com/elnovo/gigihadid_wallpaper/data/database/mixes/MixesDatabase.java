/*
 * Abstract Room database that exposes the mix DAO; MixesDatabase_Impl implements it.
 */
package com.elnovo.gigihadid_wallpaper.data.database.mixes;

import androidx.room.RoomDatabase;

import app.dao.MixDao;

public abstract class MixesDatabase extends RoomDatabase {
    public abstract MixDao mixDao();
}
