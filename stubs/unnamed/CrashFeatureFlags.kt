package unnamed

// Stand-in for the crash reporter's feature flags from its settings.
data class CrashFeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
