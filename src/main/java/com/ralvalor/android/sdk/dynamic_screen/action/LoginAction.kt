/*
 * Describes a view action that reads email and password through two TextSources and holds a
 * transform applied to its result. The secondary constructor wraps both resource IDs in
 * ResourceTextSource and installs the default transform.
 */
package com.ralvalor.android.sdk.dynamic_screen.action

import unnamed.Action
import unnamed.Filter
import unnamed.ResourceTextSource
import unnamed.TextSource
import unnamed.ViewAction

class LoginAction(
  view_id: Int,
  val emailTextSource: TextSource,
  val passwordTextSource: TextSource,
  nextActionCandidates: List<Action>,
  filter: Filter,
  val resultTransform: (ActionResult) -> ((Map<String, Any>) -> Unit),
) : ViewAction(view_id, nextActionCandidates, filter) {

  constructor(
    targetResId: Int,
    emailResId: Int,
    passwordResId: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
  ) : this(
    targetResId,
    emailTextSource = ResourceTextSource(emailResId),
    passwordTextSource = ResourceTextSource(passwordResId),
    nextActionCandidates = nextActionCandidates,
    filter = filter,
    resultTransform = { actionResult ->
      { outputAttributes: Map<String, Any> ->
        val newValue = (actionResult as String)
        // Unlike ForgetPasswordAction, the password placeholder is not blanked: type, email and
        // password placeholder keys all take the String result, and any other key keeps its old
        // value; a non-String result makes the cast throw.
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
    return "LoginAction(emailTextSource=$emailTextSource, passwordTextSource=$passwordTextSource, nextActionCandidatesInternal=$nextActionCandidatesInternal)"
  }

}
