// Stand-in for the User Messaging Platform's entry point (UserMessagingPlatform.getConsentInformation): one consent record per process.
package h8;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class w_2 {
    private static final w_2 INSTANCE = new w_2();
    private final ConsentInformation information = new ConsentInformation();

    public static w_2 d(Context context) {
        return INSTANCE;
    }

    public ConsentInformation e() {
        return information;
    }
}
