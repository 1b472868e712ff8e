/*
 * Builds the library's list by merging the app-wide stemification controller's projects with the
 * track repository's tracks; the other injected services are only stored here, and each items call
 * returns a new list.
 */
package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class LibraryRepository {
    public final AccountRepository accountRepository;
    public final NetworkMonitor networkMonitor;
    public final FeatureFlags featureFlags;
    public final TrackRepository trackRepository;
    public final ListenerRegistry2 preferences;

    /** The library's items: the stems projects whose stems are not downloaded yet, its stemified tracks, then the demo tracks. */
    public final java.util.List<Object> items() {
        java.util.List<TrackItem> tracks = trackRepository.tracks();
        java.util.List<Object> items = new java.util.ArrayList<>();
        // Read from the app container on every call; a value of any other type fails the cast.
        StemificationController stemification = (StemificationController) AppContainer2.instance.stemificationController.getValue();
        if (stemification.state instanceof StemsProjectList) {
            for (String id : ((StemsProjectList) stemification.state).ids()) {
                FlagValue project = stemification.findProject(id);
                // A project is left out when findProject gives null or any track shares its id;
                // e.g. ids a and b with tracks [b] yield project a, then track b.
                if (project != null && tracks.stream().noneMatch(track -> track.id().equals(id))) {
                    items.add(project);
                }
            }
        }
        items.addAll(tracks);
        return items;
    }

    public LibraryRepository(AccountRepository accountRepository, NetworkMonitor networkMonitor, FeatureFlags featureFlags, TrackRepository trackRepository, ListenerRegistry2 preferences) {
        this.accountRepository = accountRepository;
        this.networkMonitor = networkMonitor;
        this.featureFlags = featureFlags;
        this.trackRepository = trackRepository;
        this.preferences = preferences;
    }
}
