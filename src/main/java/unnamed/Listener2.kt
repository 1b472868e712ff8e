package unnamed

import android.os.Handler

// The account kit's sign-in host: the handler that results are posted on, the account API and the
// two other third-party sign-in providers.
class Listener2(
    @JvmField val handler: Handler,
    @JvmField val story: Story,
    @JvmField val provider: ThirdPartySignIn,
    @JvmField val resolver: ThirdPartySignIn,
) {
    fun interface ThirdPartySignIn {
        fun signWithThirdParty(conflictResolver: Listener2Conflict): Any?
    }

    interface AccountApi : ThirdPartySignIn {
        fun request(value: String): Any?

        fun check(value: String): Any?
    }

    fun interface Story {
        fun api(): AccountApi
    }
}
