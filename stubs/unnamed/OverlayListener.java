// Stand-in for a library's overlay listener type (renamed internal marker interface).
package unnamed;

public interface OverlayListener {
}
