package unnamed

// Stand-in for the installations service's auth token.
class InstallationToken(@JvmField val token: String)
