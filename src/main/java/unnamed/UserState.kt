package unnamed

/* The account kit's stored user state (TaggedHolder keeps it; AccountAuthManager fills it from the server). */

/** sessionId is the local id of this user on this install; remoteId is the server's user id. */
data class UserIdentity(@JvmField val sessionId: String, @JvmField val remoteId: String?)

data class EmailInfo(@JvmField val email: String, @JvmField val verified: Boolean)

data class ProviderLink(
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val provider: String,
    @JvmField val providerUserId: String,
)

/** The user state the account server reports, kept in the "account2kit.user_state.1" preference. */
data class UserState(
    @JvmField val identity: UserIdentity,
    @JvmField val status: String,
    @JvmField val deletionCountDownDays: Int,
    @JvmField val emailInfo: EmailInfo?,
    @JvmField val providers: List<ProviderLink>,
)

fun interface UserStateListener {
    fun onUserStateChanged(userState: UserState)
}
