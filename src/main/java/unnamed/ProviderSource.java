/*
 * Declares a single call that returns a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ProviderSource {

  Task provide();
}
