package unnamed

/** Initialization state of the billing kit's purchased-product API. */
sealed class BillingInitState

object UninitializedState : BillingInitState()

object PendingInitState : BillingInitState()

class InitializedState : BillingInitState()
