/*
 * Tests three pieces of app.task under Robolectric, which supplies working Bundle and Parcel
 * classes. The first test has BundleParcel write a bundle into a Parcel and read it back through
 * its CREATOR. The second has TaskRunnable pass either a callable's value or its thrown exception
 * to a ResultCallback. The third checks that the shared ModelRegistry maps each payload class to
 * its serializer. The tests share no state.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callback.ResultCallback;
import app.payload.ErrorPayload;
import app.payload.Payload;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleParcelTest {
    /**
     * Writing advances the parcel's position, so it is rewound to 0 before CREATOR reads; without
     * that the read would start after the data. The finally block recycles the parcel even when
     * reading throws.
     */
    private static BundleParcel roundTrip(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            new BundleParcel(bundle).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return BundleParcel.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void bundleSurvivesAParcelRoundTrip() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertEquals("v", roundTrip(bundle).bundle.getString("k"));
        // A null bundle is left out of the parcel and reads back as null.
        assertNull(roundTrip(null).bundle);
    }

    @Test
    public void taskRunnableHandsOnTheResultOrTheException() {
        // Both runs add to one list, so the final assertion also checks order: the callable's
        // value first, then the very exception instance that was thrown.
        List<Object> received = new ArrayList<>();
        ResultCallback<Object> callback = new ResultCallback<>() {
            @Override
            public void setResult(Object result) {
                received.add(result);
            }

            @Override
            public void setException(Exception exception) {
                received.add(exception);
            }
        };
        Exception failure = new Exception("failed");
        new TaskRunnable(() -> 42, callback).run();
        new TaskRunnable(() -> {
            throw failure;
        }, callback).run();
        assertEquals(Arrays.asList(42, failure), received);
    }

    @Test
    public void registryPairsEachPayloadWithItsOwnSerializer() {
        // assertSame checks identity, so each map entry must hold the INSTANCE object itself, not
        // an equal serializer.
        assertSame(PayloadSerializer.INSTANCE, ModelRegistry.registry.serializers.get(Payload.class));
        assertSame(ErrorPayloadSerializer.INSTANCE, ModelRegistry.registry.serializers.get(ErrorPayload.class));
    }
}
