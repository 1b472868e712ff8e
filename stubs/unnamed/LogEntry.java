// Stand-in for the logging library (renamed internals): only the members its callers use.
package unnamed;

public class LogEntry {
    public long timestampNanos;
    public LogSiteInfo logSite;
}
