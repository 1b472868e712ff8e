/*
 * Serializable session record: required details, plus optional background time and a string map.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(
    val sessionDetails: SessionDetails,
    val backgroundTime: BackgroundTime? = null,
    val processDataMap: Map<String, String>? = null,
)
