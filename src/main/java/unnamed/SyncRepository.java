package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class SyncRepository {
    public final AppDataStore dataStore;
    public final com.ralvalor.stems.application.StemzApplication application;

    public SyncRepository(AppDataStore dataStore, com.ralvalor.stems.application.StemzApplication application) {
        this.dataStore = dataStore;
        this.application = application;
    }
}
