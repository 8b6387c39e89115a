/*
 * Loads one mix row by id from MixDao and converts it with MixMappers.toMix; Repository.getMix
 * runs this as its body on the IO dispatcher.
 */
package app.repository;

import app.mappers.MixMappers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$getMix$2",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetMixContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;
   public final long mixId;

   public GetMixContinuation(Repository repository, long mixId, Continuation<? super GetMixContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.mixId = mixId;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before the DAO is queried.
      ResultKt.throwOnFailure(result);
      return MixMappers.toMix(repository.mixesDao.getMix(mixId));
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy keeps the repository and id and takes the completion handed in; the value
      // argument is ignored.
      return (Continuation<Unit>) (Continuation) new GetMixContinuation(repository, mixId, (Continuation) completion);
   }

   // invoke runs the same query and mapping itself with the captured repository and id; Unit never
   // trips throwOnFailure.
   @Override
   public final Object invoke(Object scope, Object completion) {
      Repository repo;
      long id;
      new GetMixContinuation(repo = repository, id = mixId, (Continuation) completion);
      ResultKt.throwOnFailure(Unit.INSTANCE);
      return MixMappers.toMix(repo.mixesDao.getMix(id));
   }
}
