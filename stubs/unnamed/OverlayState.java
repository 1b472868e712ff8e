// Stand-in for the UI toolkit's interaction overlay state: pressed and hovered.
package unnamed;

public final class OverlayState {
    public final ObservableState<Boolean> pressed = new ObservableState<>(false);
    public final ObservableState<Boolean> hovered = new ObservableState<>(false);
}
