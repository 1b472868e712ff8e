/*
 * Passes a string and a handler straight to RequestBase and adds no behavior.
 */
package unnamed;

public final class NamedRequest extends RequestBase {
    public NamedRequest(final String s, final RequestHandler handler) {
        super(s, handler);
    }
}
