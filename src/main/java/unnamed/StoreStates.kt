package unnamed

import android.content.SharedPreferences

/** A state of a preference-backed store, told to its StoreStateListener (DispatchTask case 21). */
class PreferenceStoreState(@JvmField val name: String) {
    override fun toString() = name
}

object StoreStates {
    /** The stored values changed outside the holder: they are read again. */
    @JvmField val REFRESH = PreferenceStoreState("refresh")
}

/** Told when a store's state changes. */
fun interface StoreStateListener {
    fun onStateChanged(state: PreferenceStoreState?)
}

/** A SharedPreferences file as a store. */
class PreferenceStore(@JvmField val preferences: SharedPreferences) {
    fun getAll(): Map<String, *> = preferences.all
}

/** Where a holder's values come from. */
class StoreSource(@JvmField val store: Any)

/** Keeps the values last read from its [source]. */
class StoreStateHolder(@JvmField val source: Any) {
    @JvmField val values = HashMap<String, Any?>()

    @Synchronized
    fun updateAll(all: Map<String, *>) {
        values.clear()
        values.putAll(all)
    }
}
