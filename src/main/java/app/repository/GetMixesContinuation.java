/*
 * Serves Repository.getMixes on the IO dispatcher. The seeding step runs in place, by calling
 * invokeSuspend directly with Unit rather than as its own coroutine, so it finishes before the
 * query. The rows are then mapped one by one with MixMappers.toMix into a new list.
 */
package app.repository;

import app.entities.MixEntity;
import app.mappers.MixMappers;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Returns every stored mix mapped to Mix, seeding an empty table first.
 */
@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$getMixes$2",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetMixesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;

   public GetMixesContinuation(Repository repository, Continuation<? super GetMixesContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Seeds an empty mixes table before the rows are read, so the first call returns them too.
      new SeedMixesContinuation(repository, null).invokeSuspend(Unit.INSTANCE);
      Iterable iterable = repository.mixesDao.getAllMixes();
      // collectionSizeOrDefault sizes the list to the row count when the DAO returns a Collection,
      // and to 10 otherwise.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      // The result keeps the DAO's row order; for example, three rows give a list of three Mix
      // values in that order.
      for (MixEntity entity : (Iterable<MixEntity>) iterable) {
         list.add(MixMappers.toMix(entity));
      }
      return list;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetMixesContinuation(repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once with Unit, which passes throwOnFailure.
      return new GetMixesContinuation(repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }
}
