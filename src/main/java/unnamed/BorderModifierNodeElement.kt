/*
 * Describes a border by width, brush and shape as a modifier element. create builds a fresh node
 * from the three values. update copies only the values that changed onto an existing node and
 * invalidates its cached drawing for each change. Equality and hash cover all three values.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

class BorderModifierNodeElement(
    val width: Dp,
    val brush: Brush,
    val shape: Shape
) : ModifierNodeElement<BorderModifierNode>() {
    override fun create() = BorderModifierNode(width, brush, shape)

    override fun update(node: BorderModifierNode) {
        if (node.width != width) {
            node.width = width
            node.drawCacheNode.invalidateDraw()
        }
        if (node.brush != brush) {
            node.brush = brush
            node.drawCacheNode.invalidateDraw()
        }
        if (node.shape != shape) {
            node.shape = shape
            node.drawCacheNode.invalidateDraw()
            // A shape change also invalidates the node's layer, which width and brush changes
            // leave alone.
            node.invalidateLayer()
        }
    }

    override fun equals(other: Any?): Boolean {
        return ((other as? BorderModifierNodeElement)?.let {
            width == it.width &&
                brush == it.brush &&
                shape == it.shape
        } ?: false)
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }
}
