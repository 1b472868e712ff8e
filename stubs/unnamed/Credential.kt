// Stand-in for the sign-in SDK's access-token internals (renamed, an outside service): the current
// credential, a token refresh's result and the shared manager holding the current credential.
package unnamed

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class Credential(
    @JvmField val token: String,
    @JvmField val issuer: String,
    @JvmField val ownerId: String,
    @JvmField val scopes: Set<String>,
    @JvmField val declinedScopes: Set<String>,
    @JvmField val expiredScopes: Set<String>,
    @JvmField val source: Any?,
    @JvmField val expires: Date,
    @JvmField val lastRefresh: Date,
    @JvmField val dataExpires: Date,
    @JvmField val domain: String?,
)

/** A refresh's answer: a new token and its expiry (absolute or relative seconds), each optional. */
class RefreshResult {
    @JvmField var token: String? = null
    @JvmField var expiresAt: Int = 0
    @JvmField var expiresIn: Long = 0L
    @JvmField var dataExpiresAt: Long? = null
    @JvmField var domain: String? = null
}

class SharedManager {
    /** Set while a refresh runs. */
    @JvmField val component: Any = AtomicBoolean(false)
    @JvmField var current: Credential? = null

    fun instance(): SharedManager = this

    fun setCurrent(credential: Credential?, save: Boolean) {
        current = credential
    }

    companion object {
        @JvmField val registry = SharedManager()
    }
}
