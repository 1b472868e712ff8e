// Stand-in for the Room/SQLite support library (renamed internals): A lock file beside a database, held while the database is opened.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileLockHolder {
    public FileChannel channel;
    public final String path;
    public FileLockHolder(String path) {
        this.path = path;
    }
    public void lock() throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        channel = new FileOutputStream(file).getChannel();
        channel.lock();
    }
}
