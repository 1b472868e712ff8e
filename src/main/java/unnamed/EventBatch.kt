package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** Where batched events are sent. */
class EventBatchSettings(@JvmField val endpoint: String)

/**
 * Events waiting to be sent as one batch (MultiTaskRunnable kinds 3 and 24 flush it): the flush
 * runs on [writer]'s thread.
 */
class EventBatch(@JvmField val settings: EventBatchSettings, @JvmField val writer: HandlerHolder) {
    @JvmField val pendingEvents = ArrayList<JSONObject>()
    @JvmField val config: EventBatchSettings = settings
    @JvmField val client = OkHttpClient()
    @JvmField @Volatile var sentCount = 0
}

/** POSTs [events] to [url]; on failure they go back to the batch to be sent with the next one. */
class BatchFlushTask(
    @JvmField val batch: EventBatch,
    @JvmField val url: String,
    @JvmField val events: JSONArray,
    @JvmField val count: Int,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (count == 0) return
        val body = JSONObject().put("events", events).toString().toRequestBody("application/json".toMediaType())
        val sent = try {
            batch.client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
        } catch (e: java.io.IOException) {
            false
        }
        if (sent) {
            batch.sentCount += count
        } else {
            for (i in 0 until events.length()) batch.pendingEvents.add(events.getJSONObject(i))
        }
    }
}

/** Moves the events kept in [preferences] under "events" into [eventDatabase] (MultiTaskRunnable kind 6). */
class EventRepositoryMigrator(@JvmField val preferences: android.content.SharedPreferences, @JvmField val eventDatabase: Any)

/** An event of the event kit: its name and properties. */
class KitEvent(@JvmField val name: String, @JvmField val properties: JSONObject, @JvmField val id: Int)

object EventJsonConverter {
    @JvmStatic
    fun fromJson(json: JSONObject, id: Int): KitEvent =
        KitEvent(json.getString("name"), json.optJSONObject("properties") ?: JSONObject(), id)

    @JvmStatic
    fun toJson(event: KitEvent): String =
        JSONObject().put("name", event.name).put("properties", event.properties).toString()
}
