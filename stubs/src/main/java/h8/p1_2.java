// Stand-in for the User Messaging Platform's consent-update request (requestConsentInfoUpdate): no consent server, so the stored (empty) consent stays and the update succeeds.
package h8;

import android.app.Activity;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;

public final class p1_2 implements Runnable {
    private final OnConsentInfoUpdateSuccessListener listener;

    public p1_2(ConsentRequester requester, Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener listener) {
        // The requester, activity and parameters are ignored.
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdateSuccess();
    }
}
