/*
 * A stems action that asks for lyrics for one project, with a fresh random id for each instance.
 */
package unnamed

import org.json.JSONObject

public class GenerateLyricsAction(
    val projectId: String
) : StemsAction {
    override fun getName(): String = "generate_lyrics"

    /**
     * A new UUID comes with each construction, but equality and hashing use only projectId, so two
     * equal actions can have different ids.
     */
    val actionId = java.util.UUID.randomUUID().toString()

    override fun getId(): String = actionId

    override fun toJson(): String = JSONObject()
        .put("action_id", actionId)
        .put("project_id", projectId)
        .toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateLyricsAction) return false
        return projectId == other.projectId
    }

    override fun hashCode(): Int = projectId.hashCode()

    override fun toString(): String = "GenerateLyrics(projectId=$projectId)"
}
