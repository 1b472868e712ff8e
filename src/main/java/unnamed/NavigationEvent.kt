package unnamed

/** A premium feature asked for past what an unpaid user may use; AnalyticsTracker logs it and opens the store. */
enum class NavigationEvent {
    BPM,
    PITCH,
    EXPORT,
    TRACK_TOO_LONG,
    RECORD_TOO_LONG,
    INSTRUMENT_PRESET_SELECTION,
    LIBRARY_LIMITED_SYNC,
}
