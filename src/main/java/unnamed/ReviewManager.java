package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ReviewManager {
    public final com.ralvalor.stems.application.StemzApplication application;
    public final MultiRoleHolder2 managerFactory;
    public final android.content.SharedPreferences preferences;
    public final ListenerRegistry2 userProfile;

    public ReviewManager(com.ralvalor.stems.application.StemzApplication application, MultiRoleHolder2 managerFactory, android.content.SharedPreferences preferences, ListenerRegistry2 userProfile) {
        this.application = application;
        this.managerFactory = managerFactory;
        this.preferences = preferences;
        this.userProfile = userProfile;
    }
}
