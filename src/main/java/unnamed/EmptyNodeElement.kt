package unnamed

internal object EmptyNodeElement : ModifierNodeElement<EmptyNode>() {

    override fun create(): EmptyNode = EmptyNode()

    /**
     * As a singleton, identity equality agrees with the identity hash. update has nothing to
     * change.
     */
    override fun equals(other: Any?) = other === this

    override fun update(node: EmptyNode) = Unit

    override fun hashCode(): Int = System.identityHashCode(this)
}
