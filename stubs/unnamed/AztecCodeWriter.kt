package unnamed

import java.util.EnumMap

// Stand-in for the barcode library's writer; hands the work on to com.google.zxing.
class AztecCodeWriter : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix? =
        ZxingWriters.encode(com.google.zxing.aztec.AztecWriter(), contents, format, hints)
}
