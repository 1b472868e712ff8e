package unnamed

import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import java.lang.reflect.Method

// Stand-in for the barcode library's Data Matrix look-ahead test (which encodation to use from a
// position on); hands on to com.google.zxing, whose test is not public.
object EncodationLookahead {
    private val test: Method by lazy {
        HighLevelEncoder::class.java
            .getDeclaredMethod("lookAheadTest", CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun lookAheadTest(message: CharSequence, startPos: Int, currentMode: Int): Int =
        test.invoke(null, message, startPos, currentMode) as Int
}
