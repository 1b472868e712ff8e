/*
 * Bundles an asset's name and theme id with a performance event sender, an event tracker and an
 * analytics recorder. All five are public final fields set once by the constructor, and the class
 * has no methods.
 */
package unnamed;

/** Tracks how an asset performs (case 23). */
public class AssetPerformanceTracker {
    public final String assetName;
    public final PerformanceEventSender sender;
    public final String themeId;
    public final EventTracker eventTracker;
    public final AnalyticsRecorder analyticsRecorder;

    public AssetPerformanceTracker(String assetName, PerformanceEventSender sender, String themeId, EventTracker eventTracker, AnalyticsRecorder analyticsRecorder) {
        this.assetName = assetName;
        this.sender = sender;
        this.themeId = themeId;
        this.eventTracker = eventTracker;
        this.analyticsRecorder = analyticsRecorder;
    }
}
