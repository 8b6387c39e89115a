package com.elnovo.gigihadid_wallpaper.data.database.alarms;

import m1.c0_2;

import alarms.AlarmDao;

/**
 * Abstract database holding the alarms table. The concrete subclass supplies alarmDao().
 */
public abstract class AlarmsDatabase extends c0_2 {
    public abstract AlarmDao alarmDao();
}
