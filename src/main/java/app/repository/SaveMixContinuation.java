/*
 * Stores one Mix through MixDao after converting it with MixEntity.Companion.fromMix;
 * Repository.saveMix runs this as its body on the IO dispatcher.
 */
package app.repository;

import app.model.Mix;
import app.entities.MixEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$saveMix$2",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveMixContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;
   public final Mix mix;

   public SaveMixContinuation(Repository repository, Mix mix, Continuation<? super SaveMixContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.mix = mix;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Uses the same conversion as mix seeding, so saved and seeded rows are built the same way;
      // what happens for an existing id depends on insertMix.
      repository.mixesDao.insertMix(MixEntity.Companion.fromMix(mix));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy keeps the repository and mix and takes the supplied completion.
      return (Continuation<Unit>) (Continuation) new SaveMixContinuation(repository, mix, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once with Unit, which throwOnFailure lets through, and returns Unit.
      SaveMixContinuation continuation = new SaveMixContinuation(repository, mix, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }
}
