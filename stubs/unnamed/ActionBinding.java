// Stand-in for small standard-library helpers (renamed utilities): only the members its callers use.
package unnamed;

public class ActionBinding {
    public Object next;
    public FieldValue value;
}
