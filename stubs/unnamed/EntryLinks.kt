package unnamed

// Stand-in for the persistent ordered map's links of one entry: its previous and next keys.
class EntryLinks(@JvmField val previous: Any?, @JvmField val next: Any?)
