/*
 * Holds the four objects a screen-state manager is built from: the application, the screen state,
 * the analytics recorder and the user session. They are set once in the constructor and have no
 * behaviour here.
 */
package unnamed;

/** Manages the state of the shown screens (ServiceFactory default case). */
public class ScreenStateManager {
    public final com.ralvalor.stems.application.StemzApplication application;
    public final ScreenState screenState;
    public final AnalyticsRecorder analyticsRecorder;
    public final UserSession userSession;

    public ScreenStateManager(com.ralvalor.stems.application.StemzApplication application, ScreenState screenState, AnalyticsRecorder analyticsRecorder, UserSession userSession) {
        this.application = application;
        this.screenState = screenState;
        this.analyticsRecorder = analyticsRecorder;
        this.userSession = userSession;
    }
}
