// Stand-in for the measurement task that RemoteSessionStub.i(origin, name, params) posts; nothing is measured.
package i8;

import android.os.Bundle;

public class x1 implements Runnable {
    public final k2_2 host;
    public final String origin;
    public final String name;
    public final Bundle params;

    public x1(k2_2 host, String origin, String name, Bundle params) {
        this.host = host;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
