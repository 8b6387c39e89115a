/*
 * Writes one AlarmItem to AlarmDao as an AlarmEntity; AlarmRepository.saveAlarm runs this as its
 * body on the IO dispatcher.
 */
package app.repository;

import app.alarm.AlarmItem;
import app.dao.AlarmDao;
import app.entities.AlarmEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.AlarmRepository$saveAlarm$2",
   f = "AlarmRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveAlarmContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlarmRepository repository;
   public final AlarmItem alarm;

   public SaveAlarmContinuation(AlarmRepository repository, AlarmItem alarm, Continuation<? super SaveAlarmContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.alarm = alarm;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, before anything is written.
      ResultKt.throwOnFailure(result);
      AlarmDao dao = repository.alarmsDao;
      AlarmItem alarm = this.alarm;
      // The thirteen fields are passed in the same order GetAlarmContinuation reads them back, so
      // the two conversions must change together; what happens for an existing id is up to
      // insertAlarm.
      dao.insertAlarm(new AlarmEntity(alarm.alarmId, alarm.hour, alarm.minute, alarm.title, alarm.started, alarm.isCustom, alarm.monday, alarm.tuesday, alarm.wednesday, alarm.thursday, alarm.friday, alarm.saturday, alarm.sunday));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy keeps the repository and item and takes the supplied completion.
      return (Continuation<Unit>) (Continuation) new SaveAlarmContinuation(repository, alarm, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke runs the body at once and returns Unit, whatever the body returned.
      SaveAlarmContinuation continuation = new SaveAlarmContinuation(repository, alarm, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }
}
