// Stand-in for a grid item's click handler: a list item's click handler.
package unnamed;

public interface GridClickHandler extends ItemClickHandler {
}
