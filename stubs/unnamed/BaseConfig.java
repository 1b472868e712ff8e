// Stand-in for a library's config base (renamed internal): keeps the object the config was read from.
package unnamed;

public class BaseConfig {
    public final Object source;

    public BaseConfig(Object source) {
        this.source = source;
    }
}
