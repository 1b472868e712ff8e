// Stand-in for the app-set id client interface of Play services (see AppSetIdService.kt).
package unnamed;

/** A client that fetches the app-set id. */
public interface AppSetIdClient {
    com.google.android.gms.tasks.Task<AppSetIdInfo> fetchTask();
}
