// Stand-in for the barcode library's encode entry: hands a writer's encode on to com.google.zxing, at its minimum size.
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import java.util.EnumMap

object ZxingWriters {
    @JvmStatic
    fun encode(writer: Writer, contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix {
        @Suppress("UNCHECKED_CAST")
        val zxingHints = hints as Map<EncodeHintType, *>?
        return BarcodeMatrix(writer.encode(contents, BarcodeFormat.values()[format], 0, 0, zxingHints))
    }
}
