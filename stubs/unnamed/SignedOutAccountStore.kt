// Stand-in for the account kit's state holder (a sign-in service, not rebuilt here): nobody is
// signed in and no account holds a feature, so AccountRepository reports the free offer.
package unnamed

class SignedOutAccountStore : AccountStore {
    override fun snapshot(): AccountStatusSnapshot = AccountStatusSnapshot(GuestStatus)

    override fun features(): List<FeatureEntry> = emptyList()

    override fun appleFeatures(): List<FeatureEntry> = emptyList()

    override fun webFeatures(): List<FeatureEntry> = emptyList()

    /** The state never changes, so the listener is never called. */
    override fun addListener(listener: Runnable) {
    }
}
