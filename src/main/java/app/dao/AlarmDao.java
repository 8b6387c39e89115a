/*
 * Implemented by AlarmDao_Impl: an unknown id reads as null, and inserting an existing id replaces
 * its row.
 */
package app.dao;

import app.entities.AlarmEntity;

/**
 * Reads and writes of the alarms table, one row per alarm id.
 */
public interface AlarmDao {
    AlarmEntity getAlarmById(int alarmId);

    void insertAlarm(AlarmEntity alarm);
}
