package unnamed

import java.util.EnumMap

// Stand-in for the barcode library's writer interface: encodes text into a bit matrix.
interface BarcodeWriter {
    fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix?
}
