package unnamed;

/**
 * The app's navigation host that the screens receive (SwitchFunction0 pops and navigates through
 * it; the recording views take it as their first argument).
 */
public class RecordingController {
}
