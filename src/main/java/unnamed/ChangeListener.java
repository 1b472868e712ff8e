/*
 * Change callback whose list variant ignores the items it is given.
 */
package unnamed;

import java.util.List;

public interface ChangeListener {
    void onChanged();
    default void onChanged(List items) {
        onChanged();
    }
}
