package callbacks;

import com.elnovo.gigihadid_wallpaper.MainActivity;

import b8.up;
import h8.l1;

/**
 * The consent-update success listener MainActivity hands to the consent request (kind 2, the only
 * kind): once the stored consent allows ads, the ads SDK is started.
 */
public final class ConsentUpdateListener implements ga.d_2 {
    public final Object target;
    public final int kind;

    public ConsentUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a() {
        MainActivity activity = (MainActivity) target;
        l1 consent = activity.getConsentManager();
        if (consent != null && consent.a()) {
            up.a().b(activity, null);
        }
    }
}
