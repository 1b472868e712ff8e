package unnamed

/** Receives the events of a ListenerRegistry3. */
fun interface EventListener {
    fun onEvent(event: Event)
}
