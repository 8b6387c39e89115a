package com.elnovo.gigihadid_wallpaper.data.database.mixes;

import m1.c0_2;

import mixes.MixDao;

/**
 * Abstract database holding the mixes table. The concrete subclass supplies mixDao().
 */
public abstract class MixesDatabase extends c0_2 {
    public abstract MixDao mixDao();
}
