package unnamed;

import java.util.List;

/** Files picked by the user, as absolute paths. */
public final class FileSelection {
    public final List<String> paths;

    public FileSelection(List<String> paths) {
        this.paths = paths;
    }
}
