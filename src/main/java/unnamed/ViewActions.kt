package unnamed

import android.widget.TextView

/*
 * The actions that the dynamic-screen action views build from their attributes (one class per
 * view kind). ActionBinder binds them to their target view, ActionExecutor runs them.
 */

class NextStepAction(
    viewId: Int,
    @JvmField val eventPayload: String?,
    @JvmField val surveyQuestionId: String?,
    @JvmField val animationDurationMs: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class PreviousStepAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

/** Navigates to the page container that the placement's graph maps navigationTarget to. */
class CloseScreenAction(
    viewId: Int,
    @JvmField val navigationTarget: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class OfferPremiumPassAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

class OpenUrlAction(
    viewId: Int,
    @JvmField val url: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

enum class ExecuteNextActionsCondition { PERMISSION_GRANTED, PERMISSION_DENIED, ALWAYS }

/** Requests the missing permissions among `permissions`, then runs the next actions if `condition` holds. */
class PermissionAction(
    viewId: Int,
    @JvmField val permissions: List<String>,
    @JvmField val condition: ExecuteNextActionsCondition?,
    nextActionCandidates: List<Action>,
    filter: Filter,
    @JvmField val resultCallback: (Boolean) -> Unit,
) : ViewAction(viewId, nextActionCandidates, filter)

/**
 * The result callback of the actions built by the action views (kind 12: rating, kind 29:
 * permission): no one waits for their result, so it is dropped.
 */
class ScreenRoute(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}

class ReadVideoAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

class RegisterAppleAction(
    viewId: Int,
    @JvmField val checkboxResId: Int,
    @JvmField val checkboxInverse: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class RegisterFacebookAction(
    viewId: Int,
    @JvmField val checkboxResId: Int,
    @JvmField val checkboxInverse: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class RegisterGoogleAction(
    viewId: Int,
    @JvmField val checkboxResId: Int,
    @JvmField val checkboxInverse: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** emailKey is the id of the view holding the email. */
class RegisterWithoutPasswordAction(
    viewId: Int,
    @JvmField val emailKey: Int,
    @JvmField val checkboxResId: Int,
    @JvmField val checkboxInverse: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** emailKey is the id of the view holding the email; origin is the link's destination URL. */
class RequestMagicLinkAction(
    viewId: Int,
    @JvmField val emailKey: Int,
    @JvmField val origin: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

class RequestRatingAction(
    viewId: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
    @JvmField val resultCallback: (Boolean) -> Unit,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Return to app: closes the screen. No destination is declared by the view. */
class ViewRequest(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter) {
    @JvmField val destination: String? = null
    @JvmField var kind: EmbeddedEventInfo = EmbeddedEventInfo.RETURN_TO_APP_BUTTON_CLICKED
}

/** Sets the looping flag of the target video reader. */
class SkippedAction(
    viewId: Int,
    @JvmField val looping: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Shows the target, fading it in over fadeDurationMs when that is positive. */
class HiddenAction(
    viewId: Int,
    @JvmField val fadeDurationMs: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/**
 * Shows the target only when every listed image and text input is filled, each multi-choice
 * question has its minimum of answers and the single-choice condition holds.
 */
class NoOpAction(
    viewId: Int,
    inputImageIds: Set<String>?,
    inputTextIds: Set<String>?,
    @JvmField val minSelections: Map<String, ShowHideMultiChoiceCondition>,
    @JvmField val surveyCondition: ShowHideSingleChoiceCondition?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter) {
    // An absent attribute gives no required inputs.
    @JvmField val requiredImageInputs: Set<String> = inputImageIds ?: emptySet()
    @JvmField val requiredTextInputs: Set<String> = inputTextIds ?: emptySet()
}

class ShowHideMultiChoiceCondition(@JvmField val questionId: String, @JvmField val minCount: Int)

/** Holds when the answers of question `key` contain `value`. */
class ShowHideSingleChoiceCondition(@JvmField val key: String, @JvmField val value: String)

class ShowPasswordAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)

/** codeKey is the id of the view holding the code. */
class SubmitMagicLinkCodeAction(
    viewId: Int,
    @JvmField val codeKey: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

enum class SurveyAnswerType { SET, ADD, REMOVE, TOGGLE }

enum class SurveyActionOnTargetType { NOTHING, TOGGLE_SELECTED }

/** The answer `value` to question `fieldId`; a selectable (default) choice is applied when bound. */
class SurveyChoiceKey(
    @JvmField val fieldId: String,
    @JvmField val value: String,
    @JvmField val operation: SurveyAnswerType,
    @JvmField val selectable: Boolean,
)

class SurveyChoiceAction(
    viewId: Int,
    questionId: String,
    answerId: String,
    answerType: SurveyAnswerType,
    @JvmField val selectionMode: SurveyActionOnTargetType,
    isDefault: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter) {
    @JvmField val choice = SurveyChoiceKey(questionId, answerId, answerType, isDefault)
}

/** Stores the progress of the target seek bar as the answer to question fieldId. */
class SurveySeekBarAction(
    viewId: Int,
    @JvmField val fieldId: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Sets text on the target; formatted (HTML) unless parsing is disabled. */
class InjectTextAction(
    viewId: Int,
    @JvmField val text: String,
    disableHtmlParsing: Boolean,
    @JvmField val billingTextAction: InjectBillingTextAction?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter) {
    @JvmField val formatted: Boolean = !disableHtmlParsing
}

/** Fills the target's text with the billing details (price, period...) of product productId. */
class InjectBillingTextAction(
    viewId: Int,
    @JvmField val productId: String,
    @JvmField val interval: String,
    @JvmField val locale: String?,
    @JvmField val format: Int?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/**
 * Puts the texts typed in the input fields into the target's text: each "{{ .Input.ID }}" is
 * replaced by the text stored for input ID (an input with no stored text is left as it is).
 */
class InjectInputTextAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter) {
    private var template: String? = null

    fun inject(textView: TextView, formData: FormData) {
        val source = template ?: textView.text.toString().also { template = it }
        formData.loadTexts()
        textView.text = PLACEHOLDER.replace(source) { match ->
            formData.texts[match.groupValues[1]] ?: match.value
        }
    }

    fun bindInput(textView: TextView, formData: FormData) = inject(textView, formData)

    private companion object {
        val PLACEHOLDER = Regex("\\{\\{ \\.Input\\.([^ }]+) }}")
    }
}

class InputImageImportActionPayload(
    @JvmField val id: String,
    @JvmField val imageMaxWidth: Int,
    @JvmField val imageMaxHeight: Int,
)

/** Opens the image import screen for input id; -1 sizes mean no limit. */
class InputImageImportAction(
    viewId: Int,
    id: String,
    maxWidth: Int,
    maxHeight: Int,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter) {
    @JvmField val payload = InputImageImportActionPayload(id, maxWidth, maxHeight)
}

/** Shows in the target image view the image imported for input fieldId. */
class InputFieldAction(
    viewId: Int,
    @JvmField val fieldId: String,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Binds the target edit text to input key, with its length rules and their error texts. */
class EditTextAction(
    viewId: Int,
    @JvmField val key: String,
    @JvmField val minLength: Int,
    @JvmField val maxLength: Int,
    @JvmField val minError: String?,
    @JvmField val maxError: String?,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** Sets status fieldId to value in the form data. */
class FormFieldAction(
    viewId: Int,
    @JvmField val fieldId: String,
    @JvmField val value: Boolean,
    nextActionCandidates: List<Action>,
    filter: Filter,
) : ViewAction(viewId, nextActionCandidates, filter)

/** A template rule: only meaningful in template mode, never run. */
class UnhandledAction(viewId: Int, nextActionCandidates: List<Action>, filter: Filter) :
    ViewAction(viewId, nextActionCandidates, filter)
