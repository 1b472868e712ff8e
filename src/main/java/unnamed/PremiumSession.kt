package unnamed

import android.os.Looper

/**
 * The session whose tier PremiumStatusHolder sets: null while premium status is off, else FREE or
 * PREMIUM as the checker answers. The checker asks the store, which answers unpaid.
 */
class PremiumSession(@JvmField val premiumChecker: PremiumChecker, @JvmField val threadGuard: ThreadGuard) {
    @JvmField var tier: Tier? = null
    @JvmField val listeners = ArrayList<Any?>()
}

fun interface PremiumChecker {
    fun isPremium(): Boolean
}

fun interface TierListener {
    fun onTierChanged()
}

/** Fails when called off the thread the guarded object belongs to. */
class ThreadGuard(@JvmField val looper: Looper) {
    fun check() {
        check(Looper.myLooper() == looper) { "Called from the wrong thread" }
    }
}
