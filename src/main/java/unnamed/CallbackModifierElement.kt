/*
 * A modifier element that carries a layer callback: create builds a node holding it, and update
 * swaps the callback into an existing node and, if that node is attached, also pushes it to the
 * wrapped coordinator's layer.
 */
package unnamed

internal data class CallbackModifierElement(
    val callback: (LayerScope.() -> Unit)
) : ModifierNodeElement<CallbackModifierNode>() {

    override fun create(): CallbackModifierNode {
        return CallbackModifierNode(callback)
    }

    override fun update(node: CallbackModifierNode) {
        node.callback = callback
        // Only an attached node has a coordinator whose layer can be refreshed
        if (node.node.isAttached) {
            node.requireCoordinator(2).wrapped?.updateLayerBlock(callback, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackModifierElement) return false
        // Identity comparison, so a new lambda instance makes the element differ and triggers
        // update.
        return callback === other.callback
    }

}
