// Stand-in for OkHttp's internal percent-decoding (not public in okhttp3): %XX escapes become bytes
// of the given charset; everything else is kept.
package unnamed

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

object UrlCodec {
    @JvmStatic
    fun decode(value: String, charset: Charset): String {
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < value.length) {
            val c = value[i]
            if (c == '%' && i + 2 < value.length &&
                Character.digit(value[i + 1], 16) >= 0 && Character.digit(value[i + 2], 16) >= 0
            ) {
                out.write(Character.digit(value[i + 1], 16) * 16 + Character.digit(value[i + 2], 16))
                i += 3
            } else {
                out.write(c.toString().toByteArray(charset))
                i++
            }
        }
        return String(out.toByteArray(), charset)
    }
}
