package unnamed;

import android.app.Application;

/** The application-wide navigation context handed to the audio record player. */
public final class NavigationCoordinator {
    public final Application application;

    public NavigationCoordinator(Application application) {
        this.application = application;
    }
}
