// Stand-in for the UI toolkit's text field selection host (renderer, draws nothing): the field's
// value, its offset mapping, its selection control and the callback that takes a new value.
package unnamed;

import java.util.function.Consumer;

public final class SelectionHost {
    public static final class FieldState {
        public final Consumer<TranscriptEntry> onValueChange;

        public FieldState(Consumer<TranscriptEntry> onValueChange) {
            this.onValueChange = onValueChange;
        }
    }

    public final OffsetMapper offsetMapper;
    public final boolean enabled;
    public final TranscriptEntry value;
    public final SelectionControl selectionControl;
    public final FieldState state;

    public SelectionHost(OffsetMapper offsetMapper, boolean enabled, TranscriptEntry value, SelectionControl selectionControl, FieldState state) {
        this.offsetMapper = offsetMapper;
        this.enabled = enabled;
        this.value = value;
        this.selectionControl = selectionControl;
        this.state = state;
    }
}
