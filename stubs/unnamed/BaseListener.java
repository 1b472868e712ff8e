// Stand-in for a library's listener marker interface (renamed internal).
package unnamed;

public interface BaseListener {
}
