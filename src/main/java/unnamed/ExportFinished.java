package unnamed;

import java.util.ArrayList;

/** The export state once the files are written: their paths, for the share intent. */
public final class ExportFinished {
    public final ArrayList<String> paths;

    public ExportFinished(ArrayList<String> paths) {
        this.paths = paths;
    }
}
