package unnamed

/** Where a separated track came from, as analytics reports it. */
enum class AnalyticsSourceType { EXTERNAL_INTENT, FILES, GALLERY, RECORD, URL }
