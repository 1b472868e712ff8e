package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ShapeHolder {
    public final Session session;
    public final java.io.File cacheDir;
    public final HandlerHolder handlerHolder;
    public final ShapeHolderCallbacks callbacks;

    public ShapeHolder(Session session, java.io.File cacheDir, HandlerHolder handlerHolder, ShapeHolderCallbacks callbacks) {
        this.session = session;
        this.cacheDir = cacheDir;
        this.handlerHolder = handlerHolder;
        this.callbacks = callbacks;
    }

    /** The export progress listeners (ShapeAnimation) that the progress updater feeds. */
    public final java.util.ArrayList animations = new java.util.ArrayList();
}
