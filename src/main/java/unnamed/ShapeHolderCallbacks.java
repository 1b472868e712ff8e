package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ShapeHolderCallbacks {
    public final int kind;

    public ShapeHolderCallbacks(int kind) {
        this.kind = kind;
    }
}
