// The event kit's heartbeat emitter.
package unnamed;

public interface HeartbeatEmitter {
}
