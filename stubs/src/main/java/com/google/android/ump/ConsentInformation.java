// Stand-in for the User Messaging Platform's ConsentInformation: a fresh device has given no consent, so ads cannot be requested.
package com.google.android.ump;

import h8.ConsentRequester;

public final class ConsentInformation {
    /** Guards updateRequested. */
    public final Object lock = new Object();
    /** Whether a consent update was requested. */
    public boolean updateRequested;
    public final ConsentRequester requester = new ConsentRequester();
    /** No consent was ever given here. */
    public boolean canRequestAds() {
        // Always false; the real one can become true after consent.
        return false;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
