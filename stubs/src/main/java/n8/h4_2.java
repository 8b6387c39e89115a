// Stand-in for the measurement SDK's session interface that app.session.RemoteSessionStub implements.
package n8;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface h4_2 {
    void a(String name);

    void b(String eventType, String name, Bundle params);

    int c(String name);

    List d(String name, String prefix);

    Map e(String name, String prefix, boolean includeAll);

    void f(String name);

    long g();

    void h(Bundle state);

    void i(String origin, String name, Bundle params);

    String m();

    String n();

    String o();

    String p();
}
