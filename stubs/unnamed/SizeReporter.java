// Stand-in for the UI toolkit's size-reporting layout modifier: where the measured size goes.
package unnamed;

public final class SizeReporter {
    public final SizeState sizeState;

    public SizeReporter(SizeState sizeState) {
        this.sizeState = sizeState;
    }
}
