package unnamed

import android.content.Context

// Stand-in for the window library's density source.
fun interface DensityProvider {
    fun getDensity(context: Context): Float
}
