// Stand-in for a custom tabs client: a bound browser service that opens sessions.
package unnamed;

public final class TabsClientRef {
    public final TabsServiceProxy service;

    public TabsClientRef(TabsServiceProxy service) {
        this.service = service;
    }

    public TabsSessionRef createSession(Object callback) {
        return new TabsSessionRef(service, callback);
    }
}
