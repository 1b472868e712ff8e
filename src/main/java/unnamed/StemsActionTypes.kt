package unnamed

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
}

/** A job that could not run yet and is tried again later. */
object ActionPostponed : ActionResult()

/** The song a stems project is created from: its id, name and where it came from. */
data class CreateStemsParams(@JvmField val id: String, @JvmField val name: String?, @JvmField val source: AudioSourceType)

/** Creates the remote stems project of a song. */
data class CreateStemsAction(@JvmField val params: CreateStemsParams) : StemsAction {
    private val id: String = KeyFormatter.generateId()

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
    private val id: String = KeyFormatter.generateId()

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

/** The steps of a stems project's creation. */
enum class CreationStep { READING_SONG, CREATING_REMOTE_STEMS_PROJECT }

/** The lyrics of a song could not be made. */
object LyricsResultFailed

/** The stems are queued for separation on the server. */
object StatusProcessingQueued : StemsStatus()
