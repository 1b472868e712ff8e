package unnamed

import okhttp3.HttpUrl

/**
 * A link resolved for download; upgraded is true when a plain-http link was turned into https.
 */
data class ResolvedOutcome(val url: HttpUrl, val upgraded: Boolean)
