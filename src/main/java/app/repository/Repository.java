package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.alarm.Mix;
import app.dao.SoundDao;
import app.functions.MixFunctions;
import app.mixdao.MixDao;
import app.providers.MixProvider;
import app.providers.SoundsProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Data access for sounds and mixes; every field is fixed at construction.
 */
public final class Repository {
   public final CoroutineScope scope;
   public final SoundsProvider soundsProvider;
   public final MixProvider mixProvider;
   public final SoundDao soundsDao;
   public final MixDao mixesDao;

   public final LiveData<Mix> observeMix(long mixId) {
      // Each emission from the DAO's LiveData is mapped through MixFunctions.TO_MIX.
      return Transformations.map(this.mixesDao.getMixLiveData(mixId), MixFunctions.TO_MIX);
   }

   public Repository(SoundsProvider soundsProvider, MixProvider mixProvider, SoundDao soundsDao, MixDao mixesDao) {
      this.soundsProvider = soundsProvider;
      this.mixProvider = mixProvider;
      this.soundsDao = soundsDao;
      this.mixesDao = mixesDao;
      // The scope runs on the IO dispatcher with its own Job, so work launched in it is not
      // cancelled with any UI lifecycle.
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
   }
}
