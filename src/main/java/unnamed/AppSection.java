package unnamed;

/** The section of the app that is currently up. */
public enum AppSection {
    ONBOARDING
}
