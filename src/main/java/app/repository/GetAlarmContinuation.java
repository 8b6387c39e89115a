/*
 * Reads the alarm with the given id from AlarmDao and converts the row to an AlarmItem, or returns
 * null when no row exists; AlarmRepository.getAlarm runs it on the IO dispatcher.
 */
package app.repository;

import app.alarm.AlarmItem;
import app.entities.AlarmEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.AlarmRepository$getAlarm$2",
   f = "AlarmRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetAlarmContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlarmRepository repository;
   public final int alarmId;

   public GetAlarmContinuation(AlarmRepository repository, int alarmId, Continuation<? super GetAlarmContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.alarmId = alarmId;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AlarmEntity entity = repository.alarmsDao.getAlarmById(alarmId);
      // The thirteen arguments follow the same order SaveAlarmContinuation uses for AlarmEntity,
      // so adding or moving a field means changing both copies.
      return entity == null ? null
              : new AlarmItem(entity.alarmId, entity.hour, entity.minute, entity.title, entity.started, entity.isCustom, entity.monday, entity.tuesday, entity.wednesday, entity.thursday, entity.friday, entity.saturday, entity.sunday);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Makes a copy with the same repository and id, bound to the completion the coroutine
      // machinery supplies.
      return (Continuation<Unit>) (Continuation) new GetAlarmContinuation(repository, alarmId, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts with Unit, which throwOnFailure lets through, so the lookup runs at once.
      return new GetAlarmContinuation(repository, alarmId, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }
}
