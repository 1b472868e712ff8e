// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public class LoggerSettings {
    public static int flushBehavior;
    public static int flushBehavior() {
        return flushBehavior;
    }
}
