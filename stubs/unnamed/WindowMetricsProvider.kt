package unnamed

import android.content.Context

// Stand-in for the window library's metrics calculator.
interface WindowMetricsProvider {
    fun computeWindowMetrics(context: Context, densityProvider: DensityProvider): WindowMetrics?
}
