/*
 * Gathers the getters and actions of several screens in one interface: text values, observable
 * states, a state list of levels, and actions with no result.
 */
package unnamed

import kotlin.jvm.functions.Function0

// The screen state interfaces that the UI previews fill with fixed values.
interface PreviewState {
    fun expectNothing()
    fun getStatusMessage(): Text<*>
    fun getTitle(): Text<*>
    fun getHalfProgress(): Text<*>
    fun hasPermission(): ObservableState<*>
    fun getDefaultTime(): ObservableState<*>
    fun onPositive(): ObservableState<*>
    fun isLoading(): ObservableState<*>
    fun onDismissed()
    fun getLevels(): StateList
    /**
     * The action is nullable, so an implementation has to accept a confirm call that has no
     * action.
     */
    fun onConfirm(action: Function0<Unit>?)
    fun getState(): ObservableState<*>
    fun clear()
    fun isEnabled(): Text<*>
    fun getError(): ObservableState<*>
    fun cancel()
    fun getSelection(): ObservableState<*>
    fun reset()
    fun refresh()
    fun getElapsedTime(): ObservableState<*>
    fun isVisible(): ObservableState<*>
    fun isExpanded(): ObservableState<*>
    fun retry()
}
