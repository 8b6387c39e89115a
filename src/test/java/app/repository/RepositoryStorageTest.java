/*
 * Covers seeding of sounds and mixes, saving and reading a custom mix and an alarm, the mix
 * table's LiveData, and a restart that keeps the data without seeding again. Each test builds the
 * modules through its own Koin start.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.alarm.AlarmItem;
import app.model.Mix;
import app.model.Sound;
import app.entities.MixEntity;
import app.providers.MixProvider;
import app.providers.SoundType;
import di.DatabaseModule;
import di.RepositoryModule;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import model.MixCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The three databases as the Koin modules build them, used through the repositories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryStorageTest {
    /**
     * Koin's global context can be started only once, so each test stops it, even after a failure,
     * to let the next test start again.
     */
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static Koin start() {
        // The lambda configures the application and must return Unit to fit the Kotlin function
        // type.
        return DefaultContextExtKt.startKoin(app -> {
            KoinExtKt.androidContext(app, RuntimeEnvironment.getApplication());
            app.modules(DatabaseModule.module, RepositoryModule.module);
            return Unit.INSTANCE;
        }).getKoin();
    }

    private static <T> T get(Koin koin, Class<T> type) {
        // The lookup is by Kotlin class, with no qualifier and no parameters.
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking calls the lambda with its scope and a continuation; handing that
        // continuation to a suspend function blocks this thread until the result arrives.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @Test
    public void freshInstallSeedsTheTablesAndReadsBackWhatIsSaved() throws Exception {
        Koin koin = start();
        Repository repository = get(koin, Repository.class);
        List<Sound> catalogue = new ArrayList<>();
        for (SoundType type : SoundType.values()) {
            catalogue.add(type.toSound());
        }
        // Sounds come back in SoundType order before initialize has been awaited.
        assertEquals(catalogue, await((s, c) -> repository.getSounds(c)));
        // initialize returns a Job, and joining it waits for the seeding to finish before mixes
        // are read.
        await((s, c) -> repository.initialize().join(c));
        assertEquals(new MixProvider().getMixes(), await((s, c) -> repository.getMixes(c)));

        Sound birds = catalogue.get(4);
        Sound quietBirds = new Sound(birds.id, birds.title, birds.icon, birds.file, 15, birds.category, false, false);
        // Id 0 lets the stored row take the next id, and 7 follows the seeded rows, which the
        // seven-row wait below also relies on.
        Mix custom = new Mix(0, "Mine", Arrays.asList(catalogue.get(0), quietBirds),
                Uri.parse("file:///data/custom_mix_images/Mine.jpg"), MixCategory.Others, false, true);
        await((s, c) -> repository.saveMix(custom, c));
        // The stored mix equals the saved one except for its assigned id of 7.
        Mix stored = new Mix(7, "Mine", custom.sounds, custom.imageUri, MixCategory.Others, false, true);
        assertEquals(stored, await((s, c) -> repository.getMix(7, c)));

        // The table's LiveData, which the mixes screen maps, follows the insert.
        LiveData<List<MixEntity>> rows = repository.mixesDao.getAllMixesLiveData();
        // An observer makes the LiveData active; without one it does not deliver values.
        rows.observeForever(value -> { });
        // The value may arrive later, posted to the main looper, so the loop sleeps and runs that
        // looper up to 300 times, about 3 s, until seven rows are present.
        for (int i = 0; i < 300 && (rows.getValue() == null || rows.getValue().size() < 7); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Index 6 is the seventh row, the one just saved.
        assertEquals(stored, Mix.map(rows.getValue().get(6)));

        AlarmRepository alarms = get(koin, AlarmRepository.class);
        // A new database has no alarm, so the result is null.
        assertNull(await((s, c) -> alarms.getAlarm(c)));
        AlarmItem bedtime = new AlarmItem(1, 22, 30, "Bedtime", true, true, true, false, true, false, true, false, false);
        await((s, c) -> alarms.saveAlarm(bedtime, c));
        // Saving and then reading gives an equal alarm.
        assertEquals(bedtime, await((s, c) -> alarms.getAlarm(c)));
    }

    @Test
    public void aSecondStartKeepsTheStoredMixesAndDoesNotSeedAgain() throws Exception {
        // Both starts use the same stored data within this test, so the second start sees what the
        // first wrote.
        Repository first = get(start(), Repository.class);
        await((s, c) -> first.initialize().join(c));
        // Deletes the mix with id 2, the second in the seeded list.
        await((s, c) -> first.deleteMix(2, c));
        DefaultContextExtKt.stopKoin();

        Repository second = get(start(), Repository.class);
        await((s, c) -> second.initialize().join(c));
        List<Mix> expected = new ArrayList<>(new MixProvider().getMixes());
        // Index 1 is the mix deleted above, which would be back if initialize seeded again.
        expected.remove(1);
        assertEquals(expected, await((s, c) -> second.getMixes(c)));
        // The sound count is unchanged, so sounds are not inserted a second time either.
        assertEquals(SoundType.values().length, ((List<?>) await((s, c) -> second.getSounds(c))).size());
    }
}
