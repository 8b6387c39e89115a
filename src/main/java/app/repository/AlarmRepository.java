package app.repository;

import app.alarmdao.AlarmDao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AlarmRepository {

   public final AlarmDao alarmsDao;


   public final Object getAlarm(Continuation continuation) {
      // Always loads alarm id 1 on the IO dispatcher; callers cannot choose the id.
      return BuildersKt.withContext(Dispatchers.getIO(), new GetAlarmContinuation(this, 1, null), continuation);
   }

   public AlarmRepository(AlarmDao alarmsDao) {
      this.alarmsDao = alarmsDao;
   }
}
