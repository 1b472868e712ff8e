// Stand-in for the list library's auto-scroll helper: its view, ramp state and the list it scrolls.
package unnamed;

public final class AutoScrollController {
    public interface ListScroller {
        void scrollListBy(int delta);

        boolean canScroll();
    }

    public final TouchableView view;
    public final FlingState state = new FlingState();
    public final ListScroller scroller;
    public boolean isRunning;
    public boolean needsStart;
    public boolean needsCancel;

    public AutoScrollController(TouchableView view, ListScroller scroller) {
        this.view = view;
        this.scroller = scroller;
    }

    public boolean canContinue() {
        return scroller.canScroll();
    }
}
