package com.elnovo.gigihadid_wallpaper.data.database.sounds;

import app.dao.SoundDao;

import m1.c0_2;

/**
 * Abstract holder for the sound DAO; the concrete subclass creates and caches the instance.
 */
public abstract class SoundsDatabase extends c0_2 {
    public abstract SoundDao getSoundDao();
}
