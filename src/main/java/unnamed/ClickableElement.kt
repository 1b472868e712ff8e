/*
 * Describes a clickable modifier. createNode builds a ClickableNode from the four constructor
 * values, and update pushes new values into an existing node. equals and hashCode use the same
 * fields, so an unchanged element can be recognised.
 */
package unnamed

internal class ClickableElement(
    val source: InteractionSource?,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
    val enabled: Boolean
) : ModifierNodeElement() {

    override fun createNode(): ModifierNode {
        return ClickableNode(
            source,
            onClick,
            onLongClick,
            enabled
        )
    }

    override fun update(node: ModifierNode) {
        val clickableNode = node as ClickableNode
        var needReset = false
        clickableNode.hapticFeedbackEnabled = true
        val onLongClickNull = onLongClick == null
        // If the node gains or loses its long-click handler, its current interactions are dropped,
        // its semantics are refreshed and its pointer input is reset further down.
        if (clickableNode.onLongClick == null != onLongClickNull) {
            clickableNode.disposeInteractions()
            SemanticsUtils.invalidateSemantics(clickableNode)
            needReset = true
        }
        clickableNode.onLongClick = onLongClick
        // This is read before updateCommon runs, so it reflects the node's state before the
        // update.
        val noObservers = !clickableNode.hasObservers
        clickableNode.updateCommon(source, null, enabled, true, null, null, onClick)
        // Turning pointer input off and back on restarts gesture handling. This happens when
        // long-click presence changed or the node had no observers.
        if (noObservers || needReset) {
            clickableNode.setPointerInputEnabled(false)
            clickableNode.setPointerInputEnabled(true)
        }
    }

    override fun hashCode(): Int {
        var hash = source?.hashCode() ?: 0
        hash = hash * 961
        hash = HashUtils.hashBoolean(hash, 31, enabled)
        hash = HashUtils.hashBoolean(hash, 29791, true)
        hash = (onClick.hashCode() + hash) * 961
        hash = (hash + (onLongClick?.hashCode() ?: 0)) * 961
        return true.hashCode() + hash
    }

    /**
     * Callbacks are compared by reference, so a new lambda with the same body makes two elements
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableElement) return false

        return source == other.source &&
            enabled == other.enabled &&
            onClick === other.onClick &&
            onLongClick === other.onLongClick
    }
}
