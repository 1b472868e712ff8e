// Stand-in for the bottom sheet's view drag helper: its state and whether it can settle now.
package unnamed;

public final class SheetController {
    private int state;

    public boolean isReady() {
        return state == 0;
    }

    public void setState(int state) {
        this.state = state;
    }
}
