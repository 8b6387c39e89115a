/*
 * Abstract Room database that exposes the alarm DAO; AlarmsDatabase_Impl implements it.
 */
package com.elnovo.gigihadid_wallpaper.data.database.alarms;

import androidx.room.RoomDatabase;

import app.dao.AlarmDao;

public abstract class AlarmsDatabase extends RoomDatabase {
    public abstract AlarmDao alarmDao();
}
