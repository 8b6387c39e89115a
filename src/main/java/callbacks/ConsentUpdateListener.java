/*
 * Starts the mobile ads SDK after a consent refresh, but only when the activity's consent
 * information allows ad requests.
 */
package callbacks;

import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

/**
 * The consent-update success listener MainActivity hands to the consent request (kind 2, the only
 * kind): once the stored consent allows ads, the ads SDK is started.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public final int kind;

    public ConsentUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The target must be a MainActivity; any other object throws ClassCastException here.
        MainActivity activity = (MainActivity) target;
        ConsentInformation consent = activity.getConsentManager();
        // A null consent manager skips initialization in the same way as consent that does not
        // allow ads.
        if (consent != null && consent.canRequestAds()) {
            MobileAds.initialize(activity, null);
        }
    }
}
