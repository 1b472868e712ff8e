package unnamed;

/** The view that hosts a composition. */
public final class ViewHost {
    public final android.view.View view;

    public ViewHost(android.view.View view) {
        this.view = view;
    }
}
