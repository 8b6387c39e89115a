// Stand-in for the Google Mobile Ads SDK's initializer (MobileAds.initialize): no ad is ever loaded; the listener hears at once that initialisation is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Synchronous here; the real SDK calls back asynchronously.
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
