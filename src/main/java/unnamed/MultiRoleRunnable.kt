package unnamed

/** Kind 22: hands one event to every handler registered on a billing event bus (MultiRoleHolder kind 14), on the bus's thread. */
class MultiRoleRunnable(@JvmField val kind: Int, @JvmField val owner: MultiRoleHolder, @JvmField val event: BillingEvent) : Runnable {
    override fun run() {
        val handlers = ArrayList(owner.second as List<*>)
        for (handler in handlers) {
            (handler as EventHandler).onEvent(event)
        }
    }
}
