// Stand-in for the list library's staggered grid layout manager: D0() checks for gaps between spans (none are tracked here).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public StaggeredGridLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean e() {
        return orientation == 1;
    }

    @Override
    public boolean d() {
        return orientation == 0;
    }

    public boolean D0() {
        return false;
    }
}
