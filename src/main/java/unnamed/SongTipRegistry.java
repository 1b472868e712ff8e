package unnamed;

import java.util.ArrayList;

/** Whether the new-song tip may be dismissed, with its listeners (DependencyProvider case 16). */
public final class SongTipRegistry {
    public final ArrayList<SongRegistryListener> listeners = new ArrayList<>();
    public boolean dismissible;

    public final void setDismissible(boolean dismissible) {
        if (this.dismissible == dismissible) {
            return;
        }
        this.dismissible = dismissible;
        for (SongRegistryListener listener : new ArrayList<>(listeners)) {
            listener.onDismissible(dismissible);
        }
    }
}
