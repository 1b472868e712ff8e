package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** What a floating action mode asks of its owner. */
interface ActionModeDelegate {
    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean
    fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean
    fun onDestroyActionMode(mode: ActionMode)
}
