// Stand-in for FirebaseApp (c() = getInstance, b(type) = get a component): holds the installations component.
package ma;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private d_2() {
        components.put(rb.e_2.class, new rb.d_2());
    }

    public static d_2 c() {
        return INSTANCE;
    }

    public <T> T b(Class<T> type) {
        return type.cast(components.get(type));
    }
}
