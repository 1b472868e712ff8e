package unnamed

/** The lyrics state of a song in LyricsProcessor. */
open class LyricsState

/** Lyrics are being generated; set once per song (DispatchTask case 22). */
object LyricsGenerating : LyricsState()
