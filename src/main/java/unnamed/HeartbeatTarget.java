// The event kit's registration of one heartbeat receiver; its holder's target is the listener.
package unnamed;

public final class HeartbeatTarget {
    public final TaskTargetHolder holder;

    public HeartbeatTarget(HeartbeatListener listener) {
        this.holder = new TaskTargetHolder(listener);
    }
}
