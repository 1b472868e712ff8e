package unnamed

/**
 * Metadata attached to an event.
 */
class EventMetadata(
    /** The identifier of the session this event occurred in. */
    sessionId: String,
    /** The timestamp of this event. */
    timestamp: Long,
    /** Additional custom keys for the event. */
    additionalCustomKeys: Map<*, *>,
) {
    /** The identifier of the session this event occurred in. */
    val sessionId: String = sessionId

    /** The timestamp of this event. */
    val timestamp: Long = timestamp

    /** Additional custom keys for the event. */
    val additionalCustomKeys: Map<*, *> = additionalCustomKeys

    /**
     * Two metadata objects are equal when all three fields match. The custom key maps are compared
     * by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMetadata) return false
        val that = other
        if (sessionId != that.sessionId) return false
        if (timestamp != that.timestamp) return false
        return additionalCustomKeys == that.additionalCustomKeys
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        // Expands to 31 * (31 * h(sessionId) + h(timestamp)) + h(additionalCustomKeys), the usual
        // chain in field order.
        result = 31 * (31 * result + timestamp.hashCode()) + additionalCustomKeys.hashCode()
        return result
    }

    override fun toString(): String = "EventMetadata(" +
        "sessionId=" + sessionId + ", " +
        "timestamp=" + timestamp + ", " +
        "additionalCustomKeys=" + additionalCustomKeys + ")"
}
