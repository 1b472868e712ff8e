// Stand-in for a library's request base (renamed internal): a named request and its handler.
package unnamed;

public class RequestBase {
    public final String name;
    public final RequestHandler handler;

    public RequestBase(String name, RequestHandler handler) {
        this.name = name;
        this.handler = handler;
    }
}
