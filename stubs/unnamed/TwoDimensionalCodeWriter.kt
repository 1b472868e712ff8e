package unnamed

import java.util.EnumMap

// Stand-in for the barcode library's writer; hands the work on to com.google.zxing.
class TwoDimensionalCodeWriter(private val kind: Int) : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix? =
        ZxingWriters.encode(if (kind == 21) com.google.zxing.pdf417.PDF417Writer() else com.google.zxing.qrcode.QRCodeWriter(), contents, format, hints)
}
