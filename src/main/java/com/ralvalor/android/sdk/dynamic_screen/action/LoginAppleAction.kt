/*
 * Describes a view action with no text sources, only a target view, next-action candidates, a
 * filter and a result transform; the secondary constructor supplies the default transform.
 */
package com.ralvalor.android.sdk.dynamic_screen.action

import unnamed.Action
import unnamed.Filter
import unnamed.ViewAction

class LoginAppleAction(
  view_id: Int,
  nextActionCandidates: List<Action>,
  filter: Filter,
  val resultTransform: (ActionResult) -> ((Map<String, Any>) -> Unit),
) : ViewAction(view_id, nextActionCandidates, filter) {

  constructor(
    targetResId: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
  ) : this(
    targetResId,
    nextActionCandidates = nextActionCandidates,
    filter = filter,
    resultTransform = { actionResult ->
      { outputAttributes: Map<String, Any> ->
        val newValue = (actionResult as String)
        // The String result fills the type and email placeholder keys, the password placeholder
        // becomes an empty string, and other keys are copied unchanged into the new map.
        outputAttributes.mapValues { (key, oldValue) ->
          when (key) {
            kPlaceholderType.value,
            kPlaceholderEmail.value,
            -> {
              newValue
            }
            kPlaceholderPassword.value -> {
              ""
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
    return "LoginAppleAction(nextActionCandidatesInternal=$nextActionCandidatesInternal)"
  }

}
