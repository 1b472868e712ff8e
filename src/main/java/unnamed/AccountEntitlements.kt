package unnamed

/**
 * The account's sign-in status and feature lists as AccountRepository.createState reads them, and
 * the entitlements it derives: "stems.features.plus" per store platform, "stems.features.max", or
 * none.
 */
data class AccountStatusSnapshot(val status: Any)

/** Not signed in. */
object GuestStatus

/** Signed in to the given account. */
data class SignedInStatus(val account: SignedInAccount)

/** The signed-in account's id and e-mail. */
data class SignedInAccount(val userId: String, val email: String?)

/** Signed in without an account of one's own. */
object AnonymousStatus

/** One feature the account holds, by key. */
data class FeatureEntry(val key: String)

enum class StorePlatform { APPLE, WEB, GOOGLE }

data class PlusEntitlement(val platform: StorePlatform)

object MaxEntitlement

object NoEntitlement
