/*
 * Implements a Kotlin suspend lambda as a class. create and invoke each build a fresh instance
 * that holds only the repository, and invokeSuspend does the work. It asks the mixes DAO for all
 * rows, and if there are none it converts each provider mix with MixEntity.fromMix and inserts
 * them. The DAO calls run synchronously on whatever thread runs this body.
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

/**
 * Uses the same seeding rule as SeedMixesContinuation: only an empty mixes table is filled from
 * mixProvider. It returns Unit, not the mixes.
 */
@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$getMixesLD$1",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitializeMixesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;

   public InitializeMixesContinuation(Repository repository, Continuation<? super InitializeMixesContinuation> completion) {
      // Arity 2 matches Function2, which receives a scope and a continuation.
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, before the database is touched.
      ResultKt.throwOnFailure(result);
      // Any existing row skips seeding, so stored mixes are left untouched.
      if (repository.mixesDao.getAllMixes().isEmpty()) {
         Repository repo = repository;
         MixDao dao = repo.mixesDao;
         Iterable iterable = repo.mixProvider.getMixes();
         // collectionSizeOrDefault presizes the list to the provider's size, or to 10 for an
         // iterable that isn't a Collection; six provider mixes give room for six.
         ArrayList<MixEntity> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (Mix mix : (Iterable<Mix>) iterable) {
            list.add(MixEntity.Companion.fromMix(mix));
         }
         // All provider mixes go in through one batch insert.
         dao.insertMixes(list);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored.
      return (Continuation<Unit>) (Continuation) new InitializeMixesContinuation(repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      InitializeMixesContinuation continuation = new InitializeMixesContinuation(repository, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension point, so invoke runs it to completion on the caller's thread
      // and returns Unit rather than COROUTINE_SUSPENDED.
      continuation.invokeSuspend(unit);
      return unit;
   }
}
