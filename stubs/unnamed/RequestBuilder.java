// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

import java.util.HashMap;

/** Request parts by key, and which keys were set. */
public final class RequestBuilder {
    public final HashMap<String, RequestPart> parts;
    public final HashMap<String, Boolean> flags;

    public RequestBuilder() {
        this(new HashMap<>(), new HashMap<>());
    }

    private RequestBuilder(HashMap<String, RequestPart> parts, HashMap<String, Boolean> flags) {
        this.parts = parts;
        this.flags = flags;
    }

    public RequestBuilder copy() {
        return new RequestBuilder(new HashMap<>(parts), new HashMap<>(flags));
    }

    public void put(String key, RequestPart part) {
        parts.put(key, part);
    }
}
