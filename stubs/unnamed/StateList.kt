package unnamed

// Stand-in for the UI toolkit runtime's observable list state: a plain list holder (snapshot-free).
class StateList(items: List<Any?>) : ArrayList<Any?>(items)
