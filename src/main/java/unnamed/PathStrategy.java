package unnamed;

import java.io.File;
import java.util.Map;

/** The roots (name to directory) that a file provider of one authority serves. */
public final class PathStrategy {
    public final String authority;
    public final Map roots;

    public PathStrategy(String authority, Map<String, File> roots) {
        this.authority = authority;
        this.roots = roots;
    }
}
