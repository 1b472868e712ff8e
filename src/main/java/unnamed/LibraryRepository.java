package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class LibraryRepository {
    public final AccountRepository accountRepository;
    public final NetworkMonitor networkMonitor;
    public final FeatureFlags featureFlags;
    public final TrackRepository trackRepository;
    public final ListenerRegistry2 preferences;

    /** The library's items: its stemified tracks, then the demo tracks. */
    public final java.util.List<Object> items() {
        return new java.util.ArrayList<Object>(trackRepository.tracks());
    }

    public LibraryRepository(AccountRepository accountRepository, NetworkMonitor networkMonitor, FeatureFlags featureFlags, TrackRepository trackRepository, ListenerRegistry2 preferences) {
        this.accountRepository = accountRepository;
        this.networkMonitor = networkMonitor;
        this.featureFlags = featureFlags;
        this.trackRepository = trackRepository;
        this.preferences = preferences;
    }
}
