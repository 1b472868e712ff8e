package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Runs background work on the given pool. */
public final class TaskRunner {
    public final Context context;
    public final Executor executor;
    /** The app's HTTP client, built on first use (URL download, demo track stems). */
    public final kotlin.Lazy client = kotlin.LazyKt.lazy(okhttp3.OkHttpClient::new);

    public TaskRunner(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public final void submit(Runnable task) {
        executor.execute(task);
    }

    private SongApi songApi;

    /**
     * The back end's song API, built once with Retrofit. Its base URL is the "song_api_base_url"
     * setting of the "api_settings" preferences (this machine unless set).
     */
    public final synchronized SongApi songApi() {
        if (songApi == null) {
            String baseUrl = context.getSharedPreferences("api_settings", 0).getString("song_api_base_url", "http://localhost:8080/");
            songApi = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).build().create(SongApi.class);
        }
        return songApi;
    }

    public final SongApi getApi() {
        return songApi();
    }

    /** True while the device has a connected network. */
    public final boolean isNetworkAvailable() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
