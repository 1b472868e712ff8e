package unnamed

// Stand-in for the sessions library's installation ids: the installation id and its auth token.
data class InstallationIds(val fid: String, val authToken: String)
