// Stand-in for the User Messaging Platform's UserMessagingPlatform: only its listener of a consent form that failed to load.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
