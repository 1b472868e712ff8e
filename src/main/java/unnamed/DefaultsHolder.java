/*
 * Exposes one shared DefaultsBase subclass instance, created at class load.
 */
package unnamed;

public final class DefaultsHolder extends DefaultsBase {
   public static final DefaultsHolder INSTANCE = new DefaultsHolder();
}
