package unnamed;

/** Screens reported by AnalyticsTracker.onScreenShown. */
public enum AppScreen {
    ONBOARDING
}
