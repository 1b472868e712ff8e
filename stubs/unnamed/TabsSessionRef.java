// Stand-in for a custom tabs session: the service and the session's callback.
package unnamed;

public final class TabsSessionRef {
    public final Object service;
    public final Object callback;

    public TabsSessionRef(Object service, Object callback) {
        this.service = service;
        this.callback = callback;
    }
}
