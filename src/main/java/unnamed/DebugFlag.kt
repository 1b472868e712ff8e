/*
 * Names the ledger debug flags as singleton objects, each holding the key string it is stored
 * under.
 */
package unnamed

/** Ledger debug flags of the staging and acceptance back ends, stored by name. */
sealed class DebugFlag(val key: String)

object StagingForceCanceledLedgerSubscriptions : DebugFlag("force_canceled_ledger_subscriptions")
object StagingForceFreeTrialEligibility : DebugFlag("force_free_trial_eligibility")
object StagingForceFreeTrialIneligibility : DebugFlag("force_free_trial_ineligibility")
object StagingForceNotCanceledLedgerSubscriptions : DebugFlag("force_not_canceled_ledger_subscriptions")
/**
 * Acceptance flags use the same keys as the staging ones, so a flag is told apart by its object,
 * not by its key alone.
 */
object AcceptanceForceCanceledLedgerSubscriptions : DebugFlag("force_canceled_ledger_subscriptions")
object AcceptanceForceFreeTrialEligibility : DebugFlag("force_free_trial_eligibility")
object AcceptanceForceFreeTrialIneligibility : DebugFlag("force_free_trial_ineligibility")
