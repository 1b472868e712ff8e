package unnamed

internal object EmptyNodeElement : ModifierNodeElement<EmptyNode>() {

    override fun createNode(): EmptyNode = EmptyNode()

    /**
     * As a singleton, identity equality agrees with the identity hash. updateNode has nothing to
     * change.
     */
    override fun equals(other: Any?) = other === this

    override fun updateNode(node: EmptyNode) = Unit

    override fun hashCode(): Int = System.identityHashCode(this)
}
