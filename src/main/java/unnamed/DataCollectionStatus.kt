package unnamed

/** Whether crash reporting and performance collection are enabled, and the sampling rate. */
data class DataCollectionStatus(val performance: Boolean, val crashlytics: Boolean, val sessionSamplingRate: Double)
