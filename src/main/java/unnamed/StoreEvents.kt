/*
 * Event-sourced purchase store types: StoreState holds five lists, and a StoreStateReducer turns a
 * base state, or null for a fresh one, into the next state. The payload classes carry ids, inputs
 * or a time, while the single-INSTANCE enums are events without data. StoreEventLog keeps the
 * event list in a MutableStateFlow that starts empty, so collectors see each new list as it is
 * set.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// The purchase store's event-sourced state: the state, its event log and the events that
// StoreStateReducer replays.
interface StoreStateReducer {
    /**
     * Returns the state after applying this event to base; the nullable result lets an event
     * produce no state.
     */
    fun reduce(base: StoreState): StoreState?

    fun reduceOrCreate(existing: StoreState?): StoreState?
}

enum class Platform { ANDROID, IOS, WEB }

class StoreItem(@JvmField val ownerId: String, @JvmField val platform: Platform, @JvmField val itemId: String)

class StoreRecord(
    @JvmField val id: String,
    @JvmField val ownerId: String,
    @JvmField val platform: Platform,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val price: Any?,
    @JvmField val currency: String?,
    @JvmField val period: String?,
    @JvmField val offers: Any?,
    @JvmField val flagged: Boolean = false,
) {
    /**
     * StoreRecord is immutable, so flagging or unflagging builds a full copy; every field is kept
     * and only flagged is replaced.
     */
    companion object {
        @JvmStatic
        fun withFlag(r: StoreRecord, flag: Boolean): StoreRecord =
            StoreRecord(r.id, r.ownerId, r.platform, r.title, r.description, r.price, r.currency, r.period, r.offers, flag)
    }
}

class TimedEntry(@JvmField val id: String, @JvmField val time: Long)

class TimedEntryInput(@JvmField val id: String, @JvmField val time: Long)

class RecordInput(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val price: Any?,
    @JvmField val currency: String?,
    @JvmField val period: String?,
    @JvmField val offers: Any?,
)

/**
 * All five lists are fixed at construction; a change means a new StoreState, usually through
 * copyOf.
 */
class StoreState(
    @JvmField val records: List<Any?>,
    @JvmField val items: List<Any?>,
    @JvmField val extras: List<Any?>,
    @JvmField val notices: List<Any?>,
    @JvmField val entries: List<Any?>,
) {
    companion object {
        /** A copy with the given lists replaced; null keeps the base's list. */
        @JvmStatic
        fun copyOf(base: StoreState, records: List<Any?>?, items: List<Any?>?, entries: List<Any?>?, mask: Int): StoreState =
            StoreState(records ?: base.records, items ?: base.items, base.extras, base.notices, entries ?: base.entries)
    }
}

class StoreEventList(@JvmField val events: List<Any?>)

class StoreEventLog {
    /**
     * Typed Any? and seeded with an empty StoreEventList, so readers must cast the value and never
     * see null at start.
     */
    @JvmField val state = MutableStateFlow<Any?>(StoreEventList(emptyList()))
}

class ItemsAdded(@JvmField val ids: List<Any?>)
class ItemsSet(@JvmField val ids: List<Any?>)
class RecordsAdded(@JvmField val inputs: List<Any?>)
class RecordsSet(@JvmField val inputs: List<Any?>)
class EntriesAdded(@JvmField val inputs: List<Any?>)
class EntriesSet(@JvmField val inputs: List<Any?>)
class EntriesTimeSet(@JvmField val time: Long)
class StoreError(@JvmField val message: String?)
class StoreNotice(@JvmField val message: String?)
/**
 * A one-value enum gives a singleton event that compares by identity and carries no data.
 */
enum class RecordsFlagged { INSTANCE }
enum class RecordsUnflagged { INSTANCE }
enum class StoreOpened { INSTANCE }
enum class StorePaused { INSTANCE }
enum class StoreResumed { INSTANCE }
