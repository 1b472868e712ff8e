// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public final class OperationInfo {
    public final String name;
    public final String category;
    public final long elapsedMs;
    public final String source;
    public final String title;
    public final int code;
    public final EventPayload before;
    public final String label;
    public final String detail;
    public final String extra;
    public final EventPayload after;
    public OperationInfo(String name, String category, long elapsedMs, String source, String title, int code, EventPayload before, String label, String detail, String extra, EventPayload after) {
        this.name = name;
        this.category = category;
        this.elapsedMs = elapsedMs;
        this.source = source;
        this.title = title;
        this.code = code;
        this.before = before;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.after = after;
    }
}
