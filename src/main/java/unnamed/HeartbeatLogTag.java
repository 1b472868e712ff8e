// The event kit's heartbeat log tag.
package unnamed;

public final class HeartbeatLogTag {
    public static final String value = "Heartbeat";

    private HeartbeatLogTag() {
    }
}
