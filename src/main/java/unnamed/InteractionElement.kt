/*
 * A modifier element that builds an InteractionNode holding a state made by the factory from the
 * interaction source. On update, it swaps the node's old state for a fresh one.
 */
package unnamed

internal class InteractionElement(
    val block: InteractionSource,
    val source: InteractionNodeFactory,
) : ModifierNodeElement<InteractionNode>() {

    override fun createNode(): InteractionNode {
        val state = source.create(block)
        val node = InteractionNode()
        node.state = state
        node.attach(state)
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionElement ) return false
        if (block != other.block) { return false }
        if (source != other.source) return false

        return true
    }

    override fun updateNode(node: InteractionNode) {
        val state = source.create(block)
        // The old state is detached before the field is overwritten, because after that the node
        // no longer holds a reference to it.
        node.detach(node.state)
        node.state = state
        node.attach(state)
    }

    override fun hashCode(): Int {
        val i = block.hashCode() * 31
        return source.hashCode() + i
    }

}
