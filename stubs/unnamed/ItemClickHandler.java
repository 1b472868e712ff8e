// Stand-in for a list item's click handler.
package unnamed;

public interface ItemClickHandler {
    void onItemClick(Object item);
}
