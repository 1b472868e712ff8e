/*
 * Runs one queued action chosen by an integer code, on up to two untyped objects that run() casts
 * back to the types that action expects. Every constructor passes through the primary one. The
 * two-argument form sets a flag that sends run() to a separate small table of one-object actions.
 * The two-object actions include crash-report user ids and non-fatal events, stems-project state
 * and analytics, authentication and credential callbacks, thread setup, view swaps with a delayed
 * cleanup that posts a second instance, listener fan-out, advertising and app set id logging, and
 * playback-state reconciliation. Callers must pair each code with objects of the matching types,
 * because a mismatch only fails with a ClassCastException when run() executes.
 */
package unnamed

import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import com.ralvalor.android.sdk.ds3_embedded_ui.internal.ds3_ui_20241016_first_xp_view.Ds3Ui20241016FirstXpView
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebViewPresenter
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

/**
 * Runs one of several deferred actions, selected by [kind], on the objects held in [first] and [second].
 */
class TaskRunnable(kind: Int, first: Any?, second: Any?) : Runnable {
    /**
     * Picks the branch in run(). The same number means a different action depending on whether the
     * one-object constructor set single.
     */
    @JvmField
    val kind: Int
    /**
     * Cast in run() to whatever the chosen kind expects. A null value is only accepted where that
     * branch casts to a nullable type.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(crashCallerHost: CrashReportHost, th: Throwable) : this(1, crashCallerHost, th) {
        val emptyMap: MutableMap<String?, String?> = Collections.emptyMap<String?, String?>()
    }

    /**
     * The kind comes last here while the target and string become first and second, so
     * TaskRunnable(presenter, message, 21) builds the same task as TaskRunnable(21, presenter,
     * message).
     */
    constructor(target: Any?, str: String?, kind: Int) : this(kind, target, str)

    /**
     * Builds a kind 15 task that, in the two-object table, removes entry from entries and applies
     * the entry's final view state.
     */
    constructor(entries: ArrayList<*>, entry: ViewAnimationEntry, controller: EffectsController) : this(15, entries, entry)

    /**
     * One-object form: kind 2 wraps a runnable queued by SequentialExecutor, kind 15 is
     * AdCacheManager's reconnect task.
     */
    constructor(kind: Int, target: Any?) : this(kind, target, null) {
        // This runs after the primary constructor and the property initializers, so the false
        // initializer of single cannot overwrite it.
        single = true
    }

    /**
     * Stays false for every constructor except the two-argument one, and run() checks it before
     * anything else.
     */
    private var single = false

    init {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Delivers the event to every listener of every registered holder.
    private fun notifyListeners() {
        val registry = this.first as ListenerRegistry3
        val event = this.second as Event
        // Holds the registry list's monitor for the whole pass and, inside it, each binding's
        // primary lock, so every onEvent call runs with both locks held.
        synchronized(registry.secondary as ArrayList<*>) {
            for (item in registry.secondary as ArrayList<*>) {
                val binding = (item as ListenerHolder).binding
                synchronized(binding.primary) {
                    for (listener in binding.secondary as CopyOnWriteArrayList<EventListener>) {
                        listener.onEvent(event)
                    }
                }
            }
        }
    }

    override fun run() {
        // This check comes first because kinds 2 and 15 also exist in the two-object table, where
        // they mean something else.
        if (single) {
            when (this.kind) {
                2 -> (this.first as Runnable).run()
                // Looks up a public no-argument connect method by reflection when the task runs. A
                // missing method throws NoSuchMethodException, and any exception thrown by connect
                // arrives wrapped in InvocationTargetException.
                15 -> this.first!!.javaClass.getMethod("connect").invoke(this.first)
                else -> throw IllegalStateException("kind " + this.kind)
            }
            return
        }
        // This is the two-object table. Any kind not listed here, including negative values, falls
        // to the final branch.
        when (this.kind) {
            0 -> {
                val crashCallerHost = this.first as CrashReportHost
                val userId = this.second as String?
                val store = crashCallerHost.controller.metadata
                // The id passes through StringLimits.truncate with limit 1024 before the
                // comparison, so the stored value and the compared value have the same form.
                val sanitized = StringLimits.truncate(1024, userId)
                val reference = store.userId as AtomicMarkableReference<String?>
                // The compare and the set happen under the reference's monitor, so two concurrent
                // updates cannot both act on the old value. The set stores the new id with its
                // mark set to true.
                synchronized(reference) {
                    val current = (store.userId as AtomicMarkableReference<String?>).reference
                    if (sanitized == current) {
                        // Kotlin's == treats two nulls as equal, so an unchanged id, null
                        // included, returns here and no write task is submitted.
                        return
                    }
                    (store.userId as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                ((store.worker as WorkerHolder).worker as SerialWorker).submit(UserIdWriteTask(6, store))
            }
            1 -> {
                val crashCallerHost = this.first as CrashReportHost
                val th = this.second as Throwable
                // The time is read once, at the start of the task. It is then converted to whole
                // seconds by integer division, so 5432109 ms becomes 5432 s.
                val currentTimeMillis = System.currentTimeMillis()
                val emptyMap: MutableMap<String?, String?> = Collections.emptyMap<String?, String?>()
                val controller = crashCallerHost.controller
                val currentThread = Thread.currentThread()
                val handler = controller.crashHandler
                // Nothing is persisted while the crash handler reports that it is handling a
                // crash. A null handler counts as not handling one.
                if (handler == null || !handler.isHandlingCrash.get()) {
                    val timestampSeconds = currentTimeMillis / 1000
                    val sessionId = controller.currentSessionId()
                    // Without an open session the event is dropped with a warning and is not
                    // persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, emptyMap)
                        // Level 2 is Log.VERBOSE, so the message string is only built when verbose
                        // logging is enabled for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append("Persisting non-fatal event for session ")
                            stringBuilder.append(sessionId)
                            Log.v("FirebaseCrashlytics", stringBuilder.toString(), null)
                        }
                        // The event is persisted with the type "error" and a final false flag, and
                        // the empty map leaves EventMetadata with no extra entries.
                        controller.reportStore.persistEvent(th, currentThread, "error", metadata, false)
                    }
                }
            }
            2 -> {
                val createStemsController = this.first as CreateStemsController
                val projectInfo = this.second as ProjectInfo
                // The flag suppresses exactly one project: it is cleared and nothing else happens,
                // so the next kind 2 task goes through.
                if (createStemsController.ignoreNextProject) {
                    createStemsController.ignoreNextProject = false
                } else {
                    // The state changes to SongPending before the create action is dispatched and
                    // before any analytics are logged.
                    createStemsController.updateState(SongPending(projectInfo))
                    SongRepository.dispatch(createStemsController.songRepository, CreateStemsAction(CreateStemsParams(projectInfo.uri.toString(), projectInfo.title, projectInfo.source)))
                    val analyticsLogger = createStemsController.analytics
                    val artist = projectInfo.artist ?: ""
                    // Gives fractional seconds, so 95500 ms becomes 95.5f, which is later sent as
                    // the string "95.5".
                    val duration = projectInfo.durationMs / 1000.0f
                    // When no extension is known for the mime type, the extension is sent as an
                    // empty string.
                    val fileExtensionFromMediaInfo = MimeTypeMap.getSingleton().getExtensionFromMimeType(projectInfo.mimeType) ?: ""
                    // Converts to decimal megabytes: 2500000 bytes gives 2.5, which is formatted
                    // below as "2.500".
                    val sizeMegabytes = projectInfo.sizeBytes / 1E06
                    // The mapping goes by ordinal, so reordering the source enum changes which
                    // analytics value each source gets. Any ordinal above 4 throws.
                    val sourceType = when (projectInfo.source.ordinal) {
                        0 -> AnalyticsSourceType.EXTERNAL_INTENT
                        1 -> AnalyticsSourceType.FILES
                        2 -> AnalyticsSourceType.GALLERY
                        3 -> AnalyticsSourceType.RECORD
                        4 -> AnalyticsSourceType.URL
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val title = projectInfo.title
                    val tracker = analyticsLogger.tracker
                    val durationText = duration.toString()
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is.
                    val sizeText = String.format(Locale.US, "%.3f", sizeMegabytes)
                    val trackSource = when (sourceType) {
                        AnalyticsSourceType.EXTERNAL_INTENT -> AnalyticsTrackSource.EXTERNAL_INTENT
                        AnalyticsSourceType.FILES -> AnalyticsTrackSource.FILES
                        // GALLERY is reported as CAMERA_ROLL, while the other sources keep their
                        // own names.
                        AnalyticsSourceType.GALLERY -> AnalyticsTrackSource.CAMERA_ROLL
                        AnalyticsSourceType.RECORD -> AnalyticsTrackSource.RECORD
                        AnalyticsSourceType.URL -> AnalyticsTrackSource.URL
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val json = JSONObject()
                    json.put("source", trackSource.value)
                    json.put("artist", artist)
                    json.put("title", title)
                    // album_name is always sent empty, and separation_type is always "splits".
                    json.put("album_name", "")
                    json.put("duration", durationText)
                    json.put("file_extension", fileExtensionFromMediaInfo)
                    json.put("file_size", sizeText)
                    json.put("separation_type", "splits")
                    tracker.backend.logEvent("track_separated", json)
                    createStemsController.events.tryEmit(
                        ProjectEvent(CreateStemsController.buildProjectPayload(projectInfo))
                    )
                }
            }
            3 -> {
                val controller = this.first as CreateStemsController
                val projectStateHolder = this.second as CreateStemsState
                // Listeners are notified only when the state actually changes under equals, so
                // posting the same state again does nothing.
                if (controller.state != projectStateHolder) {
                    controller.state = projectStateHolder
                    for (item in controller.stateListeners) {
                        val listener = item as ProjectStateListener
                        // A listener of kind 0 recomputes every derived UI value from the
                        // controller's new state. Any other kind launches a refresh block in its
                        // view model's scope.
                        when (listener.kind) {
                            0 -> {
                                val viewModelBinder = listener.target as ViewModelBinder
                                viewModelBinder.headerState.setValue(viewModelBinder.computeHeader())
                                viewModelBinder.messageState.setValue(viewModelBinder.computeMessage())
                                val sv = viewModelBinder.pendingStatusState
                                val projectInfoAndDownloadStatus = viewModelBinder.controller.state
                                // The pending status holds the project info only while the state
                                // is SongPending. Any other state sets it to null.
                                val songPending = projectInfoAndDownloadStatus as? SongPending
                                sv.setValue(songPending?.info)
                                viewModelBinder.progressState.setValue(viewModelBinder.computeProgress())
                                viewModelBinder.actionState.setValue(viewModelBinder.computeAction())
                                viewModelBinder.refresh()
                            }
                            else -> {
                                val viewModel = listener.target as TrackSelectionViewModel
                                CoroutineLauncher.launch(
                                    Scopes.viewModelScope(viewModel),
                                    null,
                                    StemsRefreshBlock(viewModel, null, 1),
                                    3
                                )
                            }
                        }
                    }
                }
            }
            // Kinds 4 to 6 deliver to a ResultCallbackHolder's callback, and kinds 8 to 11 to a
            // ResultCallbackHolderAlt's. A success hands over the AuthResult, and each failure
            // form hands over an error.
            4 -> {
                val holder = this.first as ResultCallbackHolder
                val authResult = this.second as AuthResult
                holder.callback().onResult(authResult)
            }
            5 -> {
                val holder = this.first as ResultCallbackHolder
                val taskResult = this.second as TaskResult
                // Only the TaskResult's error is forwarded, not the result itself.
                holder.callback().onFailure(taskResult.error)
            }
            6 -> {
                val holder = this.first as ResultCallbackHolder
                val authError = this.second as AuthError
                holder.callback().onFailure(authError)
            }
            // The second object is passed on without a cast.
            7 -> (this.first as CredentialCallback).deliver(this.second)
            8 -> {
                val holderAlt = this.first as ResultCallbackHolderAlt
                val taskResult = this.second as TaskResult
                holderAlt.callback().onFailure(taskResult.error)
            }
            9 -> {
                val holderAlt = this.first as ResultCallbackHolderAlt
                val authResult = this.second as AuthResult
                holderAlt.callback().onResult(authResult)
            }
            10 -> {
                val holderAlt = this.first as ResultCallbackHolderAlt
                val authFailure = this.second as AuthFailure
                holderAlt.callback().onFailure(authFailure)
            }
            11 -> {
                val holderAlt = this.first as ResultCallbackHolderAlt
                val authError = this.second as AuthError
                holderAlt.callback().onFailure(authError)
            }
            // Kinds 12 and 13 hand the callback, along with the exception or the task result, to
            // static helpers of CredentialProviderPlayServicesImpl.
            12 -> CredentialProviderPlayServicesImpl.`$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(this.first as CredentialCallback, this.second as Exception)
            13 -> CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(this.first as CredentialCallback, this.second as TaskResult)
            14 -> {
                val threadConfig = this.first as NamedThreadFactory
                val runnable = this.second as Runnable
                // The priority and the StrictMode policy are applied to the calling thread before
                // the wrapped runnable starts, so they hold for its whole run. A null policy
                // leaves the thread's current policy in place.
                Process.setThreadPriority(threadConfig.priority)
                val threadPolicy = threadConfig.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            15 -> {
                val entries = this.first as ArrayList<Any?>
                val entry = this.second as ViewAnimationEntry
                // Because of the contains check, a second task for the same entry does nothing,
                // and the final state is never applied twice.
                if (entries.contains(entry)) {
                    entries.remove(entry)
                    val view = entry.fragment.view
                    val finalState = entry.finalState
                    ViewStateApplier.apply(view, finalState)
                }
            }
            16 -> {
                val listenerRegistry = this.first as ListenerRegistry3
                val stateChange = this.second as StateChange
                (listenerRegistry.secondary as PlayerHolder).handler.handle(stateChange)
            }
            17 -> {
                val callable = this.first as Callable<*>
                val future: TaskFuture = (this.second as FutureHolder).future as SettableTaskFuture
                // Any Exception from the callable completes the future as failed. Errors are not
                // caught and propagate out of run().
                try {
                    future.setResult(callable.call())
                } catch (e: Exception) {
                    future.setFailure(e)
                }
            }
            18 -> {
                val firstXpView = this.first as Ds3Ui20241016FirstXpView
                val newView = this.second as View
                val container: ViewGroup = firstXpView.contentContainer
                // The existing children are captured before the new view is added, so the later
                // cleanup removes only them and not the new view.
                val previousViews = (0 until container.childCount).map { container.getChildAt(it) }
                container.addView(newView)
                val propertyAnimator = newView.animate()
                // The new view fades to full opacity over 300 ms, and the old views are removed
                // after 500 ms, which is 200 ms after the fade ends.
                propertyAnimator.setDuration(300L)
                propertyAnimator.alpha(1.0f)
                // Kind 19 takes the list first and the view second, the reverse of kind 18's
                // order.
                firstXpView.postDelayed(TaskRunnable(19, previousViews, firstXpView), 500L)
            }
            19 -> {
                val previousViews = this.first as ArrayList<*>
                val firstXpView = this.second as Ds3Ui20241016FirstXpView
                for (item in previousViews) {
                    val view = item as View
                    // removeView ignores a view that is no longer a child, so a view removed
                    // elsewhere during the delay causes no error.
                    firstXpView.contentContainer.removeView(view)
                }
            }
            20 -> {
                val retryCoordinator = this.first as RetryCoordinator
                val retryState = this.second as RetryState
                retryCoordinator.target.submit(retryState)
            }
            21 -> (this.first as DynamicScreenWebViewPresenter).dispatchWebMessage(this.second as String?)
            22 -> {
                val dispatcher = this.first as PayloadDispatcher
                val payload = this.second as CallbackPayload
                // Uses the same two-level locking as notifyListeners: the dispatcher's list
                // monitor for the whole pass, and each registry's lock while its callbacks run.
                synchronized(dispatcher.entries as ArrayList<*>) {
                    for (item in dispatcher.entries as ArrayList<*>) {
                        val registry = (item as CallbackEntry).registry
                        synchronized(registry.lock) {
                            for (callback in registry.callbacks as CopyOnWriteArrayList<PayloadCallback>) {
                                callback.onPayload(payload)
                            }
                        }
                    }
                }
            }
            23 -> notifyListeners()
            24 -> {
                val advertisingId = this.second as String?
                val eventLogger = this.first as EventLogger
                // A null advertising id is skipped, and nothing is logged for it.
                if (advertisingId != null) {
                    eventLogger.log("advertising_id", advertisingId)
                }
            }
            25 -> {
                val appSetIdResult = this.first as AppSetIdResult
                val eventLogger = this.second as EventLogger
                // A success logs the scope and the id as JSON. A failure logs a reason name chosen
                // by ordinal: 0 is timeout, 1 is interrupted, 2 is other. The unknown singleton
                // logs nothing, and any other subtype throws.
                if (appSetIdResult is AppSetIdSuccess) {
                    val json = JSONObject()
                    json.put("app_set_scope", appSetIdResult.scope)
                    json.put("app_set_id", appSetIdResult.id)
                    eventLogger.log("event_kit#gms#app_set_id_info_succeeded", json.toString())
                } else if (appSetIdResult is AppSetIdFailure) {
                    val reasonName = when (appSetIdResult.reason.ordinal) {
                        0 -> "timeout"
                        1 -> "interrupted"
                        2 -> "other"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val json = JSONObject()
                    json.put("reason", reasonName)
                    eventLogger.log("event_kit#gms#app_set_id_info_failed", json.toString())
                } else if (appSetIdResult != AppSetIdUnknown.instance) {
                    throw NoWhenBranchMatchedException()
                }
            }
            26 -> {
                val audioSessionHolder = this.first as AudioSessionHolder
                val audioUpdateMessage = this.second as PlaybackUpdate
                // Each update acknowledges some pending operations, and only the update that
                // brings the count to zero is applied. For example, 3 pending operations and an
                // update with 1 acknowledgement leave 2, so the update only records its
                // discontinuity.
                audioSessionHolder.pendingOperationAcks -= audioUpdateMessage.operationAcks
                val num = audioSessionHolder.pendingOperationAcks
                if (audioUpdateMessage.positionDiscontinuity) {
                    // A later discontinuity overwrites the reason of an earlier one, and the flag
                    // stays set until an update is applied.
                    audioSessionHolder.pendingDiscontinuityReason = audioUpdateMessage.discontinuityReason
                    audioSessionHolder.pendingDiscontinuity = true
                }
                if (num == 0) {
                    val mediaSourceRefreshInfo = audioUpdateMessage.playbackInfo as PlaybackState
                    val newTimeline = mediaSourceRefreshInfo.timeline
                    val wasEmpty = audioSessionHolder.playbackState.timeline.isEmpty()
                    var windowIndex = -1
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index and the masking position.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        audioSessionHolder.maskingWindowIndex = -1
                        audioSessionHolder.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline is split into one timeline per media source. checkState
                        // fails if the two counts differ.
                        val periodTimelines: List<Any?> = Arrays.asList(*(newTimeline as ConcatenatedTimeline).timelines)
                        Checks.checkState(periodTimelines.size == audioSessionHolder.mediaSources.size)
                        for (index in periodTimelines.indices) {
                            (audioSessionHolder.mediaSources[index] as MediaSourceEntry).timeline =
                                periodTimelines[index] as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = true
                    // Kept unchanged, together with windowIndex -1, when no changed discontinuity
                    // is found.
                    var discontinuityPositionUs: Long = -9223372036854775807L
                    if (audioSessionHolder.pendingDiscontinuity) {
                        val bothEmpty = mediaSourceRefreshInfo.timeline.isEmpty() && audioSessionHolder.playbackState.timeline.isEmpty()
                        val samePeriod =
                            mediaSourceRefreshInfo.periodId.equalsIgnoreNextAdGroup(audioSessionHolder.playbackState.periodId)
                        val samePosition =
                            mediaSourceRefreshInfo.discontinuityStartPositionUs == audioSessionHolder.playbackState.positionUs
                        // A discontinuity is reported unless both timelines are empty, or unless
                        // the period matches (ignoring the next ad group) and the start position
                        // equals the current position.
                        val changed = !(bothEmpty || (samePeriod && samePosition))
                        if (changed) {
                            windowIndex = audioSessionHolder.currentWindowIndex()
                            // Ad periods and empty timelines use the raw start position. Otherwise
                            // the period's offset in its window is added, so a start of 2000000 us
                            // with an offset of 500000 us gives 2500000 us.
                            if (newTimeline.isEmpty() || mediaSourceRefreshInfo.periodId.isAd()) {
                                discontinuityPositionUs = mediaSourceRefreshInfo.discontinuityStartPositionUs
                            } else {
                                val mediaPeriodId = mediaSourceRefreshInfo.periodId
                                val startPositionUs = mediaSourceRefreshInfo.discontinuityStartPositionUs
                                val period = audioSessionHolder.period
                                // The return value is ignored and the offset is read from period
                                // afterwards, so this call is relied on to fill that shared
                                // object.
                                newTimeline.getPeriodByUid(mediaPeriodId.periodUid, period)
                                val positionUs = startPositionUs + period.positionInWindowUs
                                discontinuityPositionUs = positionUs
                            }
                        }
                        positionDiscontinuity = changed
                    } else {
                        positionDiscontinuity = false
                    }
                    // The flag is cleared whether or not a discontinuity was reported, so the next
                    // batch of acknowledgements starts without one.
                    audioSessionHolder.pendingDiscontinuity = false
                    audioSessionHolder.updatePlaybackInfo(
                        mediaSourceRefreshInfo,
                        1,
                        positionDiscontinuity,
                        audioSessionHolder.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        windowIndex
                    )
                }
            }
            27 -> {
                val fragmentName = this.second as String
                val violation = this.first as PolicyViolation
                // Logs the violation with the fragment name, then throws it on the thread that
                // runs this task, where it ends that task with the violation.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                throw violation
            }
            28 -> {
                val actionBinding = this.first as ListenerRegistry3
                val actionResult = this.second as String
                (actionBinding.primary as ActionMessageSink).emit(ActionMessage(actionResult))
                // The action message is emitted before the request result is sent, and the result
                // always carries true as its third argument.
                val requestHolder = actionBinding.secondary as RequestHolder
                val requestKey = requestHolder.key as String?
                val requestValue = requestHolder.value as String?
                val sink = requestHolder.sink as RequestResultSink
                val requestResult = RequestResult(requestKey, requestValue, true)
                sink.dispatchResult(requestResult)
            }
            else -> {
                // Each pair's consumer first receives its outcome. Then every pending runnable of
                // the queue runs on this thread, in list order.
                val pairs = this.first as ArrayList<*>
                val taskQueue = this.second as TaskQueue
                for (item in pairs) {
                    val pair = item as Pair<*, *>
                    (pair.first as ResultConsumer).accept(pair.second as TaskOutcome)
                }
                for (item in taskQueue.pendingRunnables) {
                    (item as RunnableTask).runnable.run()
                }
            }
        }
    }
}
