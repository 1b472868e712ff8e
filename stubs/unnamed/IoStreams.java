// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoStreams {
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
