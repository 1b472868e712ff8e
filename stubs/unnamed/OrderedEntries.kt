package unnamed

// Stand-in for the runtime's persistent ordered set: first and last keys and the links map.
class OrderedEntries(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val hashMap: HashTrieMap)
