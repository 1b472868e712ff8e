// Stand-in for the UI toolkit runtime (renamed internals): a value that composition reads and that can be set; setting a different value makes the compositions run again.
package unnamed;

import java.util.Objects;

public class ObservableState<T> implements Text<T> {
    private volatile T value;
    public ObservableState(T value) {
        this.value = value;
    }
    public T getValue() {
        return value;
    }
    public void setValue(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            Composition.stateChanged();
        }
    }
}
