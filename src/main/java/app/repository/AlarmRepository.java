/*
 * Stores and reads one alarm through AlarmDao. Each DAO call runs on the IO dispatcher through
 * withContext, so callers suspend instead of blocking. getAlarm always asks for id 1, whatever id
 * a saved alarm carries.
 */
package app.repository;

import app.alarm.AlarmItem;
import app.dao.AlarmDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AlarmRepository implements AlarmStore {

   public final AlarmDao alarmsDao;


   @Override
   public final Object getAlarm(Continuation<? super AlarmItem> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new GetAlarmContinuation(this, 1, null), continuation);
   }

   @Override
   public final Object saveAlarm(AlarmItem alarm, Continuation<? super Unit> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new SaveAlarmContinuation(this, alarm, null), continuation);
   }

   public AlarmRepository(AlarmDao alarmsDao) {
      this.alarmsDao = alarmsDao;
   }
}
