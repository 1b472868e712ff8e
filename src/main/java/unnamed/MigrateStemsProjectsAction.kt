/*
 * Serialises a list of project ids to JSON under a random action id that is created once per
 * instance. As a data class, its equality and copy consider only projectIds, not id.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal data class MigrateStemsProjectsAction(
    val projectIds: List<String>,
) : StemsAction {

    private val id: String = StringFactory.randomId()

    private val name: String = "migrate_stems_projects"

    override fun getId() = id
    override fun getName() = name

    @Throws(JSONException::class)
    override fun toJson(): String = JSONObject()
        .put("action_id", id)
        .put("project_ids", JSONArray(projectIds))
        .toString()

    override fun toString(): String = "MigrateStemsProjects(projectIds=$projectIds)"
}
