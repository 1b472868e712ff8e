/*
 * Value type for a placement request, identified by its id, placement key and request timestamp
 * together.
 */
package unnamed

class PlacementRequest(
    val requestTimestampMs: Long,
    val id: String,
    val placementKey: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacementRequest) return false
        if (id != other.id) return false
        if (placementKey != other.placementKey) return false
        if (requestTimestampMs != other.requestTimestampMs) return false
        return true
    }
    
    /**
     * Hashes the same three fields that equals compares, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + placementKey.hashCode()
        result = 31 * result + requestTimestampMs.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "PlacementRequest(id=$id, placementKey=$placementKey, requestTimestampMs=$requestTimestampMs)"
    }
}
