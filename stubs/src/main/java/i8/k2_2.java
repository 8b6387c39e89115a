// Stand-in for the measurement SDK's client behind app.session.RemoteSessionStub: it runs each task at once and measures nothing, so its reads find nothing.
package i8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class k2_2 {
    public void b(Runnable task) {
        task.run();
    }

    public int c(String name) {
        return 0;
    }

    public long d() {
        return 0L;
    }

    public List g(String name, String prefix) {
        return new ArrayList<>();
    }

    public Map h(String name, String prefix, boolean includeAll) {
        return new HashMap<>();
    }
}
