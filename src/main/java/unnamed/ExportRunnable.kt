/*
 * Runs one of two jobs chosen by mode, casting its loosely typed fields to the types each branch
 * needs. Mode 0 applies a refresh result to the current credential if that credential has the same
 * owner, and always clears the session flag afterwards. Any other mode exports either the full mix
 * or one file per stem group through the audio engine, copies the successful files into the public
 * music directory under stemz, and posts the result to the listener on the callback handler.
 */
package unnamed

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fields are reused across modes: in mode 0, flag is an AtomicBoolean and extra, collection and
 * store are string sets, while otherwise flag is the base file name and extra the audio format.
 */
class ExportRunnable(
    val input: Any?,
    val context: Any?,
    val flag: Serializable?,
    val extra: Serializable?,
    val collection: Collection<*>?,
    val store: Any?,
    val holder: Any?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val note = input as RefreshResult
                val config = context as Credential
                val cancelled = flag as AtomicBoolean
                @Suppress("UNCHECKED_CAST")
                val baseTitles = extra as HashSet<String>
                @Suppress("UNCHECKED_CAST")
                val artists = collection as HashSet<String>
                @Suppress("UNCHECKED_CAST")
                val genres = store as HashSet<String>
                val session = (holder as SharedManager).component as AtomicBoolean
                val title = note.token as String?
                val version = note.expiresAt
                val audioLength = note.dataExpiresAt as Long?
                val album = note.domain as String?
                try {
                    val engine = SharedManager.registry
                    if ((engine.instance().current as Credential?) != null) {
                        val currentNote = engine.instance().current as Credential?
                        if (currentNote?.ownerId == config.ownerId && (cancelled.get() || title != null || version != 0)) {
                            // expiresAt is taken as seconds since the epoch and expiresIn as
                            // seconds from now, so expiresIn 3600 gives now plus one hour, and
                            // both zero keep the old expiry.
                            val modifiedTime = if (note.expiresAt != 0) {
                                Date(note.expiresAt * 1000L)
                            } else if (note.expiresIn != 0L) {
                                Date(Date().time + note.expiresIn * 1000L)
                            } else {
                                config.expires
                            }
                            // With the flag set, the three scope sets are replaced by the given
                            // sets, and otherwise the credential's own sets are kept; a null
                            // token, data expiry or domain also falls back to the old value.
                            val updatedConfig = Credential(
                                title ?: config.token,
                                config.issuer,
                                config.ownerId,
                                if (cancelled.get()) baseTitles else config.scopes,
                                if (cancelled.get()) artists else config.declinedScopes,
                                if (cancelled.get()) genres else config.expiredScopes,
                                config.source,
                                modifiedTime,
                                Date(),
                                if (audioLength != null) Date(audioLength * 1000L) else config.dataExpires,
                                album ?: config.domain
                            )
                            engine.instance().setCurrent(updatedConfig, true)
                        }
                    }
                } finally {
                    // Cleared in finally, so the session flag drops even when rebuilding or
                    // setting the credential throws.
                    session.set(false)
                }
            }
            else -> {
                val exportType = input as ExportScope
                val runner = context as ExportManager
                val baseName = flag as String
                val destination = extra as AudioFileFormat
                @Suppress("UNCHECKED_CAST")
                val stems = collection as List<ExportStemGroup>
                val listener = holder as ExportResultListener
                var result: ExportResult
                // NoStemsScope exports one mixed file named by baseName, while otherwise each stem
                // group gets its own file, and an empty group list fails without touching the
                // engine.
                if (exportType == NoStemsScope) {
                    val manager = runner
                    // If an export is already running, this returns without posting anything to
                    // the listener.
                    if (manager.engineExporter.engine.isExporting()) {
                        DebugLog.error("Could not launch an export when an export is already processing")
                        return
                    }
                    // cancelRequested is reset before the progress updater starts.
                    manager.cancelRequested = false
                    val file = manager.createOutputFile(destination, baseName)
                    manager.progressHandler.post(manager.progressUpdater)
                    var exported = false
                    try {
                        manager.engineExporter.engine.exportMix(file.absolutePath)
                        exported = true
                    } catch (e: IllegalStateException) {
                        Log.e("ExportManagerImpl", "Exception on AudioEngine side during Mix export : $e")
                    } finally {
                        // The progress updater is cancelled whether the engine call returns or
                        // throws, but only IllegalStateException is caught, so other exceptions
                        // still escape.
                        manager.progressHandler.cancel(manager.progressUpdater)
                    }
                    result = manager.buildResult(listOf(file), exported)
                } else if (stems.isEmpty()) {
                    result = ExportFailed
                } else {
                    val manager = runner
                    if (manager.engineExporter.engine.isExporting()) {
                        DebugLog.error("Could not launch an export when an export is already processing")
                        return
                    }
                    manager.cancelRequested = false
                    // Names join the base and each group's suffix, so base song and suffix vocals
                    // give song_vocals; files and targets share indexes, so each track writes to
                    // its own group's file.
                    val files = stems.map { item ->
                        manager.createOutputFile(destination, "${baseName}_${item.suffix}")
                    }
                    val targets = stems.mapIndexed { index, item ->
                        StemzAudioEngine.ExportTrack(files[index].absolutePath, item.indexes.toIntArray())
                    }
                    manager.progressHandler.post(manager.progressUpdater)
                    var exported = false
                    try {
                        manager.engineExporter.engine.exportMultiTrack(targets.toTypedArray())
                        exported = true
                    } catch (e: IllegalStateException) {
                        Log.e("ExportManagerImpl", "Exception on AudioEngine side during Separated export : $e")
                    } finally {
                        manager.progressHandler.cancel(manager.progressUpdater)
                    }
                    result = manager.buildResult(files, exported)
                }
                if (result is ExportSucceeded) {
                    val exportedFiles = (result as ExportSucceeded).files
                    val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                    val targetDir = musicDir.absolutePath + "/stemz/"
                    for (item in exportedFiles) {
                        try {
                            val copy = File(targetDir, item.name)
                            // An existing file of the same name makes copyTo throw
                            // FileAlreadyExistsException, an IOException, so the whole export is
                            // then reported as failed.
                            item.copyTo(copy)
                            // The media scanner is told about the copy, and the original export
                            // file stays where it was.
                            MediaScannerConnection.scanFile(
                                runner.shapeHolder.session.app,
                                arrayOf(copy.absolutePath),
                                null,
                                null
                            )
                        } catch (e: IOException) {
                            Log.e("ExportRunnerManagerImpl", "Exception during copy to externalStorage of Export", e)
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("Exception during copy to externalStorage of Export", e)
                            )
                            // The first failed copy stops the loop, and copies already made stay
                            // in the music directory.
                            result = ExportFailed
                            break
                        }
                    }
                }
                // A val snapshot fixes which result the posted lambda delivers.
                val delivered = result
                // The listener is called through callbackHandler, not on the thread running this
                // job.
                runner.callbackHandler.post { listener.onExportResult(delivered) }
            }
        }
    }
}
