// Stand-in for a listener an owner keeps in a list.
package unnamed;

public interface Listener {
    void onEvent(Object event);
}
