package unnamed

/** Track source names sent with the track analytics events. */
enum class AnalyticsTrackSource(@JvmField val value: String) {
    DEMO("demo"),
    EXTERNAL_INTENT("external_intent"),
    FILES("files"),
    CAMERA_ROLL("camera_roll"),
    RECORD("record"),
    SYNC("sync"),
    URL("url"),
}
