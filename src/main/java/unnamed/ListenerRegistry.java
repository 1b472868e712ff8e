/*
 * Interface for adding, removing and listing change listeners, plus an Activity-bound request that
 * reports through a result callback.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public interface ListenerRegistry {

    boolean removeListener(ListenerHandle handle);

    List getAll();

    void addListener(ChangeListener listener);

    void request(Activity activity, ResultCallback4 callback);
}
