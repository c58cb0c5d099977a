// Stand-in for the default Firebase app of the shrunk Firebase library, a service that is not
// rebuilt here: its components hold the crash reporting stand-in, u3.c_2.
package l3;

import u3.c_2;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    public final Components d = new Components();

    public static g_2 b() {
        return DEFAULT;
    }

    /** The app's check that it is still in use; the stand-in never deletes it. */
    public void a() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        Components() {
            components.put(c_2.class, new c_2());
        }

        public Object a(Class<?> type) {
            return components.get(type);
        }
    }
}
