// Stand-in for the runtime's Base64 helper: the text's UTF-8 bytes in Base64, one line.
package unnamed;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
