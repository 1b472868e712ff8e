package unnamed

/** An event delivered to every EventListener of a registry. */
open class Event
