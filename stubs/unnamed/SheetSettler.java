// Stand-in for the bottom sheet's settle runnable: the behavior and the state to settle into.
package unnamed;

public final class SheetSettler {
    public final Object behavior;
    public int state;
    public boolean isSettling;

    public SheetSettler(Object behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    public void settle(int state) {
        this.state = state;
        ((com.google.android.material.bottomsheet.BottomSheetBehavior) behavior).F(state);
    }
}
