// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public class HeartbeatSender {
    public final HeartbeatSender.Logger logger;
    public HeartbeatSender(HeartbeatSender.Logger logger) {
        this.logger = logger;
    }
    public interface Logger {
        void debug(String tag, String message);
    }
}
