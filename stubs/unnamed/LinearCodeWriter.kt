package unnamed

import java.util.EnumMap

// Stand-in for the barcode library's writer; hands the work on to com.google.zxing.
class LinearCodeWriter(private val kind: Int) : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix? =
        ZxingWriters.encode(when (kind) { 0 -> com.google.zxing.oned.ITFWriter(); 1 -> com.google.zxing.oned.Code128Writer(); 2 -> com.google.zxing.oned.Code39Writer(); else -> com.google.zxing.oned.Code93Writer() }, contents, format, hints)
}
