// Stand-in for the image loader's resource and bitmap-encoding internals (renamed): only the
// members MultiRoleHolder's drawable encoder (ResourceEncoder) uses.
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

interface Resource {
    fun get(): Any
}

/** Keeps bitmaps for reuse; this stand-in keeps none. */
open class BitmapPool

class BitmapResource(@JvmField val pool: BitmapPool, @JvmField val bitmap: Bitmap) : Resource {
    override fun get(): Any = bitmap
}

/** Writes a bitmap resource to a file as PNG. */
open class BitmapEncoder {
    open fun encode(resource: BitmapResource, file: File, options: Options): Boolean =
        try {
            FileOutputStream(file).use { resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: java.io.IOException) {
            false
        }
}
