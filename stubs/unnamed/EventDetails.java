// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public class EventDetails {
    public String title;
    public int code;
    public EventPayload before;
    public String label;
    public String detail;
    public String extra;
    public EventPayload after;
}
