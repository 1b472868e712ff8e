package unnamed;

/** Records the SDK's analytics events (ServiceFactory case 10). */
public class AnalyticsRecorder implements TimeHelper {
}
