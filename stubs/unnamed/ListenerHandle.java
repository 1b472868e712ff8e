// Stand-in for the handle a listener registry returns for one registration.
package unnamed;

public interface ListenerHandle {
}
