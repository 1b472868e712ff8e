// Stand-in for the UI toolkit's fling target over a scrolling list.
package unnamed;

public interface FlingTarget {
    boolean fling(float velocity);

    float getHorizontalOffset();

    void refreshLayout();
}
