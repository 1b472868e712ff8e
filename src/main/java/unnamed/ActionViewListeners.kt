package unnamed

import android.media.MediaPlayer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

/*
 * The listeners ActionBinder puts on the target views: each runs its action through the binder's
 * executor when the view reports the user's input.
 */

private fun ActionBinder.runAction(action: Action, params: ActionParams) =
    actionExecutor.applyAction(action, ActionBinder.createContext(this, params))

/** Kind 0: a survey choice; kind 1: an image input. The action runs on click. */
class ImageImportListener(
    private val binder: ActionBinder,
    private val params: ActionParams,
    private val action: ViewAction,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = binder.runAction(action, params)
}

/** Stores a seek bar's progress (the survey seek bar action) when the user moves it. */
class SeekBarListener(
    private val binder: ActionBinder,
    private val params: ActionParams,
    private val action: SurveySeekBarAction,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) binder.runAction(action, params)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/** The same for a DynamicScreenSeekBar (kind 1: survey seek bar). */
class DynamicSeekBarListener(
    private val kind: Int,
    private val binder: ActionBinder,
    private val params: ActionParams,
    private val action: SurveySeekBarAction,
) {
    fun onProgressChanged(progress: Int, fromUser: Boolean) {
        if (fromUser) binder.runAction(action, params)
    }
}

/** Runs the completion-video action when the target video ends. */
class CompletionListener(
    private val binder: ActionBinder,
    private val params: ActionParams,
    private val action: CompletionVideoAction,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) = binder.runAction(action, params)
}

/**
 * Keeps an input text in the screen inputs while its length is within the action's rules
 * (minLength, and maxLength when positive); a text outside them is refused: the error text shows
 * on the field and the stored text is dropped.
 */
class FormFieldTextWatcher(
    private val action: EditTextAction,
    private val editText: EditText,
    private val formData: FormData,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        when {
            text.length < action.minLength -> refuse(action.minError)
            action.maxLength > 0 && text.length > action.maxLength -> refuse(action.maxError)
            else -> {
                editText.error = null
                formData.setText(action.key, text)
            }
        }
    }

    private fun refuse(error: String?) {
        editText.error = error
        formData.removeText(action.key)
    }
}

/** Puts an inject-text action's text on its target: as HTML when formatted. */
object ActionTextBinder {
    @JvmStatic
    fun bindText(action: InjectTextAction, listener: Any?, view: View, text: String, formatted: Boolean) {
        val textView = view as? TextView ?: return
        textView.text = if (formatted) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) else text
    }
}
