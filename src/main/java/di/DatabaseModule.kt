/*
 * Each database is a Koin single, so the whole app shares one instance per file. The DAO singles
 * below ask Koin for those instances rather than building their own.
 */
package di

import androidx.room.Room
import com.elnovo.gigihadid_wallpaper.data.database.alarms.AlarmsDatabase
import com.elnovo.gigihadid_wallpaper.data.database.mixes.MixesDatabase
import com.elnovo.gigihadid_wallpaper.data.database.sounds.SoundsDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The three Room databases (Room builds each one's hand-written *_Impl) and their DAOs.
 */
object DatabaseModule {
    @JvmField
    val module: Module = module {
        // The builder does not call allowMainThreadQueries, so Room's main-thread assertion stays
        // active and the DAOs' blocking calls must run off the main thread.
        single { Room.databaseBuilder(androidContext(), AlarmsDatabase::class.java, "alarms.db").build() }
        single { Room.databaseBuilder(androidContext(), MixesDatabase::class.java, "mixes.db").build() }
        single { Room.databaseBuilder(androidContext(), SoundsDatabase::class.java, "sounds.db").build() }
        single { get<AlarmsDatabase>().alarmDao() }
        single { get<MixesDatabase>().mixDao() }
        single { get<SoundsDatabase>().getSoundDao() }
    }
}
