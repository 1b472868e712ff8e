package unnamed;

/** Records the SDK's analytics events (ServiceFactory case 10). */
public class AnalyticsRecorder implements TimeHelper {
    /** Records which key became active in place of the stored one, and when. */
    public void record(long startTime, String keyToActive, String storedActive) {
        android.util.Log.i("AnalyticsRecorder", "active " + keyToActive + " (stored " + storedActive + ") at " + startTime);
    }
}
