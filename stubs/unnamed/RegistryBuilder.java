// Stand-in for an image-loading component registry builder: aliases, fetchers and interceptors collected before the registry is built.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegistryBuilder {
    public final LinkedHashMap aliases = new LinkedHashMap();
    public final ArrayList fetchers = new ArrayList();
    public final ArrayList interceptors = new ArrayList();
}
