/*
 * Holds one shared ConfigValue built from ConfigFactory.DEFAULT when the class initializes.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ConfigValue DEFAULT_CONFIG = new ConfigValue(ConfigFactory.DEFAULT);
}
