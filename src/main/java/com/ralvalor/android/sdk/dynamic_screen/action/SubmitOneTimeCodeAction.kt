package com.ralvalor.android.sdk.dynamic_screen.action

import unnamed.Action
import unnamed.Filter
import unnamed.ResourceTextSource
import unnamed.TextSource
import unnamed.ViewAction

/**
 * The code source comes from the view with codeResId and the email source from emailResId; the
 * code itself is never written into a placeholder.
 */
class SubmitOneTimeCodeAction(
  view_id: Int,
  val codeTextSource: TextSource,
  val emailTextSource: TextSource,
  nextActionCandidates: List<Action>,
  filter: Filter,
  val resultTransform: (ActionResult) -> ((Map<String, Any>) -> Unit),
) : ViewAction(view_id, nextActionCandidates, filter) {

  /**
   * SubmitOneTimeCodeAction
   * Send an one time code using :
   * - a button
   * - an EditText for the one time code
   * - an EditText for email
   * @param targetResId ID of the button used to submit the otc
   * @param codeResId ID of the EditText where user types his one time code
   * @param emailResId ID of the EditText where user types his email
   *
   * @see ViewAction
   */
  constructor(
    targetResId: Int,
    codeResId: Int,
    emailResId: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
  ) : this(
    targetResId,
    codeTextSource = ResourceTextSource(codeResId),
    emailTextSource = ResourceTextSource(emailResId),
    nextActionCandidates = nextActionCandidates,
    filter = filter,
    resultTransform = { actionResult ->
      { outputAttributes: Map<String, Any> ->
        val newValue = (actionResult as String)
        // A non-String result throws ClassCastException at the cast above. As in
        // RequestOneTimeCodeAction, only type and email placeholders take the result; password and
        // all other keys keep their old value.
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
    return "SubmitOneTimeCodeAction(" +
      "codeResId=$codeTextSource," +
      "emailResId=$emailTextSource," +
      "nextActionCandidatesInternal=$nextActionCandidatesInternal" +
      ")"
  }

}
