/*
 * Looks up the hidden android.os.SystemProperties.get(String, String) by reflection once, when the
 * class loads, and keeps it in getMethod.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertyReflector {
    public static final Method getMethod;

    static {
        Method get = null;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            get = SystemProperties.getMethod("get", String.class, String.class);
            // the typed getters are only looked up; a missing one is just logged
            SystemProperties.getMethod("getInt", String.class, int.class);
            SystemProperties.getMethod("getLong", String.class, long.class);
            SystemProperties.getMethod("getBoolean", String.class, boolean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigned on every path. getMethod is null only when the class or get itself cannot
            // be found; a failed lookup of a typed getter still keeps get.
            getMethod = get;
        }
    }
}
