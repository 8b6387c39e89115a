/*
 * Serves mixes and sounds over MixDao and SoundDao. Each suspend method hands one continuation
 * class to withContext on the IO dispatcher, so DAO work runs off the caller's thread while the
 * caller suspends for the result. observeMix returns LiveData instead, and initialize launches its
 * work in the repository's own scope.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.model.Mix;
import app.model.Sound;
import app.dao.SoundDao;
import app.functions.MixFunctions;
import app.dao.MixDao;
import app.providers.MixProvider;
import app.providers.SoundsProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import repository.MixRepository;

public final class Repository implements MixRepository {
   /**
    * Created in the constructor on the IO dispatcher and used by initialize; nothing here cancels
    * it.
    */
   public final CoroutineScope scope;
   public final SoundsProvider soundsProvider;
   public final MixProvider mixProvider;
   public final SoundDao soundsDao;
   public final MixDao mixesDao;

   public final LiveData<Mix> observeMix(long mixId) {
      // Transformations.map runs TO_MIX on the main thread for each value the DAO's LiveData
      // emits, and only while the result is observed.
      return Transformations.map(this.mixesDao.getMixLiveData(mixId), MixFunctions.TO_MIX);
   }

   /**
    * Fills an empty mixes table from mixProvider in the background.
    */
   public final Job initialize() {
      // Returns the launched Job so a caller can wait for the seeding or cancel it.
      return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeMixesContinuation(this, null));
   }

   @Override
   public final Object getMixes(Continuation<? super List<Mix>> continuation) {
      // The null completion in each continuation is replaced when withContext creates or invokes
      // it with the real one.
      return BuildersKt.withContext(Dispatchers.getIO(), new GetMixesContinuation(this, null), continuation);
   }

   @Override
   public final Object getMix(long id, Continuation<? super Mix> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new GetMixContinuation(this, id, null), continuation);
   }

   @Override
   public final Object getSounds(Continuation<? super List<Sound>> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new GetSoundsContinuation(this, null), continuation);
   }

   @Override
   public final Object saveMix(Mix mix, Continuation<? super Unit> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new SaveMixContinuation(this, mix, null), continuation);
   }

   @Override
   public final Object deleteMix(long id, Continuation<? super Unit> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new DeleteMixContinuation(this, id, null), continuation);
   }

   public Repository(SoundsProvider soundsProvider, MixProvider mixProvider, SoundDao soundsDao, MixDao mixesDao) {
      this.soundsProvider = soundsProvider;
      this.mixProvider = mixProvider;
      this.soundsDao = soundsDao;
      this.mixesDao = mixesDao;
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
   }
}
