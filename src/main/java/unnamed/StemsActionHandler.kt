/*
 * Turns action-queue events into updates on one of three targets, with every entry point first
 * branching on `type` and casting `target` to match. Readiness and bulk-dispatch calls change only
 * the stemification controller's per-project statuses, while finished-job results can also edit
 * persisted tracks, post events, log analytics or schedule retries. In the stemification branch
 * the `statuses` map (keyed by project id), the `projectSources` map and the storage track list
 * are shared across actions. A creation result writes a project's source, and a later download
 * result consumes it to tag the stored track. A remote list refresh then reconciles all three
 * against the server's answer.
 */
package unnamed

import java.io.File
import org.json.JSONObject

// `type` selects the target: 0 = CreateStemsController, 1 = LyricsProcessor, anything else = StemificationController.
class StemsActionHandler(
    val type: Int,
    val target: Any,
) : ActionSink {

    /**
     * Marks the project of the action now in progress so the UI can show it as running. Only the
     * stemification target reacts; the create and lyrics targets ignore this call.
     */
    override fun dispatchReady() {
        when (type) {
            0, 1 -> {}
            else -> {
                // The cast fails with ClassCastException if `type` is neither 0 nor 1 and `target`
                // is not a StemificationController.
                val controller = target as StemificationController
                val statuses = controller.statuses
                // Reads only the repository's current action, so a null current action (nothing
                // running) falls into the no-op branch.
                when (val action = controller.songRepository.currentAction) {
                    null, is CreateStemsAction, is UnknownAction -> {}
                    is GenerateLyricsAction, NoopAction -> {}
                    is MigrateStemsProjectsAction -> {}
                    is UpdateStemsAction -> {}
                    is DownloadStemsProject -> {
                        // A project with no entry in `statuses` is left alone and the method
                        // returns without logging anything.
                        val status = statuses[action.projectId] ?: return
                        // The status is set through `controller.setStatus` keyed by the stored
                        // status id, not by the action's own id field.
                        controller.setStatus(status.id, StatusDownloading)
                    }

                    is GetStemsAction -> {
                        val status = statuses[action.songId] ?: return
                        controller.setStatus(status.id, FlagState)
                    }

                    else -> ErrorLog.noBranchMatched()
                }
            }
        }
    }

    /**
     * Resets the status of every queued action's project to StatusNone, undoing the in-progress
     * marks that dispatchReady sets for downloads and stem fetches.
     */
    override fun dispatchAll() {
        when (type) {
            0, 1 -> {}
            else -> {
                val controller = target as StemificationController
                val statuses = controller.statuses
                // Iterates over a copy of the action queue, so setStatus side effects that change
                // the queue cannot disturb the loop.
                for (action in controller.songRepository.actions.toList()) {
                    when (action) {
                        is CreateStemsAction, is UnknownAction -> {}
                        is GenerateLyricsAction, NoopAction -> {}
                        is MigrateStemsProjectsAction -> {}
                        is UpdateStemsAction -> {}
                        is DownloadStemsProject -> {
                            // A queued action whose project has no status is skipped, and later
                            // actions are still reset.
                            val status = statuses[action.projectId] ?: continue
                            // Only DownloadStemsProject and GetStemsAction entries are reset;
                            // every other known action type is passed over.
                            controller.setStatus(status.id, StatusNone)
                        }

                        is GetStemsAction -> {
                            val status = statuses[action.songId] ?: continue
                            controller.setStatus(status.id, StatusNone)
                        }

                        else -> {
                            // An unrecognised action stops the whole loop, so later queued actions
                            // keep their current statuses.
                            ErrorLog.noBranchMatched()
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a finished job's result. The outcome depends on both the target (`type`) and the
     * action kind, and each branch switches on ActionFailure, ActionSuccess and
     * ActionJobResultPostponed, logging any other result.
     */
    override fun onJobFinished(action: StemsAction, result: ActionResult) {
        when (type) {
            0 -> {
                val controller = target as CreateStemsController
                when (action) {
                    is UnknownAction,
                    is DownloadStemsProject,
                    is GenerateLyricsAction,
                    NoopAction,
                    is MigrateStemsProjectsAction,
                    is GetStemsAction,
                    is UpdateStemsAction,
                        -> {}

                    is CreateStemsAction -> {
                        // Only CreateStemsAction results matter to the create controller; every
                        // other action kind is ignored.
                        val params = action.params
                        val state = controller.state
                        // A result that arrives when the controller is no longer waiting on a song
                        // (state is not SongPending) is dropped.
                        val songPending = state as? SongPending ?: return
                        val songInfo = songPending.info
                        // The result must belong to the pending song: params.id is compared with
                        // the song uri's string form, so a late result for an earlier song is
                        // ignored.
                        if (params.id != songInfo.uri.toString()) return

                        when (result) {
                            is ActionFailure -> {
                                // A failure re-posts a creation event at the
                                // CREATING_REMOTE_STEMS_PROJECT step rather than an error event,
                                // naming the song and project name from the request.
                                controller.post(
                                    CreatingStemsProjectEvent(
                                        params.name, songInfo, CreationStep.CREATING_REMOTE_STEMS_PROJECT,
                                    )
                                )
                            }

                            is ActionSuccess -> {
                                val resultData = result.data
                                // Success is applied only when the payload is StemsResultData; any
                                // other payload falls through to the report below and changes
                                // nothing.
                                if (resultData is StemsResultData) {
                                    val idStemsProject = resultData.id
                                    val songToCreate = songInfo

                                    // The executor task is queued only when the song has a
                                    // thumbnail path; without one no task is scheduled for the new
                                    // project id.
                                    if (songToCreate.thumbnailPath != null) {
                                        controller.executor.execute(
                                            DispatchTask(
                                                9, controller,
                                                idStemsProject, songToCreate
                                            )
                                        )
                                    }
                                    // The finished event is posted before the created-projects
                                    // record is updated, so observers of the event may still see
                                    // the old count.
                                    controller.post(CreateStemsFinished)
                                    val createdProjects = controller.createdProjects
                                    // The record is updated in three steps: the count rises by
                                    // one, the id is appended, and save() persists both before
                                    // listeners hear of it. For example, a count of 2 with ids [a,
                                    // b] becomes 3 with [a, b, c].
                                    createdProjects.createdCount++
                                    createdProjects.createdIds.add(idStemsProject)
                                    createdProjects.save()
                                    // Listeners are notified over a copy, so a listener that
                                    // unregisters itself during onChanged does not break
                                    // iteration.
                                    for (listener in createdProjects.listeners.toList()) {
                                        listener.onChanged()
                                    }
                                    return
                                }
                                // Reached only when a success payload is not StemsResultData; the
                                // pending state is left untouched.
                                DebugLog.report("actionJobResult.Succeeded.data format not supported : $resultData")
                            }

                            // Postponement is only reported for creation; the controller stays in
                            // SongPending and nothing is rescheduled.
                            ActionJobResultPostponed -> {
                                DebugLog.report(
                                    "ActionJobResult.Postponed not supported " +
                                            "for CreateStemsProjectActionFinished"
                                )
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    else -> ErrorLog.noBranchMatched()
                }
            }

            1 -> {
                val processor = target as LyricsProcessor
                // The lyrics target handles only GenerateLyricsAction; results for other actions
                // are ignored without logging.
                if (action is GenerateLyricsAction) {
                    val projectId = action.projectId
                    when (result) {
                        is ActionFailure -> {
                            // Removing the id from `requested` on failure lets the same project be
                            // requested again; clearPending empties this set entirely.
                            processor.requested.remove(projectId)
                            processor.updateState(projectId, LyricsResultFailed)
                            val events = processor.analytics
                            val payload = JSONObject()
                            payload.put("success", false)
                            // The analytics event name is shared by failure and success, and only
                            // the boolean "success" field tells them apart.
                            events.tracker.backend.logEvent("lyrics_processing_done", payload)
                        }

                        ActionJobResultPostponed -> {
                            // A postponed job is retried by posting a LyricsRetryTask on the
                            // processor's handler after 5000 ms. The id stays in `requested`
                            // meanwhile, so the project still counts as in flight.
                            processor.handlerHolder.handler.postDelayed(LyricsRetryTask(processor, projectId, 1), 5000L)
                        }

                        is ActionSuccess -> {
                            // On success the id leaves `requested` before the follow-up task is
                            // queued on the store's executor, then the success event is logged.
                            processor.requested.remove(projectId)
                            processor.store.executor.execute(LyricsRetryTask(processor, projectId, 0))
                            val events = processor.analytics
                            val payload = JSONObject()
                            payload.put("success", true)
                            events.tracker.backend.logEvent("lyrics_processing_done", payload)
                        }

                        else -> ErrorLog.noBranchMatched()
                    }
                }
            }

            else -> {
                // The stemification branch fetches the controller's shared collections once, and
                // every action case below reads or writes them.
                val controller = target as StemificationController
                // Maps a new project id to the audio source it was created from. It is filled on
                // creation success and consumed by `remove` when the download succeeds.
                val pendingExternalFiles = controller.projectSources
                val persistCache = controller.storage
                val taskListeners = controller.listeners
                val mutableStatuses = controller.statuses

                when (action) {
                    is UnknownAction, is GenerateLyricsAction -> {}
                    is CreateStemsAction -> {
                        val source = action.params.source
                        when (result) {
                            is ActionFailure -> {}
                            ActionJobResultPostponed -> {
                                DebugLog.report("ActionJobResult.Postponed not supported for CreateStemsProjectActionFinished")
                            }

                            is ActionSuccess -> {
                                val resultData = result.data
                                if (resultData is StemsResultData) {
                                    val projectId = resultData.id
                                    // The source is recorded and the status stored before the list
                                    // changes, so listeners notified below can already look both
                                    // up for the new id.
                                    pendingExternalFiles[projectId] = source
                                    // toProjectStatus builds the stored status from the server
                                    // payload, and the map entry is replaced if the id already
                                    // exists.
                                    mutableStatuses[projectId] = toProjectStatus(resultData)
                                    val currentList = controller.state
                                    // Appends the new id while keeping the list's kind: Empty
                                    // becomes Static with one id, while Static and Dynamic keep
                                    // their type. For example, Static [a, b] plus c gives Static
                                    // [a, b, c].
                                    val newList = when (currentList) {
                                        StemsListEmpty -> StemsListStatic(
                                            SingletonListHelper.singletonList(projectId)
                                        )

                                        is StemsListStatic -> {
                                            val combined =
                                                currentList.ids() +
                                                        SingletonListHelper.singletonList(projectId)
                                            StemsListStatic(combined)
                                        }

                                        is StemsListDynamic -> {
                                            val combined =
                                                currentList.ids() +
                                                        SingletonListHelper.singletonList(projectId)
                                            StemsListDynamic(combined)
                                        }

                                        else -> {
                                            // An unrecognised list state aborts before the list is
                                            // replaced, listeners are called or onProjectCreated
                                            // runs, although the source and status written above
                                            // stay in place.
                                            ErrorLog.noBranchMatched()
                                            return
                                        }
                                    }
                                    // Listeners run after the state swap so they read the list
                                    // that already includes the new project.
                                    controller.state = newList
                                    for (listener in taskListeners) {
                                        (listener as () -> Unit)()
                                    }
                                    // onProjectCreated runs last, after the list and listeners
                                    // already reflect the new project.
                                    controller.onProjectCreated(projectId)
                                } else {
                                    DebugLog.report("actionJobResult.Succeeded.data format not supported : $resultData")
                                }
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    is UpdateStemsAction -> {
                        when (result) {
                            is ActionFailure -> {}
                            ActionJobResultPostponed -> {
                                DebugLog.report("ActionJobResult.Postponed not supported for CreateStemsProjectActionFinished")
                            }

                            is ActionSuccess -> {
                                val resultData = result.data
                                if (resultData is StemsResultData) {
                                    // A payload whose status is StemsEmptyTag is ignored: the
                                    // stored status stays as it was and no listener is called.
                                    if (resultData.status != StemsEmptyTag) {
                                        val updatedId = resultData.id
                                        mutableStatuses[updatedId] = toProjectStatus(resultData)
                                        for (listener in taskListeners) {
                                            (listener as () -> Unit)()
                                        }
                                        return
                                    }
                                    // Returning here keeps an empty-tag payload from reaching the
                                    // format report below.
                                    return
                                }
                                DebugLog.report("actionJobResult.Succeeded.data format not supported : $resultData")
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    is MigrateStemsProjectsAction -> {
                        // The migration callback is completed with null on failure, on a size
                        // mismatch and after a successful loop. A success payload that is not a
                        // List is only reported.
                        val mergedProjectCallback = controller.migrationCallback
                        when (result) {
                            is ActionFailure -> {
                                mergedProjectCallback.complete(null)
                                return
                            }

                            is ActionSuccess -> {
                                val resultData = result.data
                                // The success payload must be a list whose elements are
                                // StemsResultData; the cast inside map throws ClassCastException
                                // for any other element.
                                if (resultData is List<*>) {
                                    val actionProjectIds = action.projectIds
                                    // New ids are paired with old ids by position, so the server's
                                    // list order must match the request order. For example,
                                    // request [a, b] and reply [x, y] migrate a to x and b to y.
                                    val newProjectIds = resultData.map { (it as StemsResultData).id }
                                    // A count mismatch aborts before any track is touched, because
                                    // positional pairing would no longer be reliable.
                                    if (actionProjectIds.size != newProjectIds.size) {
                                        mergedProjectCallback.complete(null)
                                        return
                                    }
                                    // Each pair is handled on its own, so a missing old track
                                    // skips only that pair.
                                    for ((index, oldId) in actionProjectIds.withIndex()) {
                                        val newId = newProjectIds[index]
                                        val trackList = persistCache.tracks
                                        // Storage must be INITIALIZED before its track list is
                                        // searched or modified; otherwise throwNotInitialized is
                                        // called.
                                        if (persistCache.state !== DownloadState.INITIALIZED) {
                                            persistCache.throwNotInitialized()
                                        }
                                        val existingTrack = trackList.firstOrNull { it.id == oldId }
                                        if (existingTrack == null) {
                                            // A missing track is skipped, and the remaining tracks
                                            // are still migrated.
                                            DebugLog.report("Trying to update a Track that not exist, idTrack='$oldId'")
                                            continue
                                        }
                                        // The track's position is looked up so the replacement can
                                        // go into the same slot and keep the list order.
                                        val trackPos = trackList.indexOf(existingTrack)
                                        val oldTrack = trackList[trackPos]
                                        val name = oldTrack.title
                                        val url = oldTrack.caption
                                        // A thumbnail path for the new id is computed only when
                                        // the old track had one; otherwise the new track has none.
                                        val localPath = if (oldTrack.thumbnailPath != null) persistCache.getThumbnailPath(
                                            newId
                                        ) else null
                                        // One audio entry is built for every StemsType value, each
                                        // pointing at the storage path for the new id and that
                                        // type.
                                        val tracks = StemsType.entries.map {
                                            StemsTypeEntry(persistCache.getAudioFilePath(newId, it), it)
                                        }

                                        val newTrack = SourcedTrackItem(
                                            newId, name, url,
                                            localPath, tracks.toList(), oldTrack.startAt, oldTrack.source
                                        )
                                        // The migration task is queued with both the old track and
                                        // its replacement before the in-memory list is changed.
                                        persistCache.executor.execute(
                                            TrackMigrationTask(
                                                persistCache,
                                                oldTrack, newId, newTrack
                                            )
                                        )
                                        // The old track's title, caption, startAt and source carry
                                        // over; only the id and file paths change.
                                        trackList[trackPos] = newTrack
                                        // runPendingActions is called after each replacement, so
                                        // pending storage actions run once per migrated track, not
                                        // once per batch.
                                        persistCache.runPendingActions()
                                        continue
                                    }
                                    // Reached after every pair is processed, including skipped
                                    // ones; completion carries no result value.
                                    mergedProjectCallback.complete(null)
                                    return
                                }
                                DebugLog.report("actionJobResult.Succeeded.data format not supported : $resultData")
                            }

                            ActionJobResultPostponed -> {
                                DebugLog.report("ActionJobResult.Postponed not supported for CreateStemsProjectActionFinished")
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    is DownloadStemsProject -> {
                        val projectId = action.projectId
                        // Without a stored status for the project, the download result is dropped
                        // for every outcome, including failure.
                        val projectStatus = mutableStatuses[projectId] ?: return
                        val idStemsProject = projectStatus.id
                        when (result) {
                            is ActionFailure -> {
                                // A download failure is stored as an error status with
                                // ErrorDownloadStatus, keyed by the status's own id.
                                controller.setStatus(
                                    idStemsProject,
                                    StemsErrorStatus(
                                        ErrorDownloadStatus
                                    )
                                )
                            }

                            is ActionSuccess -> {
                                val trackName = projectStatus.name
                                val previewUrl = projectStatus.previewUrl
                                val createdAt = projectStatus.createdAt
                                // `remove` both reads and consumes the recorded source. An id with
                                // no recorded source, as for projects not created in this session,
                                // maps to SYNC, and any other unmapped value aborts before storage
                                // is touched.
                                val fileSource = when (pendingExternalFiles.remove(projectId)) {
                                    null -> SourceType.SYNC
                                    AudioSourceType.EXTERNAL_INTENT -> SourceType.EXTERNAL_INTENT
                                    AudioSourceType.FILES -> SourceType.FILES
                                    AudioSourceType.GALLERY -> SourceType.GALLERY
                                    AudioSourceType.RECORD -> SourceType.RECORD
                                    AudioSourceType.URL -> SourceType.URL
                                    else -> {
                                        ErrorLog.noBranchMatched()
                                        return
                                    }
                                }
                                val trackList = persistCache.tracks

                                if (persistCache.state !== DownloadState.INITIALIZED) {
                                    persistCache.throwNotInitialized()
                                }
                                // A track is added only if storage has none with this id, so a
                                // repeated download success does not create a duplicate. The
                                // status below is still updated either way.
                                if (trackList.none { it.id == idStemsProject }) {
                                    // The path is kept only if a regular file exists there; a
                                    // missing file or a directory leaves the track's path null.
                                    val filePath = persistCache.getThumbnailPath(idStemsProject)

                                    val audioFile = File(filePath)
                                    val audioPath = if (audioFile.exists() && audioFile.isFile) {
                                        filePath
                                    } else {
                                        null
                                    }
                                    // getRequiredAudioFiles supplies the stem entries for the new
                                    // track from storage.
                                    val stems = persistCache.getRequiredAudioFiles(idStemsProject)

                                    val importedTrack = SourcedTrackItem(
                                        idStemsProject,
                                        trackName, previewUrl, audioPath,
                                        stems, createdAt, fileSource
                                    )
                                    // The persist task is queued before the track joins the
                                    // in-memory list and before pending storage actions run.
                                    persistCache.executor.execute(DownloadTask(persistCache, importedTrack, 1))
                                    trackList.add(importedTrack)
                                    persistCache.runPendingActions()
                                    // Every pending storage action whose caseId is not 0 or 1 is
                                    // treated as a TrackRepository holder; the cast throws
                                    // ClassCastException if it is not one.
                                    for (taskRef in persistCache.pendingActions.toList()) {
                                        // Each such repository records the id as new and notifies
                                        // its listeners, iterating over copies so listeners can
                                        // unregister safely.
                                        if (taskRef.caseId == 0 || taskRef.caseId == 1) continue
                                        val ref = taskRef.firstArg as TrackRepository
                                        ref.newTrackIds.add(idStemsProject)
                                        for (taskListener in ref.listeners.toList()) {
                                            (taskListener as ChangeListener).onChanged()
                                        }
                                    }
                                }
                                // Reached whether or not a track was added, so a successful
                                // download always ends in StatusDownloadIdle.
                                controller.setStatus(idStemsProject, StatusDownloadIdle)
                                return
                            }

                            ActionJobResultPostponed -> {
                                DebugLog.report("ActionJobResult.Postponed not supported for DownloadStemsProject")
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    NoopAction -> {
                        val repo = controller.songRepository
                        when (result) {
                            is ActionFailure -> {
                                // On failure the list is frozen as Static with the ids it already
                                // had, or an empty list if the state is not a StemsProjectList.
                                // Statuses and tracks are untouched.
                                val currentList = controller.state
                                // This also turns a Dynamic list into a Static one with the same
                                // ids, so the list's kind changes even though no project was lost.
                                val snapshotList = (currentList as? StemsProjectList)?.ids().orEmpty()
                                controller.state = StemsListStatic(snapshotList)
                                for (listener in taskListeners) {
                                    (listener as () -> Unit)()
                                }
                                // After the plain listeners run, each StemsListListener with kind
                                // 1 launches a StemsRefreshBlock in its view model's scope.
                                for (listener in taskListeners) {
                                    if (listener !is StemsListListener || listener.kind != 1) continue
                                    val userInteractionSource =
                                        listener.viewModel
                                    CoroutineLauncher.launch(
                                        Scopes.viewModelScope(
                                            userInteractionSource
                                        ), null,
                                        StemsRefreshBlock(
                                            userInteractionSource,
                                            null,
                                            3
                                        ), 3
                                    )
                                }
                            }

                            is ActionSuccess -> {
                                // Success reconciles local state with the server's full project
                                // list. The payload must be a list of StemsResultData, and entries
                                // with StemsEmptyTag status are dropped first.
                                val resultData = result.data
                                if (resultData is List<*>) {
                                    // Only the filtered list is used from here on, so a project
                                    // whose remote status is the empty tag counts as absent.
                                    val remoteProjects =
                                        resultData.filter { (it as StemsResultData).status != StemsEmptyTag }
                                    val updatedProjects =
                                        remoteProjects.map { toProjectStatus(it as StemsResultData) }
                                    val updatedProjectIds =
                                        updatedProjects.map { it.id }
                                    // Local ids come from a copy of the storage tracks, since
                                    // deleteTrack below may change the live list.
                                    val localProjectIds = persistCache.tracks.toList().map {
                                        it.id
                                    }
                                    val statusProjectIds =
                                        mutableStatuses.keys.toList()
                                    var remainingRemoteSnapshot =
                                        localProjectIds.filterNot { it in updatedProjectIds }
                                    // Tracks stored locally but missing from the server are
                                    // deleted. For example, local [a, b] and remote [b, c] delete
                                    // a.
                                    for (removedId in remainingRemoteSnapshot) {
                                        persistCache.deleteTrack(removedId)
                                    }
                                    remainingRemoteSnapshot =
                                        statusProjectIds.filterNot { it in updatedProjectIds }
                                    // Statuses for ids the server did not return are removed the
                                    // same way; with the example above, a's status goes.
                                    for (staleId in remainingRemoteSnapshot) {
                                        mutableStatuses.remove(staleId)
                                    }
                                    // Ids present both locally and remotely get their name,
                                    // preview URL and creation time refreshed; in the example only
                                    // b qualifies.
                                    remainingRemoteSnapshot =
                                        updatedProjectIds.filter { localProjectIds.contains(it) }
                                    for (sharedId in remainingRemoteSnapshot) {
                                        // sharedId comes from updatedProjectIds, which is built
                                        // from updatedProjects, so a matching entry exists.
                                        val sharedProject = updatedProjects.firstOrNull {
                                            it.id == sharedId
                                        }
                                            ?: run {
                                                DebugLog.report("Internal error during process handleGetStemsProjectsActionFinished : $sharedId, result stemsProject not found")
                                                return
                                            }
                                        persistCache.updateTrack(
                                            sharedProject.id, sharedProject.name,
                                            sharedProject.previewUrl, sharedProject.createdAt
                                        )
                                    }
                                    // Pending work is the queue plus the current action, which may
                                    // be null; filterIsInstance drops that null along with
                                    // unrelated actions.
                                    val pendingRetries =
                                        repo.actions.toList() + repo.currentAction
                                    val downloadRetries =
                                        pendingRetries.filterIsInstance<DownloadStemsProject>()
                                    val processingRetries =
                                        pendingRetries.filterIsInstance<GetStemsAction>()
                                    for (updatedProject in updatedProjects) {
                                        val projectId = updatedProject.id
                                        val currentStatus =
                                            mutableStatuses[projectId]
                                        val hasDownloadRetry =
                                            downloadRetries.any { it.projectId == projectId }
                                        val hasProcessingRetry =
                                            processingRetries.any { it.songId == projectId }
                                        val remoteStatus = updatedProject.status
                                        // Keep a local in-progress state over the remote one, and queue work the server expects.
                                        var finalStatus = updatedProject
                                        // None, DownloadIdle and error statuses from the server
                                        // are stored as they arrive, with no local override and no
                                        // dispatch.
                                        if (remoteStatus != StatusNone
                                            && remoteStatus != StatusDownloadIdle
                                            && remoteStatus !is StemsErrorStatus
                                        ) {
                                            // Remote ProcessingIdle becomes Downloading when a
                                            // download is queued or already running locally, and
                                            // remote ProcessingQueued becomes FlagState when a
                                            // stems fetch is queued or running locally.
                                            if (remoteStatus == StatusProcessingIdle) {
                                                if (hasDownloadRetry || currentStatus?.status == StatusDownloading) {
                                                    finalStatus = updatedProject.copy(status = StatusDownloading)
                                                }
                                            } else if (remoteStatus == StatusProcessingQueued) {
                                                if (hasProcessingRetry || currentStatus?.status == FlagState) {
                                                    finalStatus = updatedProject.copy(status = FlagState)
                                                }
                                            } else if (remoteStatus == StatusDownloading) {
                                                // Remote Downloading or FlagState triggers a
                                                // matching dispatch only if none is queued and the
                                                // local status is not already in that state, so
                                                // repeated refreshes do not queue duplicates.
                                                if (!hasDownloadRetry && currentStatus?.status != StatusDownloading) {
                                                    SongRepository.dispatch(
                                                        repo,
                                                        DownloadStemsProject(
                                                            projectId
                                                        )
                                                    )
                                                }
                                            } else {
                                                // Any other remote status aborts the whole refresh,
                                                // so later projects are not merged and the list
                                                // state is not replaced.
                                                if (remoteStatus != FlagState) {
                                                    ErrorLog.noBranchMatched()
                                                    return
                                                }
                                                if (!hasProcessingRetry && currentStatus?.status != FlagState) {
                                                    SongRepository.dispatch(
                                                        repo,
                                                        GetStemsAction(
                                                            projectId
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        // Listeners are called only when the stored status
                                        // actually changes, so an unchanged project triggers no
                                        // notification.
                                        if (mutableStatuses[projectId] != finalStatus) {
                                            mutableStatuses[
                                                projectId] = finalStatus
                                            for (listener in taskListeners) {
                                                (listener as () -> Unit)()
                                            }
                                        }
                                    }

                                    // The list is replaced by a Static list of the server's ids in
                                    // the server's order, dropping any Dynamic kind.
                                    controller.state = StemsListStatic(updatedProjectIds)
                                    for (listener in taskListeners) {
                                        (listener as () -> Unit)()
                                    }
                                    return
                                }
                                DebugLog.report("actionJobResult.Succeeded.data format not supported : $resultData")
                            }

                            ActionJobResultPostponed -> {
                                DebugLog.report("ActionJobResult.Postponed not supported for CreateStemsProjectActionFinished")
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    is GetStemsAction -> {
                        val projectId = action.songId
                        // As with downloads, a GetStemsAction result for a project with no stored
                        // status is ignored.
                        val projectStatus = mutableStatuses[projectId] ?: return
                        val idStemsProject = projectStatus.id
                        when (result) {
                            is ActionFailure -> {
                                controller.setStatus(
                                    idStemsProject,
                                    StemsErrorStatus(
                                        ErrorProcessingStatus
                                    )
                                )
                            }

                            is ActionSuccess -> {
                                // After processing succeeds, the status becomes ProcessingIdle. A
                                // download starts right away only if the project is being
                                // restored, or if auto-download is on and the network monitor
                                // reports a connection.
                                controller.setStatus(idStemsProject, StatusProcessingIdle)
                                val restoringProjects =
                                    controller.restoringIds.toList()
                                val isRestoring = idStemsProject in restoringProjects
                                val isLocalProfileFetching = controller.autoDownload
                                val isConnectedAndCanDownload =
                                    isLocalProfileFetching && controller.networkMonitor.isConnected()
                                // For example, autoDownload on while offline and not restoring
                                // leaves the project at ProcessingIdle with no download.
                                if (isRestoring || isConnectedAndCanDownload) {
                                    controller.download(projectId)
                                }
                                return
                            }

                            ActionJobResultPostponed -> {
                                // The retry task is kept in controller.retryTask before being
                                // posted on the handler after 5000 ms, so the controller holds a
                                // reference to the scheduled retry.
                                val retryTask = StemsTimeoutTask(18, controller, projectId)
                                controller.retryTask = retryTask
                                controller.handlerHolder.handler.postDelayed(retryTask, 5000L)
                                return
                            }

                            else -> ErrorLog.noBranchMatched()
                        }
                    }

                    else -> ErrorLog.noBranchMatched()
                }
            }
        }
    }

    /**
     * Only the lyrics processor keeps pending state here: its `requested` set is emptied, while
     * the other targets do nothing.
     */
    override fun clearPending() {
        when (type) {
            0 -> {}
            1 -> (target as LyricsProcessor).requested.clear()
            else -> {}
        }
    }

    private fun ignoreCreateStemsReady() {}

    private fun ignoreCreateStemsPending() {}

    private fun ignoreCreateStemsClear() {}

    private fun ignoreLyricsReady() {}

    private fun ignoreLyricsPending() {
    }

    private fun ignoreStemificationClear() {
    }
}
