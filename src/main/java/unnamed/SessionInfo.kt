/*
 * Holds the data for one session event: two session ids, the session index, a timestamp in
 * microseconds, the data collection status, and the installation id and token. Equality, hashing
 * and the string form cover all seven fields.
 */
package unnamed

class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String,
) {
    /**
     * Compares every field, including the authentication token, so two records for the same
     * session with different tokens are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false
        val that = other
        if (sessionId != that.sessionId) return false
        if (firstSessionId != that.firstSessionId) return false
        if (sessionIndex != that.sessionIndex) return false
        if (eventTimestampUs != that.eventTimestampUs) return false
        if (dataCollectionStatus != that.dataCollectionStatus) return false
        if (firebaseInstallationId != that.firebaseInstallationId) return false
        return firebaseAuthenticationToken == that.firebaseAuthenticationToken
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field hash, so the order of
     * fields changes the value.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + firstSessionId.hashCode()
        // An Int hashes to itself, so session index 2 adds exactly 2 after the multiplication.
        result = 31 * result + sessionIndex.hashCode()
        // A Long hashes as value xor (value >>> 32), so any timestamp below 2^32 contributes its
        // own value.
        result = 31 * result + eventTimestampUs.hashCode()
        result = 31 * result + dataCollectionStatus.hashCode()
        result = 31 * result + firebaseInstallationId.hashCode()
        return 31 * result + firebaseAuthenticationToken.hashCode()
    }

    override fun toString(): String {
        return "SessionInfo(" +
            "sessionId=" + sessionId + ", " +
            "firstSessionId=" + firstSessionId + ", " +
            "sessionIndex=" + sessionIndex + ", " +
            "eventTimestampUs=" + eventTimestampUs + ", " +
            "dataCollectionStatus=" + dataCollectionStatus + ", " +
            "firebaseInstallationId=" + firebaseInstallationId + ", " +
            "firebaseAuthenticationToken=" + firebaseAuthenticationToken + ")"
    }
}
