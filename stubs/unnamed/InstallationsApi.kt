package unnamed

// Stand-in for the installations service interface (an outside service).
interface InstallationsApi
