/*
 * Accumulates unique module names into a comma-separated string that starts with media3.common.
 * addModule is synchronized and appends a name only the first time seenNames accepts it.
 */
package unnamed;

import java.util.HashSet;

/** Utility methods for registering Jetpack Media3 modules. */
public abstract class ModuleRegistry {
  public static final HashSet<String> seenNames = new HashSet<>();
  public static String registeredModules = "media3.common";

  public static synchronized void addModule(String name) {
    if (seenNames.add(name)) {
      registeredModules += ", " + name;
    }
  }
}
