/*
 * Reads the Text source's current value and converts it by kind. Numbers become floats, bounds
 * give their extent, and booleans pass through. Back-stack lists are filtered to composable
 * destinations and dimensions are rewrapped. Kind 8 and any other kind test for a positive number.
 */
package unnamed

class StateValueSelector(private val source: Text<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (source.value as Number).toFloat()
        1 -> (source.value as Bounds).extent
        2 -> (source.value as Number).toFloat()
        3 -> source.value as Boolean
        4 -> source.value as Boolean
        5 -> (source.value as List<*>).filter {
            (it as NavBackStackEntryRecord).destination.navigatorName == "composable"
        }
        6 -> Dimension((source.value as Dimension).packedValue)
        7 -> {
            val spacing = Spacing.standard
            Dimension((source.value as Dimension).packedValue)
        }
        8 -> (source.value as Number).toFloat() > 0f
        else -> (source.value as Number).toFloat() > 0f
    }
}
