package unnamed

import com.google.zxing.common.BitMatrix

// Stand-in for the barcode library's bit matrix: wraps the matrix of the barcode library it hands on to.
class BarcodeMatrix(@JvmField val bits: BitMatrix) {
    val width: Int get() = bits.width
    val height: Int get() = bits.height

    fun get(x: Int, y: Int): Boolean = bits.get(x, y)
}
