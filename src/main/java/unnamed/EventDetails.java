// The SDK's details of one operation of an action run (UserScope.scopeFor): its chain, the chain's origin, the page
// it comes from, the operation's id and its origin.
package unnamed;

public class EventDetails {
    public String title;
    public int code;
    public UserRole before;
    public String label;
    public String detail;
    public String extra;
    public UserRole after;

    public EventDetails(String title, int code, UserRole before, String label, String detail, String extra, UserRole after) {
        this.title = title;
        this.code = code;
        this.before = before;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.after = after;
    }
}
