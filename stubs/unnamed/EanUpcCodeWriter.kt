package unnamed

import java.util.EnumMap

// Stand-in for the barcode library's writer; hands the work on to com.google.zxing.
class EanUpcCodeWriter(private val kind: Int) : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix? =
        ZxingWriters.encode(when (kind) { 0 -> com.google.zxing.oned.EAN13Writer(); 1 -> com.google.zxing.oned.EAN8Writer(); else -> com.google.zxing.oned.UPCEWriter() }, contents, format, hints)
}
