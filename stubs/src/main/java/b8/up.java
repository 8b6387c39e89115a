// Stand-in for the Google Mobile Ads SDK's initializer (MobileAds.initialize): no ad is ever loaded; the listener hears at once that initialisation is done.
package b8;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class up {
    private static final up INSTANCE = new up();

    public static up a() {
        return INSTANCE;
    }

    public void b(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
