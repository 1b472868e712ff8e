/*
 * Describes a view action that reads an email through a TextSource and holds a transform applied
 * to its result. The secondary constructor wraps a resource ID in ResourceTextSource and installs
 * the default transform.
 */
package com.ralvalor.android.sdk.dynamic_screen.action

import unnamed.Action
import unnamed.Filter
import unnamed.ResourceTextSource
import unnamed.TextSource
import unnamed.ViewAction

class ForgetPasswordAction(
  view_id: Int,
  val emailTextSource: TextSource,
  nextActionCandidates: List<Action>,
  filter: Filter,
  val resultTransform: (ActionResult) -> ((Map<String, Any>) -> Unit),
) : ViewAction(view_id, nextActionCandidates, filter) {

  constructor(
    targetResId: Int,
    emailResId: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
  ) : this(
    targetResId,
    emailTextSource = ResourceTextSource(emailResId),
    nextActionCandidates = nextActionCandidates,
    filter = filter,
    resultTransform = { actionResult ->
      { outputAttributes: Map<String, Any> ->
        val newValue = (actionResult as String)
        // Builds a new map from the result, which must be a String or the cast throws: type and
        // email placeholder keys take the result, the password placeholder is blanked, and other
        // keys keep their value.
        outputAttributes.mapValues { (key, oldValue) ->
          when (key) {
            kPlaceholderType.value,
            kPlaceholderEmail.value,
            -> {
              newValue
            }
            kPlaceholderPassword.value,
            -> {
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
    return "ForgetPasswordAction(emailTextSource=$emailTextSource, nextActionCandidates=$nextActionCandidatesInternal)"
  }

}
