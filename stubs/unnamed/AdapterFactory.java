// Stand-in for the ads SDK's adapter creator.
package unnamed;

public interface AdapterFactory {
}
