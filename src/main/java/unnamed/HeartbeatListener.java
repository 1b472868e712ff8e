// The event kit's receiver of heartbeats (HeartbeatEmitterAndroid).
package unnamed;

public interface HeartbeatListener {
    void onHeartbeat();
}
