package unnamed

// Stand-in for the social SDK's attribution identifiers: advertiser id, attribution id, installer
// and when they were fetched; the last result is cached process-wide.
class AttributionIds {
    @JvmField
    var advertiserId: String? = null
    @JvmField
    var limitTracking = false
    @JvmField
    var attributionId: String? = null
    @JvmField
    var installerPackageName: String? = null
    @JvmField
    var fetchTime = 0L

    fun currentAdvertiserId(): String? = advertiserId

    companion object {
        @JvmField
        @Volatile
        var cached: AttributionIds? = null
    }
}
