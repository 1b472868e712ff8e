// The event kit's heartbeat emitter state.
package unnamed;

public enum HeartbeatStatus {
    ALIVE, DEAD
}
