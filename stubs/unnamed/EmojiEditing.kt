// Stand-in for the emoji-compat text editing helpers (renamed library internals): the edit
// support, its watcher and the registry, with no emoji font; text is left as typed.
package unnamed

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import java.util.concurrent.locks.ReentrantReadWriteLock

class EmojiTextWatcher(@JvmField val editText: EditText) {
    @JvmField var enabled: Boolean = true
    @JvmField var initCallback: Any? = null

    companion object {
        /** Reprocesses the text once emoji data is loaded (state 1); no emoji data exists here. */
        @JvmStatic
        fun processText(editText: EditText, loadState: Int) {
            if (loadState == 1) editText.invalidate()
        }
    }
}

class EmojiEditSupport(@JvmField val editText: EditText) {
    @JvmField val textWatcher: Any = EmojiTextWatcher(editText)
}

/** Loaded state: 0 loading, 1 loaded, 2 failed; without emoji data it is failed. */
class EmojiRegistry private constructor() {
    @JvmField val lock = ReentrantReadWriteLock()
    @JvmField val initCallbacks: MutableSet<Any?> = HashSet()

    fun loadState(): Int = 2

    companion object {
        private val INSTANCE = EmojiRegistry()

        @JvmStatic
        fun get(): EmojiRegistry = INSTANCE
    }
}

class EmojiInputConnection(@JvmField val info: EditorInfo, connection: InputConnection, @JvmField val editText: EditText) :
    InputConnectionWrapper(connection, false)

class EmojiKeyListener(@JvmField val delegate: KeyListener) : KeyListener {
    override fun getInputType(): Int = delegate.inputType

    override fun onKeyDown(view: View, text: Editable, keyCode: Int, event: KeyEvent): Boolean =
        delegate.onKeyDown(view, text, keyCode, event)

    override fun onKeyUp(view: View, text: Editable, keyCode: Int, event: KeyEvent): Boolean =
        delegate.onKeyUp(view, text, keyCode, event)

    override fun onKeyOther(view: View, text: Editable, event: KeyEvent): Boolean = delegate.onKeyOther(view, text, event)

    override fun clearMetaKeyState(view: View, content: Editable, states: Int) = delegate.clearMetaKeyState(view, content, states)
}

object ViewAutofill {
    @JvmStatic
    fun autofillIdOf(view: View): ValueHolder? = view.autofillId?.let { ValueHolder(it) }
}

object ContentCaptureCalls {
    @JvmStatic
    fun newAutofillId(
        session: android.view.contentcapture.ContentCaptureSession,
        parent: android.view.autofill.AutofillId,
        virtualId: Long,
    ): android.view.autofill.AutofillId = session.newAutofillId(parent, virtualId)
}

/** The lazily made extension of a holder. */
class HolderExtension(@JvmField val owner: Any)
