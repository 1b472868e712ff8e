// Stand-in for a grid item's click handler.
package unnamed;

public interface GridClickHandler {
    void onItemClick(Object item);
}
