package unnamed

import android.content.SharedPreferences

/**
 * The inputs typed or imported on dynamic screens (prefs "dynamic_screen_screen_input_manager"):
 * texts and image paths by input id, and boolean statuses by key. Observers hear every change.
 */
class FormData(private val preferences: SharedPreferences) {
    @JvmField val texts = HashMap<String, String>()
    @JvmField val images = HashMap<String, String>()
    @JvmField val statuses = HashMap<String, Boolean>()
    @JvmField val observers = ArrayList<FormListener>()
    /** The same observers, under the name the page lifecycle reads. */
    @JvmField val listeners: ArrayList<FormListener> = observers
    private var textsLoaded = false
    private var imagesLoaded = false

    fun loadTexts() {
        if (!textsLoaded) {
            textsLoaded = true
            load(TEXT_PREFIX, texts)
        }
    }

    fun loadImages() {
        if (!imagesLoaded) {
            imagesLoaded = true
            load(IMAGE_PREFIX, images)
        }
    }

    fun setText(id: String, text: String) {
        loadTexts()
        texts[id] = text
        preferences.edit().putString(TEXT_PREFIX + id, text).apply()
        notifyObservers()
    }

    fun removeText(id: String) {
        loadTexts()
        if (texts.remove(id) != null) {
            preferences.edit().remove(TEXT_PREFIX + id).apply()
            notifyObservers()
        }
    }

    fun setImage(id: String, path: String) {
        loadImages()
        images[id] = path
        preferences.edit().putString(IMAGE_PREFIX + id, path).apply()
        notifyObservers()
    }

    /** Sets status key; statuses live for the process only. */
    fun update(key: String, value: Boolean) {
        statuses[key] = value
        notifyObservers()
    }

    private fun load(prefix: String, into: MutableMap<String, String>) {
        for ((key, value) in preferences.all) {
            if (key.startsWith(prefix) && value is String) {
                into[key.removePrefix(prefix)] = value
            }
        }
    }

    private fun notifyObservers() {
        for (observer in ArrayList(observers)) {
            observer.onFormChanged(this)
        }
    }

    private companion object {
        const val TEXT_PREFIX = "text."
        const val IMAGE_PREFIX = "image."
    }
}

fun interface FormListener {
    fun onFormChanged(formData: FormData)
}
