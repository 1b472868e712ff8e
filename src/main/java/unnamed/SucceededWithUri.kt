/*
 * A file result reporting success together with the produced file's Uri.
 */
package unnamed

import android.net.Uri

data class SucceededWithUri(val fileUri: Uri) : FileResult {
    override fun toString() = "Succeeded(fileUri=$fileUri)"
}
