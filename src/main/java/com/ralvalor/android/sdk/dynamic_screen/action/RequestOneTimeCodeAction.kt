package com.ralvalor.android.sdk.dynamic_screen.action

import unnamed.Action
import unnamed.Filter
import unnamed.ResourceTextSource
import unnamed.TextSource
import unnamed.ViewAction

/**
 * Only an email source is needed to request the code.
 */
class RequestOneTimeCodeAction(
  view_id: Int,
  val emailTextSource: TextSource,
  nextActionCandidates: List<Action>,
  filter: Filter,
  val resultTransform: (ActionResult) -> ((Map<String, Any>) -> Unit),
) : ViewAction(view_id, nextActionCandidates, filter) {

  /**
   * RequestOneTimeCodeAction
   * Request an one time code using an button and an EditText for email
   * @param targetResId ID of the button used to request the otc
   * @param emailResId ID of the EditText where user types his email
   *
   * @see ViewAction
   */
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
        // A non-String result throws ClassCastException at the cast above. Only type and email
        // placeholders take the result; the password placeholder, like any other key, keeps its
        // old value rather than being emptied.
        outputAttributes.mapValues { (key, oldValue) ->
          when (key) {
            kPlaceholderType.value,
            kPlaceholderEmail.value,
            -> {
              newValue
            }
            else -> {
              oldValue
            }
          }
        }
      }
    },
  )

  override fun toString(): String {
    return "RequestOneTimeCodeAction(nextActionCandidatesInternal=$nextActionCandidatesInternal" +
      "emailResId=$emailTextSource)"
  }

}
