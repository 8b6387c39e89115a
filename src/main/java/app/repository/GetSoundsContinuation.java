/*
 * Returns all stored sounds as Sound values for Repository.getSounds, first filling an empty
 * sounds table with one sound per SoundType constant. The DAO is read twice, once to test for
 * emptiness and again after any insert, so the returned list includes the rows just written.
 */
package app.repository;

import app.model.Sound;
import app.dao.SoundDao;
import app.entities.SoundEntity;
import app.mappers.SoundMappers;
import app.providers.SoundType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.elnovo.gigihadid_wallpaper.data.Repository$getSounds$2",
   f = "Repository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetSoundsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Repository repository;

   public GetSoundsContinuation(Repository repository, Continuation<? super GetSoundsContinuation> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Seeding happens only when no sound row exists; a table with at least one row is left as it
      // is, even if SoundType has gained constants.
      if (repository.soundsDao.getAllSounds().isEmpty()) {
         Repository repo = repository;
         SoundDao dao = repo.soundsDao;
         // Throws NullPointerException when the repository has no soundsProvider, although the
         // sounds themselves come from SoundType.
         Objects.requireNonNull(repo.soundsProvider);
         ArrayList sounds = new ArrayList<>();
         SoundType[] types = SoundType.values();
         ArrayList typeSounds = new ArrayList<>(types.length);
         int length = types.length;
         int index = 0;
         // Walks SoundType.values() in declaration order; for example, three constants give three
         // sounds in that order.
         while (index < length) {
            SoundType type = types[index];
            index++;
            typeSounds.add(type.toSound());
         }
         sounds.addAll(typeSounds);
         ArrayList<SoundEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sounds, 10));
         for (Sound sound : (ArrayList<Sound>) sounds) {
            // Copies the seven Sound fields into a SoundEntity in constructor order, so a new
            // field must be added here as well.
            entities.add(new SoundEntity(sound.id, sound.title, sound.file, sound.icon, sound.volume, sound.category, sound.isPremium));
         }
         // All entities are inserted in one DAO call.
         dao.insertSounds(entities);
      }
      Iterable stored = repository.soundsDao.getAllSounds();
      Collection converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stored, 10));
      for (SoundEntity entity : (Iterable<SoundEntity>) stored) {
         converted.add(SoundMappers.toSound(entity));
      }
      return converted;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetSoundsContinuation(repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return new GetSoundsContinuation(repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }
}
