/*
 * An empty interface with no methods; PageView holds one as its listener.
 */
package unnamed;

public interface PageListener {
}
