package unnamed;

/** Where a stemification was started from. */
public enum LaunchSource {
    EXTERNAL_INTENT,
    FILES,
    GALLERY,
    RECORD,
    SYNC,
    URL
}
