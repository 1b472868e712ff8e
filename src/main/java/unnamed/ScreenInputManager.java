/*
 * A plain holder: the state manager, the screen state and the analytics recorder are set once in
 * the constructor and never reassigned.
 */
package unnamed;

/** Manages the inputs of the shown screens (case 28). */
public class ScreenInputManager {
    public final ScreenStateManager stateManager;
    public final ScreenState screenState;
    public final AnalyticsRecorder analyticsRecorder;

    public ScreenInputManager(ScreenStateManager stateManager, ScreenState screenState, AnalyticsRecorder analyticsRecorder) {
        this.stateManager = stateManager;
        this.screenState = screenState;
        this.analyticsRecorder = analyticsRecorder;
    }
}
