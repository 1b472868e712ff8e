package unnamed

import com.google.zxing.BarcodeFormat

// Stand-in for the barcode library's format enum as ints: the int is the format's ordinal.
object BarcodeFormats {
    @JvmStatic
    fun ordinalOf(format: Int): Int = BarcodeFormat.values()[format].ordinal

    @JvmStatic
    fun nameOf(format: Int): String = BarcodeFormat.values()[format].name
}
