package unnamed;

/** The device service of a ServiceRegistry; StatusCode keeps one built with kind 25. */
public class OrientationSpec {
    public final int kind;

    public OrientationSpec(int kind) {
        this.kind = kind;
    }
}
