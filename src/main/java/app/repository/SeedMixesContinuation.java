/*
 * Fills the mixes table from mixProvider when it holds no rows, and does nothing otherwise.
 * GetMixesContinuation calls invokeSuspend on it directly with a null completion, so it runs
 * inline rather than as a separate coroutine.
 */
package app.repository;

import app.model.Mix;
import app.entities.MixEntity;
import app.dao.MixDao;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$getMixes$2$1",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SeedMixesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;

   public SeedMixesContinuation(Repository repository, Continuation<? super SeedMixesContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The emptiness test reads every row, and a single row is enough to skip seeding.
      if (repository.mixesDao.getAllMixes().isEmpty()) {
         Repository repo = repository;
         MixDao dao = repo.mixesDao;
         // If the provider returns no mixes, an empty list is inserted, and the next call checks
         // and tries again.
         Iterable iterable = repo.mixProvider.getMixes();
         ArrayList<MixEntity> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (Mix mix : (Iterable<Mix>) iterable) {
            list.add(MixEntity.Companion.fromMix(mix));
         }
         // All converted mixes go to the DAO in one insertMixes call, in the provider's order.
         dao.insertMixes(list);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SeedMixesContinuation(repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once and returns Unit.
      SeedMixesContinuation continuation = new SeedMixesContinuation(repository, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }
}
