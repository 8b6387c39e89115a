/*
 * Deletes one mix by id through the repository's MixDao; Repository.deleteMix runs this as its
 * coroutine body under withContext on the IO dispatcher.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$deleteMix$2",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteMixContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;
   public final long mixId;

   public DeleteMixContinuation(Repository repository, long mixId, Continuation<? super DeleteMixContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.mixId = mixId;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the failure if the coroutine was resumed with an exception, before any row is
      // deleted.
      ResultKt.throwOnFailure(result);
      repository.mixesDao.deleteMix(mixId);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored; the copy keeps the same repository and id and takes the
      // real completion.
      return (Continuation<Unit>) (Continuation) new DeleteMixContinuation(repository, mixId, (Continuation) completion);
   }

   // invoke performs the delete itself with the captured repository and id instead of going
   // through invokeSuspend; passing Unit to throwOnFailure never throws.
   @Override
   public final Object invoke(Object scope, Object completion) {
      Repository repo;
      long id;
      new DeleteMixContinuation(repo = repository, id = mixId, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      repo.mixesDao.deleteMix(id);
      return unit;
   }
}
