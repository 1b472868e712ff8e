package unnamed

// Stand-in for the crash reporter's settings, as read from its settings JSON.
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: SessionSettings,
    val featureFlags: CrashFeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
