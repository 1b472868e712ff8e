// The handler of a screen's actions: the executor that applies them.
package unnamed;

public final class ScreenActionHandler {
    public final Object executor;
    public ScreenActionHandler(Object executor) {
        this.executor = executor;
    }
}
