package unnamed

import java.util.EnumMap

// Stand-in for the barcode library's writer; hands the work on to com.google.zxing.
class DataMatrixCodeWriter(private val kind: Int) : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix? =
        ZxingWriters.encode(com.google.zxing.datamatrix.DataMatrixWriter(), contents, format, hints)
}
