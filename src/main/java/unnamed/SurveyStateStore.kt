package unnamed

import android.content.SharedPreferences
import org.json.JSONArray

/** The answers given to the survey questions of the dynamic screens, by question id. */
interface SurveyState {
    fun getAnswerIds(questionId: String): ArrayList<String>
}

fun interface SurveyStateListener {
    fun onChanged(questionId: String)
}

/**
 * Keeps the answer ids of each question, in the order they were given, in the prefs
 * "dynamic_screen_survey_manager" (one JSON array per question); listeners hear each change.
 */
class SurveyStateStore(private val preferences: SharedPreferences) : SurveyState {
    @JvmField val listeners = ArrayList<SurveyStateListener>()

    override fun getAnswerIds(questionId: String): ArrayList<String> {
        val answers = ArrayList<String>()
        val json = JSONArray(preferences.getString(questionId, "[]"))
        for (i in 0 until json.length()) {
            answers.add(json.getString(i))
        }
        return answers
    }

    /** Replaces the answers of the question with this one answer. */
    fun setValue(questionId: String, answerId: String) = save(questionId, arrayListOf(answerId))

    fun addValue(questionId: String, answerId: String) {
        val answers = getAnswerIds(questionId)
        if (!answers.contains(answerId)) {
            answers.add(answerId)
            save(questionId, answers)
        }
    }

    fun removeValue(questionId: String, answerId: String) {
        val answers = getAnswerIds(questionId)
        if (answers.remove(answerId)) {
            save(questionId, answers)
        }
    }

    private fun save(questionId: String, answers: List<String>) {
        preferences.edit().putString(questionId, JSONArray(answers).toString()).apply()
        for (listener in ArrayList(listeners)) {
            listener.onChanged(questionId)
        }
    }
}
