// Stand-in for the single value that SingletonSupplier hands out (renamed internal).
package unnamed;

public final class SuppliedValue {
}
