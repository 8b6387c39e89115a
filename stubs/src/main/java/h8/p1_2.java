// Stand-in for the User Messaging Platform's consent-update request (requestConsentInfoUpdate): no consent server, so the stored (empty) consent stays and the update succeeds.
package h8;

import android.app.Activity;

import ga.d_2;
import ga.e_2;

public final class p1_2 implements Runnable {
    private final d_2 listener;

    public p1_2(ConsentRequester requester, Activity activity, e_2 parameters, d_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a();
    }
}
