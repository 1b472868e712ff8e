package unnamed

import kotlin.jvm.functions.Function0

// Stand-in for the screen state interfaces that the UI previews fill with fixed values.
interface PreviewState {
    fun expectNothing()
    fun getStatusMessage(): ReadableState
    fun getTitle(): ReadableState
    fun getHalfProgress(): ReadableState
    fun hasPermission(): MutableValueState
    fun getDefaultTime(): MutableValueState
    fun onPositive(): MutableValueState
    fun isLoading(): MutableValueState
    fun onDismissed()
    fun getLevels(): StateList
    fun onConfirm(action: Function0<Unit>?)
    fun getState(): MutableValueState
    fun clear()
    fun isEnabled(): ReadableState
    fun getError(): MutableValueState
    fun cancel()
    fun getSelection(): MutableValueState
    fun reset()
    fun refresh()
    fun getElapsedTime(): LongState
    fun isVisible(): MutableValueState
    fun isExpanded(): MutableValueState
    fun retry()
}
