/*
 * Describes a background filled with a color or brush and bounded by a shape, and creates or
 * updates the matching BackgroundNode from it. Equality and hashing compare color, brush, alpha
 * and shape.
 */
package unnamed

internal class BackgroundElement(
    color: Long,
    brush: FillBrush?,
    val shape: OutlineShape,
    defaults: Int
) : NodeElement() {
    // Bit 1 of defaults selects the default color, bit 2 the default brush
    val color: Long = if ((defaults and 1) != 0) Colors.unspecified else color
    val brush: FillBrush? = if ((defaults and 2) != 0) null else brush
    val alpha: Float = 1.0f

    override fun create(): UiNode {
        val node = BackgroundNode()
        node.color = color
        node.brush = brush
        node.alpha = alpha
        node.shape = shape
        // Two packed NaN floats
        node.cachedSize = 9205357640488583168L
        return node
    }

    override fun update(node: UiNode) {
        val bg = node as BackgroundNode
        bg.color = color
        bg.brush = brush
        bg.alpha = alpha
        // Shape invalidation runs only when the shape changes, but draw invalidation runs on every
        // update, since color or brush may have changed.
        if (bg.shape != shape) {
            bg.shape = shape
            ShapeNodes.invalidateShape(bg)
        }
        DrawNodes.invalidateDraw(bg)
    }

    override fun hashCode(): Int {
        // Combines color, brush, alpha and shape with the multiplier 31, and a null brush adds 0.
        val colorHash = color.hashCode() * 31
        val result = SharedUtils.hashFloat((colorHash + (brush?.hashCode() ?: 0)) * 31, alpha, 31)
        return shape.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        // Colors are compared through Colors.areEqual, not through ==.
        val modifier = other as? BackgroundElement ?: return false
        return Colors.areEqual(color, modifier.color) && brush == modifier.brush &&
                alpha == modifier.alpha && shape == modifier.shape
    }
}
