package com.ralvalor.android.sdk.dynamic_screen.action

import unnamed.Action
import unnamed.Filter
import unnamed.ResourceTextSource
import unnamed.TextSource
import unnamed.ViewAction

/**
 * Besides email and password sources, this carries a terms checkbox resource ID and a Boolean flag
 * for it; the secondary constructor passes both through unchanged.
 */
class RegisterAction(
  view_id: Int,
  val emailTextSource: TextSource,
  val passwordTextSource: TextSource,
  val termsAcceptanceCheckboxResId: Int,
  val termsAcceptanceCheckboxInverse: Boolean,
  nextActionCandidates: List<Action>,
  filter: Filter,
  val resultTransform: (ActionResult) -> ((Map<String, Any>) -> Unit),
) : ViewAction(view_id, nextActionCandidates, filter) {

  /**
   * RegisterAction
   * Register with email and password, using a Button, and an EditText for email and one for password
   * @param targetResId ID of the button used to validate the register form
   * @param emailResId ID of the EditText where user types his email
   * @param passwordResId ID of the EditText where user types his password
   *
   * @see ViewAction
   */
  constructor(
    targetResId: Int,
    emailResId: Int,
    passwordResId: Int,
    termsAcceptanceCheckboxResId: Int,
    termsAcceptanceCheckboxInverse: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
  ) : this(
    targetResId,
    emailTextSource = ResourceTextSource(emailResId),
    passwordTextSource = ResourceTextSource(passwordResId),
    termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId,
    termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse,
    nextActionCandidates = nextActionCandidates,
    filter = filter,
    resultTransform = { actionResult ->
      { outputAttributes: Map<String, Any> ->
        val newValue = (actionResult as String)
        // A non-String result throws ClassCastException at the cast above. Type, email and
        // password placeholders all take the result, as in LoginAction; every other key keeps its
        // old value.
        outputAttributes.mapValues { (key, oldValue) ->
          when (key) {
            kPlaceholderType.value,
            kPlaceholderEmail.value,
            kPlaceholderPassword.value,
            -> {
              newValue
            }
            else -> {
              oldValue
            }
          }
        }
      }
    }
  )

  override fun toString(): String {
    return "RegisterAction(emailTextSource=$emailTextSource, passwordTextSource=$passwordTextSource, termsAcceptanceCheckboxResId=$termsAcceptanceCheckboxResId, termsAcceptanceCheckboxInverse=$termsAcceptanceCheckboxInverse, nextActionCandidates=$nextActionCandidatesInternal)"
  }

}
