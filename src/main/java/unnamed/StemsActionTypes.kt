package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.ralvalor.stems.action_job.ActionJobException
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Told by the stems action queue when actions become ready, when the queue is flushed, when a job
 * ends and when the pending work is dropped (StemsActionHandler).
 */
interface ActionSink {
    fun dispatchReady()
    fun dispatchAll()
    fun onJobFinished(action: StemsAction, result: ActionResult)
    fun clearPending()
    fun onActionFinished(action: StemsAction, result: ActionResult) = onJobFinished(action, result)
    fun onActionCleared() {}
    fun onNextActionStarting() {}
}

/** The song a stems project is created from: its id (the song file's Uri), name and where it came from. */
data class CreateStemsParams(@JvmField val id: String, @JvmField val name: String?, @JvmField val source: AudioSourceType)

/** Creates the remote stems project of a song. */
data class CreateStemsAction(@JvmField val params: CreateStemsParams) : StemsAction {
    private val id: String = StringFactory.randomId()

    override fun getId() = id
    override fun getName() = "create_stems_project"
    override fun toJson(): String = JSONObject()
        .put("action_id", id)
        .put("song_id", params.id)
        .put("song_name", params.name)
        .put("source", params.source.name.lowercase())
        .toString()
}

/** An action read back from storage whose name is not known. */
data class UnknownAction(@JvmField val actionName: String) : StemsAction {
    private val id: String = StringFactory.randomId()

    override fun getId() = id
    override fun getName() = actionName
    override fun toJson(): String = JSONObject().put("action_id", id).toString()
}

/** The sync of the stems projects list: it carries no data of its own. */
object NoopAction : StemsAction {
    override fun getId() = "noop"
    override fun getName() = "get_stems_projects"
    override fun toJson(): String = JSONObject().put("action_id", "noop").toString()
}

/** How a stems action job ended. */
enum class JobStatus { SUCCESS, FAILURE, POSTPONED }

/** The result of a finished job as the job-finished event names it. */
enum class JobOutcome(@JvmField val value: String) { SUCCESS("success"), FAILED("failed"), POSTPONED("postponed") }

/** The steps of a stems project's creation. */
enum class CreationStep { READING_SONG, CREATING_REMOTE_STEMS_PROJECT }

/** The lyrics of a song could not be made. */
object LyricsResultFailed : LyricsState()

/** The lyrics of a song were made. */
object LyricsReady : LyricsState()

/** The stems are queued for separation on the server. */
object StatusProcessingQueued : StemsStatus()

/** A stems project as the stemification side follows it: the song's id, title, artist, creation time and stage. */
data class ProjectStatus(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val previewUrl: String?,
    @JvmField val createdAt: Long,
    @JvmField val status: StemsStatus,
)

/** The stage of a song as the song API gives it. */
fun toProjectStatus(song: StemsResultData): ProjectStatus {
    val status = when (val remote = song.status) {
        UploadedStatus.INSTANCE -> StatusNone
        QueuedStatus.INSTANCE -> StatusProcessingQueued
        ProcessingStatus.INSTANCE -> FlagState
        CompletedStatus.INSTANCE -> StatusProcessingIdle
        is ErrorStatus -> StemsErrorStatus(ErrorProcessingStatus)
        else -> StatusNone
    }
    return ProjectStatus(song.id, song.title ?: song.id, song.artist, song.createdAt, status)
}

/** The stems projects created on this device: their count and ids, kept in the given preferences. */
class CreatedProjects(private val prefs: SharedPreferences) {
    @JvmField var createdCount = prefs.getInt("created_count", 0)
    @JvmField val createdIds = ArrayList<String>(prefs.getStringSet("created_ids", emptySet()).orEmpty())
    @JvmField val listeners = ArrayList<ChangeListener>()

    fun save() {
        prefs.edit().putInt("created_count", createdCount).putStringSet("created_ids", createdIds.toSet()).apply()
    }
}

/** Kind 1 asks again for the lyrics of a song; kind 0 marks them made. */
class LyricsRetryTask(@JvmField val processor: LyricsProcessor, @JvmField val projectId: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) SongRepository.dispatch(processor.store, GenerateLyricsAction(projectId))
        else processor.updateState(projectId, LyricsReady)
    }
}

/** Asks the song API again whether the stems of a project are separated (after a postponed GetStemsAction). */
class StemsTimeoutTask(@JvmField val kind: Int, @JvmField val controller: StemificationController, @JvmField val projectId: String) : Runnable {
    override fun run() = SongRepository.dispatch(controller.songRepository, GetStemsAction(projectId))
}

/** Moves a stored track to its new id: its directory and its database row. */
class TrackMigrationTask(
    @JvmField val storage: StemifiedTrackCacheStorage,
    @JvmField val oldTrack: SourcedTrackItem,
    @JvmField val newId: String,
    @JvmField val newTrack: SourcedTrackItem,
) : Runnable {
    override fun run() {
        File(storage.getTrackDirectory(oldTrack.id)).renameTo(File(storage.getTrackDirectory(newId)))
        DispatchTask(28, storage, oldTrack, oldTrack.id).run()
        DownloadTask(storage, newTrack, 1).run()
    }
}

/**
 * The job of a CreateStemsAction: sends the song's file to the song API (POST files, then PUT to the
 * upload_url it answers) and creates the song from it (POST songs); the song is the result.
 */
class CreateStemsJob(@JvmField val context: Context, @JvmField val taskRunner: TaskRunner) : ActionJob {
    override fun execute(r: StemsAction): ActionResult {
        val params = (r as CreateStemsAction).params
        if (!taskRunner.isNetworkAvailable()) {
            return ActionFailure(ActionJobException(ActionJobError.NETWORK_CONNECTION, "Network connection not available", null))
        }
        return try {
            val api = taskRunner.songApi()
            val json = "application/json".toMediaType()
            val bytes = context.contentResolver.openInputStream(Uri.parse(params.id))!!.use { it.readBytes() }
            val file = JSONObject(bodyOf(api.uploadFile(JSONObject().put("size", bytes.size).toString().toRequestBody(json)).execute()))
            bodyOf(api.uploadToUrl(file.getString("upload_url"), bytes.toRequestBody("application/octet-stream".toMediaType())).execute())
            val song = JSONObject().put("file_id", file.getString("id")).put("title", params.name)
            ActionSuccess(SongParser.parse(JSONObject(bodyOf(api.createSong(song.toString().toRequestBody(json)).execute()))))
        } catch (e: ActionJobException) {
            ActionFailure(e)
        } catch (e: Exception) {
            ActionFailure(ActionJobException(ActionJobError.OTHER, e.message, e))
        }
    }

    private fun bodyOf(response: retrofit2.Response<okhttp3.ResponseBody>): String {
        val raw = response.raw()
        val body = response.body()
        if (!raw.isSuccessful || body == null) {
            throw ActionJobException(ActionJobError.SERVER_ERROR, "Server error when trying to create a Song, server responseCode : " + raw.code + ", message : " + raw.message, null)
        }
        return body.string()
    }
}

/**
 * Runs an action of the stems action queue on its executor, with the action module's job for it,
 * and posts the finish (ActionJobRunnable mode 0) to the main thread.
 */
class StemsJobRunner(@JvmField val repository: SongRepository, @JvmField val action: StemsAction) : Runnable {
    override fun run() {
        val startTime = System.currentTimeMillis()
        val module = repository.actionModule
        val result = when (action) {
            is CreateStemsAction -> CreateStemsJob(module.sdkComponent.application, module.sdkComponent.taskRunner).execute(action)
            is GetStemsAction -> module.delegatingListener.execute(action)
            is DownloadStemsProject -> module.ledgerMigration.execute(DownloadParams(action.projectId))
            is UpdateStemsAction -> module.appServiceBridge.runAction(action)
            is DeleteSongAction -> module.typedHolder.execute(action)
            else -> ActionFailure(ActionJobException(ActionJobError.OTHER, "No job for the action " + action.name, null))
        }
        repository.handlerHolder.post(ActionJobRunnable(0, startTime, repository, action, result))
    }
}
