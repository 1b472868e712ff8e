// Stand-in for a library's supplier marker interface (renamed internal).
package unnamed;

public interface ValueSupplierBase {
}
