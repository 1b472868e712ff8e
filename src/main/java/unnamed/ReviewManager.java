package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ReviewManager {
    public final com.ralvalor.stems.application.StemzApplication application;
    public final MultiRoleHolder2 managerFactory;
    public final android.content.SharedPreferences preferences;
    public final ListenerRegistry2 userProfile;
    /** The in-app review prompt (StemMixerViewModel): requests so far (kept in preferences), the review service and the activity it shows over. */
    public boolean requestCountLoaded;
    public int requestCount;
    public boolean reviewRequested;
    public android.app.Activity reviewHost;
    public final ReviewLauncher reviewLauncher;

    public ReviewManager(com.ralvalor.stems.application.StemzApplication application, MultiRoleHolder2 managerFactory, android.content.SharedPreferences preferences, ListenerRegistry2 userProfile) {
        this.application = application;
        this.managerFactory = managerFactory;
        this.preferences = preferences;
        this.userProfile = userProfile;
        // The review methods read only the application.
        this.reviewLauncher = new ReviewLauncher(new MultiRoleHolder(0, application));
    }
}
