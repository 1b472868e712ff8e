// Stand-in for the event kit's heartbeat emitter interface.
package unnamed;

public interface HeartbeatEmitter {
}
