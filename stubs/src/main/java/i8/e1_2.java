// Stand-in for the measurement task that RemoteSessionStub.b(eventType, name, params) posts; nothing is measured.
package i8;

import android.os.Bundle;

public class e1_2 implements Runnable {
    public final k2_2 host;
    public final String eventType;
    public final String name;
    public final Bundle params;

    public e1_2(k2_2 host, String eventType, String name, Bundle params) {
        this.host = host;
        this.eventType = eventType;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
