package unnamed

// Stand-in for the social SDK's wrapper of the store's SKU-details parameters class, found by
// reflection; null when the billing library is not on the class path.
class SkuParamsWrapper private constructor(@JvmField val paramsClass: Class<*>) {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        var instance: SkuParamsWrapper? = null

        @JvmStatic
        fun create(): SkuParamsWrapper? {
            val paramsClass = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsParams") ?: return null
            return SkuParamsWrapper(paramsClass).also { instance = it }
        }
    }
}
