/*
 * Runs one of many unrelated jobs on whatever thread executes it, choosing the job by caseId and
 * casting the three untyped arguments to the types that job expects, so each caller must pass
 * arguments in the order its case reads them or run() fails with a ClassCastException. The jobs
 * cover sign-in and account calls, authentication results, media import for stem projects, cover
 * decoding, audio track release, reflective listener registration, install-referrer handling,
 * store and lyrics state updates, cache clearing and demo track downloads. Many branches do their
 * work here and post the outcome to a Handler owned by one of the arguments. Shared state touched
 * here includes the AudioTrackFlusher counter and executor, guarded by its lock, and the lyrics
 * processor's set of requested song ids.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.android.installreferrer.api.ReferrerDetails
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Proxy
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The primary constructor stores the case number and up to three arguments untyped; run() decides
 * at call time what each argument must be, and any caseId without its own branch falls to the
 * demo-download branch at the end.
 */
class DispatchTask(val caseId: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : Runnable {

    /**
     * Fixes the case to 6 and stores the two lists and the callback in the slots case 6 reads; the
     * userScope parameter is not stored.
     */
    constructor(userScope: UserScope, userScopeConflict: ArrayList<*>,
                accountKitsConflict: List<*>, callback: ResultCallback)
            : this(6, userScopeConflict, accountKitsConflict, callback)

    /**
     * Reorders its parameters: methodNameNum becomes the case, the name string goes to firstArg
     * and the listener to secondArg, the layout that cases 2 and 3 read (string first, Listener2
     * second).
     */
    constructor(listener: Listener2, methodName: String, listenerMethod: Any?, methodNameNum: Int)
            : this(caseId = methodNameNum, firstArg = methodName, secondArg = listener, thirdArg = listenerMethod)

    /** Two-object form: case 25 hands ClientBridge's listener to the event callback. */
    constructor(caseId: Int, firstArg: Any?, secondArg: Any?) : this(caseId, firstArg, secondArg, null) {
        // Runs after the primary constructor, so it is the last write to twoArgs and decides
        // whether run() takes the two-object callback path for case 25.
        twoArgs = true
    }

    /**
     * This initializer runs inside the primary constructor, before the secondary constructor body,
     * so it cannot overwrite the true set there.
     */
    private var twoArgs = false

    /**
     * Case 23: rebuilds the track selection from the items source, takes the first item as library
     * status only when the list is non-empty, fills in the current period only if none is set yet,
     * and then pauses tracking with the settings status.
     */
    private fun refreshState() {
        val userScope = firstArg as LibraryScope
        val userScopeConflict = secondArg as DispatchItemsSource
        val accountKitsConflict = thirdArg as PeriodId

        val userScopeModel = userScope.model as PeriodSelectionModel
        val accountKits = userScopeConflict.getItems()
        val trackStore = userScopeModel.trackStore
        val settings = userScopeModel.settings

        // The selection is replaced on every call, even for an empty list, while libraryStatus and
        // lastModified keep their old values when there are no items.
        trackStore.isDownloading = TrackSelection.of(accountKits)
        if (!accountKits.isEmpty()) {
            trackStore.libraryStatus = accountKits.get(0) as PeriodId
            trackStore.lastModified = accountKitsConflict
        }
        // An existing currentPeriod is kept; getLastModified computes one only when the field is
        // null, using the selection and status set just above.
        if (trackStore.currentPeriod == null) {
            trackStore.currentPeriod = TrackStore.getLastModified(
                settings,
                trackStore.isDownloading as TrackSelection,
                trackStore.libraryStatus as PeriodId,
                trackStore.dataModel as TrackDataModel
            )
        }
        trackStore.pauseTracking(settings.status)
    }

    /**
     * Case 25 when built through the primary constructor: handleSuccess runs only if processResult
     * returns normally, and any AuthException reaches handleError instead.
     */
    private fun attemptAuth() {
        val controller = firstArg as Controller
        val controllerImpl = secondArg as AuthRequest
        val savedInstanceState = thirdArg as Bundle?

        try {
            controller.processResult(controllerImpl, savedInstanceState)
            controller.handleSuccess(controllerImpl, savedInstanceState)
        } catch (cause: AuthServiceException) {
            val coreError = cause.error
            controller.handleError(controllerImpl, coreError.errorType, coreError.errorMessage(), coreError.errorCode.toString())
        } catch (e: AuthException) {
            controller.handleError(controllerImpl, null, e.message, null)
        }
    }

    /**
     * Case 26: applies each action of the modal in list order through the page presenter's
     * executor, passing the same request each time; a missing presenter throws at the !! before
     * any action runs.
     */
    private fun dispatchPages() {
        val modalAction = firstArg as ModalAction
        val page = secondArg as PageContainerHorizontalMultiPagesPageView
        val request = thirdArg as ActionRequest
        val actions = modalAction.actions as List<ScreenAction>

        for (action in actions) {
            page.presenter!!.actionExecutor.applyAction(action, request)
        }
    }

    /**
     * Case 27: applies the same actions in the same order as case 26, but through the executor
     * held by the registry's action handler.
     */
    private fun dispatchItems() {
        val modalAction = firstArg as ModalAction
        val page = secondArg as ScreenRegistry
        val request = thirdArg as ActionRequest
        val actions = modalAction.actions as List<ScreenAction>

        for (action in actions) {
            (page.actionHandler.executor as ActionExecutor).applyAction(action, request)
        }
    }

    /**
     * Case 28: hands the removal of the track's database record to DatabaseExecutor, then deletes
     * the track directory for the given storage id on this thread.
     */
    private fun clearCache() {
        val cacheStorage = firstArg as StemifiedTrackCacheStorage
        val stemTrack = secondArg as SourcedTrackItem
        val storageUUID = thirdArg as String
        val db = cacheStorage.trackDao
        val cacheRecord = StemifiedTrackCacheStorage.toSourceRecord(stemTrack)
        DatabaseExecutor.execute(db.database, false, true, ListenerRegistryLambda(db, cacheRecord, 0))

        StemifiedTrackCacheStorage.deleteRecursively(File(cacheStorage.getTrackDirectory(storageUUID)))
    }

    /**
     * Case 16: decodes the image at the Uri into a centered square cover of at most 512 pixels a
     * side, then has the manager's executor save it under the thumbnail path for coverDst; on
     * failure it posts the fallback runnable instead.
     */
    private fun decodeCover() {
        val thisLocal = firstArg as ListenerCover
        val data = secondArg as Uri
        val coverDst = thirdArg as String
        val data2 = thisLocal.repo
        val metadata = data2.resolver
        var bitmapFile: Bitmap? = null
        try {
            // First pass only reads the image bounds
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // The stream is opened once for the bounds pass and again for the real decode, since
            // each pass consumes and closes its stream.
            val inputStream = metadata.openInputStream(data)
            if (inputStream != null) {
                inputStream.use { BitmapFactory.decodeStream(it, null, options) }
                // A bounds pass that reports zero width or height leaves bitmapFile null, which
                // leads to the fallback path below.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    val dirStem = BitmapFactory.Options()
                    // The sample size doubles until half the shorter side, divided by it, drops
                    // under 512. Example: 4000x3000 gives 1500; 1500 and 750 are at least 512, so
                    // the size goes 1, 2, 4 and stops because 375 < 512, and the decode is about
                    // 1000x750.
                    val hnDir = Math.min(options.outWidth, options.outHeight) / 2
                    var sampleSize = 1
                    while (hnDir / sampleSize >= 512) {
                        sampleSize *= 2
                    }
                    dirStem.inSampleSize = sampleSize
                    val metadata2 = metadata.openInputStream(data)
                    if (metadata2 != null) {
                        val decodedCoverSquared = metadata2.use { BitmapFactory.decodeStream(it, null, dirStem) }
                        if (decodedCoverSquared != null) {
                            // Crop to a centered square, then scale down to at most 512x512
                            val hnLen = Math.min(decodedCoverSquared.width, decodedCoverSquared.height)
                            // The crop offsets center the square on the longer axis. For 1000x750
                            // the side is 750 and the offset is (125, 0), giving 750x750.
                            val squareBitmap = Bitmap.createBitmap(decodedCoverSquared, (decodedCoverSquared.width - hnLen) / 2, (decodedCoverSquared.height - hnLen) / 2, hnLen, hnLen)
                            // createBitmap may return its source unchanged, so the source is
                            // recycled only when a new bitmap came back; the same check guards the
                            // scaled bitmap below.
                            if (squareBitmap != decodedCoverSquared) {
                                decodedCoverSquared.recycle()
                            }
                            var finalCover = squareBitmap
                            // The bitmap is square here, so checking width alone is enough.
                            // Example: 750x750 is scaled to 512x512, while 400x400 is kept as is.
                            if (finalCover.width > 512) {
                                val scaledBitmap = Bitmap.createScaledBitmap(finalCover, 512, 512, true)
                                if (scaledBitmap != finalCover) {
                                    finalCover.recycle()
                                }
                                finalCover = scaledBitmap
                            }
                            bitmapFile = finalCover
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val ee = "an error occur during the cover decoding, uri : '$data'"
            Log.e("MediaMetadataManager", ee, e)
            val crashRep = data2.crash
            crashRep.crashlytics.recordException(Exception(ee, e))
            bitmapFile = null
        }
        if (bitmapFile == null) {
            // With no cover, the holder's handler receives IndexedRunnable case 17 for this
            // listener, and nothing is saved.
            thisLocal.handlerSource.post(IndexedRunnable(17, thisLocal))
            return
        }
        val mediaMetadataManager = thisLocal.manager
        // The manager must be INITIALIZED before the thumbnail path is read; in any other state
        // throwNotInitialized is called first.
        if (mediaMetadataManager.state != DownloadState.INITIALIZED) {
            mediaMetadataManager.throwNotInitialized()
        }
        val coverDirectory = mediaMetadataManager.getThumbnailPath(coverDst)
        mediaMetadataManager.executor.execute(CoverSaveRunnable(coverDirectory, bitmapFile, mediaMetadataManager, coverDst))
    }

    /**
     * Dispatches on caseId. The twoArgs check must come first because case 25 means two different
     * jobs: a callback for the two-object constructor, and attemptAuth otherwise.
     */
    override fun run() {
        if (twoArgs && caseId == 25) {
            (firstArg as ResultCallback2).onResult(secondArg)
            return
        }
        when (caseId) {
            // Sign-in: the ordinal of the method picks which component performs the third-party
            // sign-in, and ordinal 1 only logs and returns without ever calling the callback.
            0 -> {
                val method = firstArg as SignInMethod
                val listener = secondArg as Listener2
                val handler = listener.handler
                val callback = thirdArg as SignInCallback
                val accountKit =
                    when (method.ordinal) {
                        0 -> {
                            // Sign-in passes a resolver bound to alwaysContinueConflict, whereas
                            // sign-up in case 1 passes alwaysAbortConflict. Only the trailing
                            // number differs between the three providers.
                            listener.story.api().signWithThirdParty(Listener2Conflict(1, listener, Listener2::class.java, "alwaysContinueConflict", "alwaysContinueConflict(Lcom/ralvalor/sdk/accountkit2/SignWithThirdPartyConflictResolver;)V", 0, 1))
                        }
                        1 -> {
                            DebugLog.error("Trying to sign in with cross auth but no CrossAuthTokenResolver has been provided.")
                            return
                        }
                        2 -> {
                            listener.provider.signWithThirdParty(Listener2Conflict(1, listener, Listener2::class.java, "alwaysContinueConflict", "alwaysContinueConflict(Lcom/ralvalor/sdk/accountkit2/SignWithThirdPartyConflictResolver;)V", 0, 2))
                        }
                        3 -> {
                            listener.resolver.signWithThirdParty(Listener2Conflict(1, listener, Listener2::class.java, "alwaysContinueConflict", "alwaysContinueConflict(Lcom/ralvalor/sdk/accountkit2/SignWithThirdPartyConflictResolver;)V", 0, 3))
                        }
                        else -> {
                            ErrorLog.unexpectedBranch()
                            return
                        }
                    }
                // The call counts as successful unless it returned a SignInOutcome carrying an
                // error message. Either way the result is posted to the listener's handler, so the
                // callback runs on that handler's thread.
                if (accountKit is SignInOutcome) {
                    val accountKitWithConflict = accountKit.errorMessage
                    handler.post(SignInRunnable(listener, method, accountKitWithConflict == null, callback, accountKitWithConflict, 0))
                } else {
                    handler.post(SignInRunnable(listener, method, true, callback, null, 0))
                }
            }
            // Sign-up: follows the same provider choice as sign-in, but uses the abort resolver
            // and passes 1 rather than 0 as SignInRunnable's last argument.
            1 -> {
                val method = firstArg as SignInMethod
                val listener = secondArg as Listener2
                val handler = listener.handler
                val callback = thirdArg as SignUpCallback
                val accountKit =
                    when (method.ordinal) {
                        0 -> {
                            listener.story.api().signWithThirdParty(Listener2Conflict(1, listener, Listener2::class.java, "alwaysAbortConflict", "alwaysAbortConflict(Lcom/ralvalor/sdk/accountkit2/SignWithThirdPartyConflictResolver;)V", 0, 4))
                        }
                        1 -> {
                            DebugLog.error("Trying to sign up with cross auth but no CrossAuthTokenResolver has been provided.")
                            return
                        }
                        2 -> {
                            listener.provider.signWithThirdParty(Listener2Conflict(1, listener, Listener2::class.java, "alwaysAbortConflict", "alwaysAbortConflict(Lcom/ralvalor/sdk/accountkit2/SignWithThirdPartyConflictResolver;)V", 0, 5))
                        }
                        3 -> {
                            listener.resolver.signWithThirdParty(Listener2Conflict(1, listener, Listener2::class.java, "alwaysAbortConflict", "alwaysAbortConflict(Lcom/ralvalor/sdk/accountkit2/SignWithThirdPartyConflictResolver;)V", 0, 6))
                        }
                        else -> {
                            ErrorLog.unexpectedBranch()
                            return
                        }
                    }
                if (accountKit is SignInOutcome) {
                    val accountKitWithConflict = accountKit.errorMessage
                    handler.post(SignInRunnable(listener, method, accountKitWithConflict == null, callback, accountKitWithConflict, 1))
                } else {
                    handler.post(SignInRunnable(listener, method, true, callback, null, 1))
                }
            }
            // Account request: a success posts true; a failure posts success only when its error
            // message is null; any other result type is logged as an unexpected branch, and the
            // callback is never called.
            2 -> {
                val listener = secondArg as Listener2
                val handler = listener.handler
                val value = firstArg as String
                val callback = thirdArg as AccountRequestCallback
                when (val result = listener.story.api().request(value)) {
                    is AccountRequestSucceeded -> handler.post(ResultRunnable(true, callback, listener, null, 5))
                    is AccountRequestFailed -> {
                        val error = result.errorMessage
                        handler.post(ResultRunnable(error == null, callback, listener, error, 5))
                    }
                    else -> ErrorLog.unexpectedBranch()
                }
            }
            // Account check: follows the same rules as case 2, but builds ResultRunnable through
            // its other constructor, with the case number first and the success flag last.
            3 -> {
                val listener = secondArg as Listener2
                val handler = listener.handler
                val value = firstArg as String
                val callback = thirdArg as AccountCheckCallback
                when (val result = listener.story.api().check(value)) {
                    is AccountCheckSucceeded -> handler.post(ResultRunnable(4, listener, callback, null, true))
                    is AccountCheckFailed -> {
                        val error = result.errorMessage
                        handler.post(ResultRunnable(4, listener, callback, error, error == null))
                    }
                    else -> ErrorLog.unexpectedBranch()
                }
            }
            // The returned mode is stored even when it is null; a null mode means no action mode
            // was started, so the session is closed right away.
            4 -> {
                val starter = firstArg as ActionModeStarter
                val delegate = secondArg as ActionModeDelegate
                val session = thirdArg as ActionModeSession
                val mode = starter.view.startActionMode(ActionModeCallback(delegate), 1)
                starter.actionMode = mode
                if (mode == null) {
                    session.close()
                }
            }
            // Releases the track off the main thread. The finally block makes sure the listener
            // notice and the counter update happen even if flush or release throws.
            5 -> {
                val audioTrack = firstArg as AudioTrack
                val mainHandler = secondArg as Handler
                val tryOf = thirdArg as AudioReleaseListener
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posting to a handler whose looper thread has ended would be pointless, so
                    // the notice is skipped in that case.
                    if (mainHandler.looper.thread.isAlive) {
                        mainHandler.post(ListenerRunnable(13, tryOf))
                    }
                    // The shared executor is shut down once the last pending release is done
                    synchronized(AudioTrackFlusher.lock) {
                        // Each run lowers the shared count by one. The run that brings it to zero
                        // shuts down and clears the executor, so any later release needs a new
                        // executor.
                        AudioTrackFlusher.pendingCount--
                        if (AudioTrackFlusher.pendingCount == 0) {
                            AudioTrackFlusher.executor!!.shutdown()
                            AudioTrackFlusher.executor = null
                        }
                    }
                }
            }
            // Concatenates the first list and then the second into a new list for the callback;
            // for example, [a, b] and [c] give [a, b, c].
            6 -> {
                (thirdArg as ResultCallback).run {
                    onCompleted((firstArg as ArrayList<*>) + (secondArg as List<*>))
                }
            }
            7 -> {
                // Stores a custom key and value in the crash reporter's key store; the store
                // signals a bad key by throwing IllegalArgumentException.
                val firebaseCrash = (firstArg as CrashlyticsWorker).core
                val key = secondArg as String?
                val value = thirdArg as String?
                try {
                    (firebaseCrash.metadata.customKeys as CustomKeyStore).put(key, value)
                } catch (th: IllegalArgumentException) {
                    val coreService2 = firebaseCrash.context
                    // Rethrown only in debuggable builds
                    if (coreService2 != null && (coreService2.applicationInfo.flags and 2) != 0) {
                        throw th
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            // Imports a picked file for a stem project. It reads the media metadata, checks
            // duration, type and size limits, extracts audio from video, and saves the cover. Each
            // rejection emits a status event and returns; success posts TaskRunnable case 2 with
            // the project info.
            8 -> {
                val fileInfo = firstArg as CreateStemsController
                val sourcePath = fileInfo.cacheDir
                val pathWithBrand = secondArg as Uri
                val dataAudioSource = thirdArg as AudioSourceType

                val remoteData = fileInfo.metadataManager
                // Source types with ordinals 0 and 1 both map to MEDIA; any ordinal above 4 is
                // logged as unexpected and stops the import with no event.
                val audioSource = when (dataAudioSource.ordinal) {
                    0, 1 -> PickedSource.MEDIA
                    2 -> PickedSource.GALLERY
                    3 -> PickedSource.RECORD
                    4 -> PickedSource.URL
                    else -> {
                        ErrorLog.unexpectedBranch()
                        return
                    }
                }
                val retriever = MediaMetadataRetriever()
                val mediaMetadata: MetaInfo? = try {
                    retriever.setDataSource(remoteData.context, pathWithBrand)
                    // A recording gets a timestamped name, a fixed audio/opus type, and a size
                    // read from the Uri's file path; a missing duration counts as 0.
                    if (audioSource == PickedSource.RECORD) {
                        val recordDuration = retriever.extractMetadata(9)
                        val duration = if (recordDuration != null) recordDuration.toLong() else 0L
                        val recordName = "Stemz_rec_" + SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
                            .format(Date(System.currentTimeMillis()))
                        val length = File(Objects.requireNonNull(pathWithBrand.path)).length()
                        MetaInfo(pathWithBrand, recordName, null, "audio/opus", duration, length, null, false)
                    } else {
                        val mimeType = (if (audioSource == PickedSource.URL) {
                            retriever.extractMetadata(12)
                        } else {
                            remoteData.resolver.getType(pathWithBrand)
                        }) ?: "*/*"
                        try {
                            var duration = 0L
                            val durationText = retriever.extractMetadata(9)
                            if (durationText != null) {
                                duration = durationText.toLong()
                            }
                            val artist = retriever.extractMetadata(2)
                            val title = retriever.extractMetadata(7)
                            val embeddedPicture = retriever.embeddedPicture
                            // A missing or empty embedded picture means no cover. A decode error
                            // is logged but still lets the metadata through, just without a cover.
                            val cover: Bitmap? = if (embeddedPicture != null && embeddedPicture.size != 0) {
                                try {
                                    BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.size)
                                } catch (e: Exception) {
                                    Log.e("MediaMetadataRetriever", "Error during Decode bitmap", e)
                                    null
                                }
                            } else {
                                null
                            }
                            // For URL sources the name is the file name up to its last dot:
                            // "song.mp3" gives "song", "a.tar.gz" gives "a.tar", and a name
                            // without a dot stays whole.
                            val nameAndSize = if (audioSource == PickedSource.URL) {
                                val file = File(Objects.requireNonNull(pathWithBrand.path))
                                val name = file.name
                                Pair(name.substringBeforeLast('.'), file.length())
                            } else {
                                remoteData.queryNameAndSize(pathWithBrand)
                            }
                            val fileName = nameAndSize.first as String
                            val fileSize = (nameAndSize.second as Number).toLong()
                            // Gallery picks get a timestamped video name; other sources use the
                            // embedded title and fall back to the file name.
                            val displayName = if (audioSource == PickedSource.GALLERY) {
                                val format: DateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
                                "Stemz_video_" + format.format(Date(System.currentTimeMillis()))
                            } else {
                                title ?: fileName
                            }
                            MetaInfo(pathWithBrand, displayName, artist, mimeType, duration, fileSize, cover, mimeType.startsWith("video/"))
                        } finally {
                            if (Build.VERSION.SDK_INT >= 29) {
                                retriever.close()
                            } else {
                                retriever.release()
                            }
                        }
                    }
                } catch (e: Exception) {
                    val message = "an error occur during the get MediaMetadata, uri : '$pathWithBrand'"
                    Log.e("MediaMetadataManager", message, e)
                    remoteData.crash.crashlytics.recordException(Exception(message, e))
                    null
                } finally {
                    retriever.release()
                }
                if (mediaMetadata == null) {
                    val status = CreatingRemoteStemsStatus.INTERNAL_MEDIA_METADATA
                    fileInfo.emit(CreatingStemsProjectEvent(null, null, status))
                    return
                }
                val name = mediaMetadata.name
                val duration = mediaMetadata.duration
                // The duration is in milliseconds and is divided down to whole minutes. Without
                // full access 299999 ms gives 4 and passes, while 300000 gives 5 and is rejected.
                // With full access, 1200000 ms gives 20 and is rejected as unsupported.
                if (!fileInfo.networkMonitor.hasFullAccess() && duration / 60000 >= 5) {
                    fileInfo.emit(CreatingStemsProjectEvent(name, null, CreatingRemoteStemsStatus.FREE_FILE_DURATION_LIMIT_REACH))
                    return
                } else if (duration / 60000 >= 20) {
                    fileInfo.emit(CreatingStemsProjectEvent(name, null, CreatingRemoteStemsStatus.FILE_DURATION_NOT_SUPPORTED))
                    return
                }
                val mediaMime = mediaMetadata.mimeType
                if (!mediaMime.startsWith("video/") && !mediaMime.startsWith("audio/")) {
                    fileInfo.emit(CreatingStemsProjectEvent(name, null, CreatingRemoteStemsStatus.FILE_MIME_TYPE_NOT_SUPPORTED))
                    return
                }
                // For video, a fresh temp file is prepared under the cache directory: an old file
                // with that name is deleted first, or the missing parent directories are created.
                val videoFile: MetaInfo? = if (mediaMetadata.isVideo) {
                    val outputFileName = MiscUtils.prefixed(System.currentTimeMillis(), "audio_from_video_temp_file__")
                    val outputPath = MiscUtils.join("$sourcePath/stemify_temp_cache", "/", outputFileName)
                    val tempFile = File(outputPath)
                    if (tempFile.exists()) {
                        tempFile.delete()
                    } else if (!tempFile.getParentFile().exists()) {
                        tempFile.getParentFile().mkdirs()
                    }
                    tempFile.createNewFile()
                    val extractedFile = File(outputPath)
                    if (!extractedFile.exists() || !extractedFile.isFile) {
                        DebugLog.fail("the dstPath do not target an existing file : '" + outputPath + "'")
                        return
                    }
                    try {
                        // The result keeps the original name, artist, duration and cover, but
                        // points at the extracted file and its size, has isVideo false and keeps
                        // the type "video/mp4".
                        remoteData.extractAudioFromVideo(mediaMetadata.uri, outputPath)
                        val uriPathWithBrand = Uri.fromFile(extractedFile)
                        MetaInfo(uriPathWithBrand, name, mediaMetadata.artist, "video/mp4", mediaMetadata.duration, extractedFile.length(), mediaMetadata.cover, false)
                    } catch (th: Exception) {
                        Log.e("MediaMetadataManager", "extractAudioFromVideo: Error during the extracting of audio from video", th)
                        remoteData.crash.crashlytics.recordException(Exception("extractAudioFromVideo: Error during the extracting of audio from video", th))
                        null
                    }
                } else {
                    mediaMetadata
                }
                if (videoFile == null) {
                    fileInfo.emit(CreatingStemsProjectEvent(name, null, CreatingRemoteStemsStatus.INTERNAL_MEDIA_METADATA))
                    return
                }
                val coverDrawable = videoFile.cover
                // The limit is on the final file, which for video is the extracted audio. A size
                // above 50,000,000 bytes resets the controller before the rejection event; exactly
                // 50,000,000 is allowed.
                if (videoFile.size > 50000000) {
                    fileInfo.reset()
                    fileInfo.emit(CreatingStemsProjectEvent(videoFile.name, null, CreatingRemoteStemsStatus.FILE_SIZE_NOT_SUPPORTED))
                    return
                } else {
                    // The cover is written to a temp thumbnail file; a failed save or a missing
                    // file afterwards leaves the project without a thumbnail path instead of
                    // failing the import.
                    val coverFile = if (coverDrawable != null) {
                        val name2 = MiscUtils.prefixed(System.currentTimeMillis(), "thumbnail_temp_file__")
                        val outputPath = MiscUtils.join("$sourcePath/stemify_temp_cache", "/", name2)
                        val tempFile = File(outputPath)
                        if (tempFile.exists()) {
                            tempFile.delete()
                        } else if (!tempFile.getParentFile().exists()) {
                            tempFile.getParentFile().mkdirs()
                        }
                        tempFile.createNewFile()
                        if (ComposeHelpers.saveBitmapToFile(coverDrawable, outputPath) && File(outputPath).exists()) {
                            outputPath
                        } else {
                            null
                        }
                    } else null
                    val projectInfo = ProjectInfo(videoFile.uri, videoFile.name, videoFile.artist, videoFile.mimeType, videoFile.duration, videoFile.size, coverFile, dataAudioSource)
                    fileInfo.handlerHolder.post(TaskRunnable(2, fileInfo, projectInfo))
                    return
                }
            }
            // Copies the project thumbnail into storage under the project name, then resets the
            // controller. The !! is evaluated outside the try, so a null thumbnail path throws out
            // of run() instead of being ignored.
            9 -> {
                run {
                    (firstArg as CreateStemsController)
                }.let { controller ->
                    val projectName = secondArg as String
                    File((thirdArg as ProjectInfo).thumbnailPath!!).run {
                        try {
                            // copyTo does not overwrite, so an existing thumbnail at the target is
                            // kept; that exception and any other copy failure are swallowed.
                            copyTo(File(controller.storage.getThumbnailPath(projectName)))
                        } catch (e: Exception) {
                            // a missing thumbnail copy is ignored
                        }
                    }
                    controller.reset()
                    return
                }
            }
            // A successful result completes with the saved state and no error; an AuthException
            // completes with a null state and the exception.
            10 -> {
                val controller = firstArg as DialogController
                val request = secondArg as AuthRequest
                val savedInstanceState = thirdArg as Bundle?
                try {
                    controller.processResult(request, savedInstanceState)
                    controller.complete(request, savedInstanceState, null)
                } catch (e: AuthException) {
                    controller.complete(request, null, e)
                }
            }
            11 -> {
                val thisServer = firstArg as ViewHolderWrapper
                val callback = secondArg as CallCallback
                val response = thirdArg as retrofit2.Response<*>
                // A call canceled after its response arrived is reported as a failure with an
                // IOException("Canceled") rather than as the response.
                val call = thisServer.secondary as CallbackExecutor
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            12 -> {
                val server = firstArg as ViewHolderWrapper
                val callback = secondArg as CallCallback
                val error = thirdArg as Throwable?
                callback.onFailure(server.secondary as CallbackExecutor, error)
            }
            // Ends the view's transition in the container before telling the callback, so the
            // callback sees the transition already finished.
            13 -> {
                val manager = firstArg as TransitionHost
                val view = secondArg as View
                val callback = thirdArg as TransitionCallback
                manager.container.endViewTransition(view)
                callback.complete()
            }
            14 -> {
                // The web screen's executeAction body, run on the main thread while the caller waits.
                (firstArg as DynamicScreenWebView).executeActionSafely(secondArg as Action)
                (thirdArg as CountDownLatch).countDown()
            }
            // Loads emoji font metadata. A device without a font provider throws here; that and
            // any other throwable are reported to the client, and the executor is shut down.
            15 -> {
                val factoryClient = firstArg as EmojiLoaderTask
                val client = secondArg as FontLoadClient
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    val config = FontProviderConfig.forContext(factoryClient.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as FontMetadataLoader
                    // The executor is set under the loader's lock, so another thread reading it
                    // under the same lock sees the new value.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(LoadCallback(client, executor))
                } catch (tr: Throwable) {
                    client.onFailed(tr)
                    executor.shutdown()
                }
            }
            16 -> {
                decodeCover()
            }
            17 -> {
                val registrar = firstArg as ReflectiveListenerRegistrar
                val wrapper = secondArg as ReflectiveWrapper
                val callback = thirdArg as Runnable
                // Does nothing once the registrar class has been marked as crashing. Otherwise it
                // builds a proxy of the listener interface and passes it to the register method
                // together with the wrapper's target. Any throwable is handed to CrashShield under
                // the registrar class.
                if (!CrashShield.crashingObjects.contains(ReflectiveListenerRegistrar::class.java)) {
                    try {
                        val listenerClass = registrar.listenerClass
                        val proxy = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf<Class<*>>(listenerClass),
                            ListenerInvocationHandler(registrar, wrapper, callback))
                        ReflectionUtils.invokeMethod(registrar.ownerClass, registrar.getInstance(), registrar.registerMethod,
                            arrayOf<Any?>(wrapper.target, proxy))
                    } catch (tr: Throwable) {
                        CrashShield.handleThrowable(ReflectiveListenerRegistrar::class.java, tr)
                    }
                }
            }
            18 -> {
                val registrar = firstArg as ReflectiveQueryRegistrar
                val wrapper = secondArg as ReflectiveWrapper
                val callback = thirdArg as Runnable
                // Follows the same guard and error handling as case 17, but the proxy's handler
                // receives the wrapper and callback as an array, and the query method takes the
                // converted wrapper and the proxy.
                if (!CrashShield.crashingObjects.contains(ReflectiveQueryRegistrar::class.java)) {
                    try {
                        val listenerClass = registrar.listenerClass
                        val handlerArgs = arrayOf<Any?>(wrapper, callback)
                        val proxy = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf<Class<*>>(listenerClass),
                            QueryInvocationHandler(registrar, handlerArgs, 1))
                        ReflectionUtils.invokeMethod(registrar.ownerClass, registrar.getInstance(), registrar.queryMethod,
                            arrayOf<Any?>(registrar.toArgument(wrapper), proxy))
                    } catch (tr: Throwable) {
                        CrashShield.handleThrowable(ReflectiveQueryRegistrar::class.java, tr)
                    }
                }
            }
            19 -> {
                val handler = firstArg as ReferrerStringHandler
                val referrer = secondArg as String
                val signal = thirdArg as CompletionSignal
                // The completion signal fires only after the handler returns, so anyone waiting on
                // it sees the referrer already handled; case 20 follows the same order.
                handler.handle(referrer)
                signal.signal()
            }
            20 -> {
                val handler = firstArg as InstallReferrerHandler
                val details = secondArg as ReferrerDetails
                val signal = thirdArg as CompletionSignal
                handler.handle(details)
                signal.signal()
            }
            21 -> {
                val newState = firstArg as PreferenceStoreState?
                val subscriptionStoreStoreDescriptor = secondArg as StoreStateHolder
                val listener = thirdArg as StoreStateListener
                // On REFRESH every stored preference is copied into the state holder before the
                // listener hears of it; the listener is notified for any state, null included.
                if (newState == StoreStates.REFRESH) {
                    subscriptionStoreStoreDescriptor.updateAll(((subscriptionStoreStoreDescriptor.source as StoreSource).store as PreferenceStore).getAll())
                }
                listener.onStateChanged(newState)
            }
            22 -> {
                val processor = firstArg as LyricsProcessor
                val songId = secondArg as String
                val state = thirdArg as LyricsState
                val requested = processor.requested
                // Once a song id is in requested, later states for it are ignored here. A
                // generating state adds the id, marks it generating and dispatches one generation
                // action; any other state is only recorded.
                if (!requested.contains(songId)) {
                    val generating = LyricsGenerating
                    if (state == generating) {
                        if (requested.add(songId)) {
                            processor.updateState(songId, generating)
                            SongRepository.dispatch(processor.store, GenerateLyricsAction(songId))
                        }
                    } else {
                        processor.updateState(songId, state)
                    }
                }
            }
            23 -> {
                refreshState()
            }
            24 -> {
                val picker = firstArg as PeriodPicker
                val selection = secondArg as android.util.Pair<*, *>
                val source = thirdArg as SelectionSource
                (picker.host.viewModel as PeriodSelectionModel).selectPeriod(selection.first as Int?, selection.second as PeriodId, source)
            }
            25 -> {
                attemptAuth()
            }
            26 -> {
                dispatchPages()
            }
            27 -> {
                dispatchItems()
            }
            28 -> {
                clearCache()
            }
            else -> {
                // Any caseId without its own branch lands here: each missing instrument file of
                // the demo track is downloaded in StemsType order, and progress is posted after
                // every instrument.
                val repository = firstArg as DemoTrackRepository
                val track = secondArg as DemoTrack
                val callbackId = thirdArg as String
                val handler = repository.handler
                var index = 0
                var allDownloaded = true
                // Download each missing instrument file, reporting progress after every instrument
                for (instrument in StemsType.values()) {
                    val file = repository.getInstrumentFile(track, instrument)
                    // Files that already exist are skipped but still count toward progress.
                    if (!file.exists()) {
                        val filename = track.stemSuffixes.getValue(instrument) as String
                        val tempFilePath = MiscUtils.join(file.path, ".tmp")
                        val tempFile = File(tempFilePath)
                        // Data is written to a temp path and renamed onto the target only after a
                        // full copy, so a partly written file never sits at the instrument path;
                        // the finally block removes any leftover temp file.
                        val downloaded = try {
                            val builder = Request.Builder()
                            // The base comes from the system property if set, or the built-in
                            // default otherwise, and the file name is appended directly to it.
                            builder.url(System.getProperty(DEMO_FILES_URL_PROPERTY, "https://cdn.example/raw_files/") + filename)
                            val request = builder.build()
                            val client = repository.network.client.value as OkHttpClient
                            val response = client.newCall(request).execute()
                            val copied = response.use {
                                val body = it.body
                                // A non-success status or a missing body counts as a failed
                                // download; use closes the response on both paths.
                                if (!it.isSuccessful || body == null) {
                                    false
                                } else {
                                    file.parentFile?.mkdirs()
                                    body.source().inputStream().use { input ->
                                        FileOutputStream(tempFile).use { output ->
                                            input.copyTo(output)
                                        }
                                    }
                                    true
                                }
                            }
                            copied && tempFile.renameTo(file)
                        } catch (e: IOException) {
                            false
                        } finally {
                            tempFile.delete()
                        }
                        // The first failure stops the loop, so neither that instrument nor any
                        // later one reports progress.
                        if (!downloaded) {
                            allDownloaded = false
                            break
                        }
                    }
                    // Progress is the share of instruments handled so far. With four types, the
                    // second one gives (1 + 1.0) / 4 = 0.5.
                    val progress = (index + 1.0f) / StemsType.values().size
                    handler.post(ProgressRunnable(repository, track, progress))
                    index++
                }
                // Completion is posted after the loop ends or breaks, carrying false if any
                // download failed.
                handler.post(CompletionRunnable(repository, callbackId, allDownloaded))
            }
        }
    }

    companion object {
        /** System property that points the demo-track downloads at another host; ends with '/'. */
        const val DEMO_FILES_URL_PROPERTY = "stems.demo_files_url"
    }
}
