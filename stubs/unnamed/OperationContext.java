// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public class OperationContext {
    public String id;
    public String name;
    public String category;
    public long startTime;
    public String source;
}
