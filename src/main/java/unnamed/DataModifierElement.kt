/*
 * Element for a DataModifierNode: e builds a node holding data and hands it an InputHandlerNode
 * whose handler is NodeAction(3, node), while h only puts the current data into an existing node.
 * Equality requires the very same data instance, and hashCode uses data's own hashCode.
 */
package unnamed

internal class DataModifierElement(val data: ModifierData) : nc4<DataModifierNode>() {
    override fun e(): DataModifierNode = DataModifierNode().also {
        it.data = data
        val eatAllTouches = NodeAction(3, it)

        val touchStream = InputHandlerNode().apply {
            handler = eatAllTouches
        }

        it.U0(touchStream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataModifierElement) return false
        return data === other.data
    }

    override fun h(node: DataModifierNode) {
        node.data = data
    }

    override fun hashCode(): Int = data.hashCode()
}
