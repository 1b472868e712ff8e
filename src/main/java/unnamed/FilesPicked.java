/*
 * A PickResult holding the picked files in a list fixed at construction.
 */
package unnamed;

import java.io.File;
import java.util.List;

/** Files were picked. */
public final class FilesPicked extends PickResult {
    public final List<File> files;

    public FilesPicked(List<File> files) {
        this.files = files;
    }
}
