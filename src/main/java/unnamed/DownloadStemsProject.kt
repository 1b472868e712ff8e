/*
 * A stems action requesting the download of one project, serialized as JSON with its action id and
 * the project id.
 */
package unnamed

import org.json.JSONObject

@ConsistentCopyVisibility
data class DownloadStemsProject internal constructor(
    val projectId: String,
) : StemsAction {
    /**
     * Declared in the body, so the random id is left out of equals, hashCode and copy, and each
     * copy gets a new id.
     */
    private val id: String = StringFactory.randomId()
    private val name: String = "download_stems_project"

    override fun getId() = id
    override fun getName() = name

    override fun toJson(): String = JSONObject()
        .put("action_id", id).apply {
            put("project_id", projectId)
        }.toString()
}
