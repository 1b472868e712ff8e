// Stand-in for an image-loading component registry: the interceptors, aliases and fetchers it was built from.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ComponentRegistry {
    public final List interceptors;
    public final Map aliases;
    public final List fetchers;

    public ComponentRegistry(List interceptors, Object aliases, List fetchers) {
        this.interceptors = interceptors;
        this.aliases = aliases instanceof Map ? (Map) aliases : Collections.emptyMap();
        this.fetchers = fetchers;
    }
}
