// Stand-in for a receiver of heartbeats.
package unnamed;

public interface HeartbeatListener {
    void onHeartbeat();
}
