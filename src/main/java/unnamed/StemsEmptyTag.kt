package unnamed

/** The archived status of a song on the server. */
object StemsEmptyTag : SongStatus()
