/*
 * Every platform callback goes straight to the delegate with its arguments unchanged. When the
 * delegate returns false from onCreateActionMode, the platform aborts the mode, and a true from
 * onActionItemClicked marks the click as handled.
 */
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** The platform action-mode callback that hands every call to an ActionModeDelegate. */
class ActionModeCallback(private val delegate: ActionModeDelegate) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = delegate.onCreateActionMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = delegate.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = delegate.onActionItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = delegate.onDestroyActionMode(mode)
}
