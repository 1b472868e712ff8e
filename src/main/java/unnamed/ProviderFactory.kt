/*
 * Returns, on each invoke, a value chosen by the index fixed at construction, so one class serves
 * many zero-argument providers. Indices map to constants, shared instances, reflective lookups on
 * SQLite internals or flag serializers. Any index outside 0 to 28, negatives included, falls to
 * the last branch.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal

class ProviderFactory(val index: Int) : () -> Any? {

  override fun invoke(): Any? {
    return when (index) {
      0 -> Unit
      1 -> Singleton.instance
      2 -> false
      // Looks up SQLiteDatabase's declared getThreadSession method and makes it accessible; any
      // Throwable, such as the method being absent, gives null.
      3 -> {
        try {
          SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
            isAccessible = true
          }
        } catch (t: Throwable) {
          null
        }
      }
      4 -> {
        try {
          // Searches the return type of the cached threadSessionMethod for the four-argument
          // beginTransaction; a null method, a null type or a failed lookup all give null.
          MethodHandlesWrapper.threadSessionMethod.value?.returnType?.let {
            it.getDeclaredMethod(
              "beginTransaction",
              Int::class.java,
              SQLiteTransactionListener::class.java,
              Int::class.java,
              CancellationSignal::class.java
            )
          }
        } catch (t: Throwable) {
          null
        }
      }
      5 -> Unit
      6 -> Unit
      7 -> Unit
      // Throws IllegalStateException with this message and returns no value.
      8 -> error("CompositionLocal LocalHostDefaultProvider not present")
      9 -> LocalDefaultValue.instance
      10 -> false
      // Cases 3 and 4 also return null on failure, so the result alone cannot tell them apart from
      // this case.
      11 -> null
      12 -> SerializerWrapper(FetchStringValue, 0)
      13 -> SerializerWrapper(LoadLongValue, 0)
      14 -> SerializerWrapper(LoadBooleanValue, 0)
      15 -> FlagObjectSerializer("force_canceled_ledger_subscriptions", StagingForceCanceledLedgerSubscriptions, arrayOf<Annotation>(FlagAnnotation(0)))
      16 -> FlagObjectSerializer("force_free_trial_eligibility", StagingForceFreeTrialEligibility, arrayOf<Annotation>(FlagAnnotation(0)))
      17 -> FlagObjectSerializer("force_free_trial_ineligibility", StagingForceFreeTrialIneligibility, arrayOf<Annotation>(FlagAnnotation(0)))
      18 -> SerializerWrapper(FetchStringValue, 0)
      19 -> SerializerWrapper(LoadLongValue, 0)
      20 -> SerializerWrapper(LoadBooleanValue, 0)
      21 -> FlagObjectSerializer("force_not_canceled_ledger_subscriptions", StagingForceNotCanceledLedgerSubscriptions, arrayOf<Annotation>(FlagAnnotation(0)))
      22 -> SerializerWrapper(IntLoad, 0)
      23 -> SerializerWrapper(FetchStringValue, 0)
      24 -> SerializerWrapper(LoadLongValue, 0)
      25 -> SerializerWrapper(LoadBooleanValue, 0)
      26 -> SerializerWrapper(IntLoad, 0)
      // Reuses the flag names of cases 15 and 16, but with different objects and an annotation
      // argument of 1 instead of 0.
      27 -> FlagObjectSerializer("force_canceled_ledger_subscriptions", AcceptanceForceCanceledLedgerSubscriptions, arrayOf<Annotation>(FlagAnnotation(1)))
      28 -> FlagObjectSerializer("force_free_trial_eligibility", AcceptanceForceFreeTrialEligibility, arrayOf<Annotation>(FlagAnnotation(1)))
      else -> FlagObjectSerializer("force_free_trial_ineligibility", AcceptanceForceFreeTrialIneligibility, arrayOf<Annotation>(FlagAnnotation(1)))
    }
  }
}
