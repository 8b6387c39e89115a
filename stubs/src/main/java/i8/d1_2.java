// Stand-in for the measurement task that RemoteSessionStub.h(state) posts; nothing is measured.
package i8;

import android.os.Bundle;

public class d1_2 implements Runnable {
    public final k2_2 host;
    public final Bundle state;

    public d1_2(k2_2 host, Bundle state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public void run() {
    }
}
