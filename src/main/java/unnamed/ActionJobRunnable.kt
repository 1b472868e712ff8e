/*
 * Runs one of three deferred jobs chosen by mode, casting the untyped target and two arguments to
 * the types that branch expects. Mode 0 finishes a stems action: it notifies every listener,
 * clears the current action, logs a job-finished event with the time elapsed since startTime, and
 * then starts the next queued action. Mode 1 decides whether a dynamic configuration must be
 * fetched, downloads and unzips it, records the trigger time in shared preferences and enqueues a
 * follow-up task. Any other mode hands the start time and two strings to an analytics recorder.
 */
package unnamed

import android.os.Build
import android.util.Log

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

import org.json.JSONArray
import org.json.JSONObject

/**
 * mode selects the branch in run, and target, firstArg and secondArg must have the concrete types
 * that branch casts them to, or run throws ClassCastException.
 */
class ActionJobRunnable(
    val mode: Int,
    val startTime: Long,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    override fun run() {
        // These stay empty unless the result is a failure, yet they are always put into the event
        // payload, so success and postponed events carry empty strings.
        var failedCause = ""
        var failedDetails = ""
        val mode = mode
        val startTime = startTime
        val secondArg = secondArg
        val firstArg = firstArg
        val target = target
        when (mode) {
            0 -> {
                val dispatcher = target as SongRepository
                val action = firstArg as StemsAction
                val result = secondArg as ActionResult
                val listeners = dispatcher.listeners
                val queue = dispatcher.queue
                // Every listener gets onActionFinished before currentAction is cleared, and only
                // then onActionCleared, so a listener reading currentAction in the first loop
                // still sees the old value.
                for (listener in listeners) {
                    listener.onActionFinished(action, result)
                }
                dispatcher.currentAction = null
                for (listener in listeners) {
                    listener.onActionCleared()
                }
                val status = when (result) {
                    is ActionFailure -> {
                        val e = result.exception
                        // The cause string is chosen by the exception type's ordinal, so an
                        // ordinal of 4 or more throws, and reordering or adding types changes or
                        // breaks this mapping.
                        failedCause = when (e.type.ordinal) {
                            0 -> "network_connection"
                            1 -> "server_error"
                            2 -> "file_access_error"
                            3 -> "other"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A null message is logged as an empty string.
                        failedDetails = e.message ?: ""
                        JobStatus.FAILURE
                    }
                    ActionJobResultPostponed -> JobStatus.POSTPONED
                    is ActionSuccess -> JobStatus.SUCCESS
                    else -> throw NoWhenBranchMatchedException()
                }
                val tracker = dispatcher.jobTracker
                val id = action.id
                val name = action.name
                val data = action.toJson()
                // Milliseconds since startTime, truncated to Int; for example, a startTime 1500 ms
                // ago gives 1500, and a gap beyond Int.MAX_VALUE ms wraps around.
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                val logger = tracker.eventLogger
                // The mapping goes by ordinal, so it relies on JobStatus declaring SUCCESS,
                // FAILURE and POSTPONED in that order.
                val outcome = when (status.ordinal) {
                    0 -> JobOutcome.SUCCESS
                    1 -> JobOutcome.FAILED
                    2 -> JobOutcome.POSTPONED
                    else -> throw NoWhenBranchMatchedException()
                }
                val eventPayload = JSONObject().apply {
                    put("action_id", id)
                    put("action_type", name)
                    put("action_data", data)
                    put("elapsed_time_since_launched", elapsed)
                    put("result", outcome.value)
                    put("result_failed_cause", failedCause)
                    put("result_failed_details", failedDetails)
                }
                logger.client.send("action_executor_job_finished", eventPayload)
                // Release happens only after the event is sent, and listeners and queue were read
                // earlier, so the steps below keep using those references.
                if (dispatcher.releaseRequested) {
                    dispatcher.release()
                }
                // Only the head of the queue is started here, and the other actions stay queued.
                if (queue.isNotEmpty()) {
                    runOnBackground(queue.removeFirst(), listeners = listeners, actionDispatcher = dispatcher)
                }
            }
            1 -> {
                // In mode 1, key is passed on unchanged to the completion and failure reports and
                // to the follow-up task.
                val synchronizer = target as PatchSyncService
                val action = firstArg as SyncTrigger
                val key = secondArg as String
                val extensions = synchronizer.manifestProvider
                val syncPrefs = synchronizer.syncPreferences
                val prefs = syncPrefs.preferences
                val manager = synchronizer.sharedManager
                val application = manager.state()
                // Resetting the timestamp to -1 makes the time check below see a trigger long
                // past, so a time-based trigger then synchronizes: abs(-1 - now) is far above the
                // window.
                if (application is ConfigMissing) {
                    syncPrefs.lastTriggeredAt = -1L
                    prefs.edit()
                        .putLong("key.key_latest_synchronization_triggered_timestamp", syncPrefs.lastTriggeredAt)
                        .apply()
                } else if (application is ConfigLoaded) {
                    val currentConfig = extensions.manifest()
                    // All requirements the installed manifest lists across all of its placements,
                    // merged into one set.
                    val installedPlacements = currentConfig.placementRequirements.values.toList().flatten().toSet()
                    val capabilities = currentConfig.capabilities
                    val fetched = application.configuration
                    // availableKeys collects the fetched placement keys plus all their
                    // requirements, and neededCapabilities collects every capability any fetched
                    // placement asks for.
                    val neededCapabilities = LinkedHashSet<String>()
                    val availableKeys = LinkedHashSet<String>()
                    val entries = fetched.placements.byKey
                    availableKeys.addAll(entries.keys)
                    for (placementKey in entries.keys) {
                        val entry = entries.getValue(placementKey)
                        neededCapabilities.addAll(entry.capabilities)
                        availableKeys.addAll(entry.requirements)
                    }
                    var mustSynchronize = true
                    // The stored configuration is kept only when it covers every installed
                    // requirement, the app has every needed capability, and every installed
                    // placement key is among the fetched keys; for example, an installed placement
                    // missing from the fetched keys forces invalidation.
                    if (availableKeys.containsAll(installedPlacements) && capabilities.containsAll(neededCapabilities)) {
                        val currentPlacements = extensions.manifest().placementRequirements.keys.toList()
                        val newPlacementKeys = entries.keys.toList()
                        if (newPlacementKeys.containsAll(currentPlacements)) {
                            mustSynchronize = false
                        }
                    }
                    if (mustSynchronize) {
                        // Besides invalidating, this resets the timestamp so that the next
                        // time-based trigger fetches again.
                        manager.invalidate()
                        syncPrefs.lastTriggeredAt = -1L
                        prefs.edit()
                            .putLong("key.key_latest_synchronization_triggered_timestamp", syncPrefs.lastTriggeredAt)
                            .apply()
                    }
                } else {
                    // Reached when the state is neither ConfigMissing nor ConfigLoaded.
                    throw NoWhenBranchMatchedException()
                }
                // alwaysSynchronize overrides both the connectivity check and the trigger kind,
                // and without connectivity nothing is fetched, though completion is still reported
                // below.
                val synchronize = if (synchronizer.settings.alwaysSynchronize) {
                    true
                } else if (!synchronizer.connectivity.isAvailable()) {
                    false
                } else {
                    when (action.ordinal) {
                        // The first trigger kind synchronizes at most every 12 hours
                        0 -> {
                            // The stored timestamp is read lazily, only once, and timestampLoaded
                            // keeps later reads from overwriting the in-memory value.
                            if (!syncPrefs.timestampLoaded) {
                                syncPrefs.timestampLoaded = true
                                syncPrefs.lastTriggeredAt = prefs.getLong(
                                    "key.key_latest_synchronization_triggered_timestamp",
                                    syncPrefs.lastTriggeredAt
                                )
                            }
                            val latest = syncPrefs.lastTriggeredAt
                            // abs also counts a stored time in the future, such as one left after
                            // a clock change, as elapsed once it is far enough away.
                            Math.abs(latest - System.currentTimeMillis()) > 43200000L
                        }
                        // The other two trigger kinds always synchronize when connectivity is
                        // available.
                        1, 2 -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (synchronize) {
                    // The current configuration is invalidated before any download, whether or not
                    // the later unzip succeeds.
                    manager.invalidate()
                    val dir = manager.storageDirectory()
                    val zipFile = File(dir, "ds3_dynamic_configuration.zip")
                    val requestConfig = synchronizer.requestConfig
                    val url = (requestConfig.endpoint as Endpoint).url
                    val config = (requestConfig.manifestSource as SettingsProvider).manifest()
                    // Each placement's requirements become a JSON array under its key.
                    val configJson = JSONObject().apply {
                        for ((key, value) in config.placementRequirements) {
                            put(key, JSONArray().apply {
                                for (item in value) put(item)
                            })
                        }
                    }
                    val manifestBody = JSONObject().apply {
                        put("app_version", config.appVersion)
                        put("ds_sdk_version", "7.08.00")
                        put("installation_id", config.installationId)
                        put("locale", config.locale)
                        put("qualifier_screen_size_category", config.screenSizeCategory)
                        put("placement_key_to_requirements", configJson)
                        put("capabilities", JSONArray().apply {
                            for (item in config.capabilities) put(item)
                        })
                        put("survey_answers", JSONObject(config.surveyAnswers))
                    }
                    Log.d("DS Synchronization", "------------------------------------")
                    Log.d("DS Synchronization", "------------------------------------")
                    Log.d("DS Synchronization", "DYNAMIC SCREEN SYNCHRONIZATION START")
                    Log.d("DS Synchronization", "Here is the App Manifest:")
                    Log.d("DS Synchronization", manifestBody.toString(4))
                    Log.d("DS Synchronization", "------------------------------------")
                    Log.d("DS Synchronization", "------------------------------------")
                    val downloader = requestConfig.downloader as ConfigDownloader

                    val headers = HashMap<String, String>().apply {
                        put("X-App-Token", (requestConfig.appToken as AppToken).value)
                        put("X-App-Version", (requestConfig.appVersion as AppVersionInfo).value)
                        put("X-Device-Type", "android")
                        put("X-Device-Family", "android")
                        // The model has superscript two replaced by '2' and keeps only characters
                        // 32 to 126 and tabs, so an accented letter is dropped; a null model gets
                        // a fixed placeholder.
                        put(
                            "X-Device-Name",
                            Build.MODEL
                                ?.replace("\u00B2", "2")
                                ?.filter { it.code in 32..126 || it == '\t' }
                                ?: "no_android_device_name_because_null_build_dot_model"
                        )
                        put("X-Sdk-Version", "7.08.00")
                    }
                    // The archive is written to zipFile, and the code below reopens the same path
                    // and unzips it into a sibling directory.
                    downloader.download(url, headers, manifestBody, zipFile)
                    val zip = File(manager.storageDirectory(), "ds3_dynamic_configuration.zip")
                    val destDir = File(manager.storageDirectory(), "ds3_dynamic_configuration")
                    // An IOException while opening or reading the archive counts the same as a
                    // false return from extract.
                    val unzipped = try {
                        val zipIn = ZipInputStream(BufferedInputStream(FileInputStream(zip)))
                        zipIn.use { ZipExtractor.extract(it, destDir) }
                    } catch (error: IOException) {
                        false
                    }
                    // A failure reports the elapsed milliseconds and a fetch_failed reason with
                    // empty details.
                    if (!unzipped) {
                        val events = synchronizer.syncEvents
                        events.reportFailure(System.currentTimeMillis() - startTime, key, "fetch_failed", "")
                    } else {
                        synchronizer.reportCompleted(startTime, key)
                    }
                    // The trigger time is recorded after a failure as well as a success, so a
                    // failed fetch also waits for the next window before a time-based retry.
                    val time = System.currentTimeMillis()
                    // Loading first sets timestampLoaded, so a later lazy read can't replace the
                    // new value with the stored one.
                    if (!syncPrefs.timestampLoaded) {
                        syncPrefs.timestampLoaded = true
                        syncPrefs.lastTriggeredAt = prefs.getLong(
                            "key.key_latest_synchronization_triggered_timestamp",
                            syncPrefs.lastTriggeredAt
                        )
                    }
                    syncPrefs.lastTriggeredAt = time
                    prefs.edit()
                        .putLong("key.key_latest_synchronization_triggered_timestamp", syncPrefs.lastTriggeredAt)
                        .apply()
                } else {
                    synchronizer.reportCompleted(startTime, key)
                }
                // The follow-up task is enqueued on every path of mode 1 that does not throw, with
                // the same key and start time.
                synchronizer.executor.enqueue(QueuedTask(synchronizer, key, startTime, 3))
            }
            else -> {
                // Every mode other than 0 and 1 ends up here.
                val recorder = target as AnalyticsRecorder
                val keyToActive = firstArg as String
                val storedActive = secondArg as String
                recorder.record(startTime, keyToActive, storedActive)
            }
        }
    }

    /**
     * Every listener is told before the dispatcher starts executing the action.
     */
    private fun runOnBackground(action: StemsAction, listeners: List<ActionSink>, actionDispatcher: SongRepository) {
        listeners.forEach { listener ->
            listener.onNextActionStarting()
        }

        actionDispatcher.execute(action)
    }
}
