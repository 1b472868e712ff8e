/*
 * Binds one lazy value to a ListenerChannel and drives the channel's lifecycle. The constructor
 * claims the channel's single listener slot. Becoming active resets the channel's flags, drains
 * its semaphore and calls onStart, while becoming inactive only clears started. pendingSource and
 * pendingTarget hold an observer pair that attachPending registers again, and any observer removal
 * clears them.
 */
package unnamed;

public final class ListenerRegistration extends LazyValue {

    public final ListenerChannel channel;

    public ObserverOwner pendingSource;

    public ResultObserver pendingTarget;

    /**
     * A channel accepts one listener; when the slot is already taken the constructor fails instead
     * of replacing it.
     */
    public ListenerRegistration(ListenerChannel channel) {
        this.channel = channel;
        if (this.channel.listener != null) {
            DebugLog.fail("There is already a listener registered");
            throw null;
        } else {
            this.channel.listener = this;
        }
    }

    @Override
    public final void onActive() {
        ListenerChannel channel = this.channel;
        channel.started = true;
        channel.reset = false;
        channel.abandoned = false;
        // Discards permits left from an earlier run so the new start counts from zero.
        channel.semaphore.drainPermits();
        channel.onStart();
    }

    @Override
    public final void onInactive() {
        channel.started = false;
    }

    @Override
    public final void removeObserver(ValueObserver observer) {
        super.removeObserver(observer);
        // Forgets the pending pair, so attachPending does nothing until both are set again.
        pendingSource = null;
        pendingTarget = null;
    }

    public final void attachPending() {
        ObserverOwner source = pendingSource;
        ResultObserver target = pendingTarget;
        // Needs both values; removing the target first keeps it from being registered twice when
        // it is observed again under source.
        if (source != null && target != null) {
            super.removeObserver(target);
            observe(source, target);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(0);
        sb.append(" : ");
        sb.append(channel.getClass().getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(channel.getClass())));
        sb.append("}}");
        return sb.toString();
    }
}
