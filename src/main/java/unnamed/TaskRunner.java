package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Runs background work on the given pool. */
public final class TaskRunner {
    public final Context context;
    public final Executor executor;

    public TaskRunner(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public final void submit(Runnable task) {
        executor.execute(task);
    }

    /** True while the device has a connected network. */
    public final boolean isNetworkAvailable() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
