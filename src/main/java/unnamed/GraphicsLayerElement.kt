/*
 * Carries every transform, shadow, clipping and compositing parameter of a graphics layer
 * modifier. createNode copies all fields onto a fresh GraphicsLayerNode. update copies them again
 * onto an existing node and then, if the node is attached, asks its coordinator's wrapped node to
 * re-run the layer block. equals and hashCode cover the same fields, so an element with identical
 * values matches an existing one. toString lists the fields in declaration order, using helper
 * formatting for the Long and Int values.
 */
package unnamed

internal class GraphicsLayerElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val shadowElevation: Float,
    val rotationX: Float,
    val rotationY: Float,
    val rotationZ: Float,
    val cameraDistance: Float,

    val transformOrigin: Long,
    val shape: Shape2,
    val clip: Boolean,
    val ambientShadowColor: Long,
    val spotShadowColor: Long,
    val compositingStrategy: Int,
    val blendMode: Int,
    val colorFilter: ColorFilter2?,
    val outsets: PlatformImeOptions,
) : ModifierNodeElement() {

    /**
     * createNode, update, equals, hashCode and toString each handle all 19 constructor fields, so
     * a field added to the constructor has to be handled in all five.
     */
    override fun createNode() = GraphicsLayerNode().also {
        it.scaleX = scaleX
        it.scaleY = scaleY
        it.alpha = alpha
        it.translationX = translationX
        it.translationY = translationY
        it.shadowElevation = shadowElevation
        it.rotationX = rotationX
        it.rotationY = rotationY
        it.rotationZ = rotationZ
        it.cameraDistance = cameraDistance
        it.transformOrigin = transformOrigin
        it.shape = shape
        it.clip = clip
        it.ambientShadowColor = ambientShadowColor
        it.spotShadowColor = spotShadowColor
        it.compositingStrategy = compositingStrategy
        it.blendMode = blendMode
        it.colorFilter = colorFilter
        it.outsets = outsets
        // The invalidate action is created once per node here; update reads it back and hands the
        // same instance to the layer manager.
        it.invalidate = InvalidateAction(15, it)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false

        // Floats are compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs
        // from -0.0f.
        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (alpha.compareTo(other.alpha) != 0) return false
        if (translationX.compareTo(other.translationX) != 0) return false
        if (translationY.compareTo(other.translationY) != 0) return false
        if (shadowElevation.compareTo(other.shadowElevation) != 0) return false
        if (rotationX.compareTo(other.rotationX) != 0) return false
        if (rotationY.compareTo(other.rotationY) != 0) return false
        if (rotationZ.compareTo(other.rotationZ) != 0) return false
        if (cameraDistance.compareTo(other.cameraDistance) != 0) return false
        // transformOrigin and the two shadow colours are stored as Long and are compared through
        // their own utility functions rather than directly.
        if (!TransformOriginUtils.areEqual(transformOrigin, other.transformOrigin)) return false

        // shape, colorFilter and outsets rely on their own equals, and a null colorFilter only
        // matches another null.
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (!ColorUtils.areEqual(ambientShadowColor, other.ambientShadowColor)) return false
        if (!ColorUtils.areEqual(spotShadowColor, other.spotShadowColor)) return false

        if (compositingStrategy != other.compositingStrategy) return false
        if (blendMode != other.blendMode) return false
        if (colorFilter != other.colorFilter) return false
        if (outsets != other.outsets) return false

        return true
    }

    /**
     * The fields are folded into the running hash in the same order that equals checks them. Most
     * steps use a multiplier of 31, and clip uses 961.
     */
    override fun hashCode(): Int {
        var hash = scaleX.hashCode() * 31
        hash = KeyFormatter.hashFloat(hash, scaleY, 31)
        hash = KeyFormatter.hashFloat(hash, alpha, 31)
        hash = KeyFormatter.hashFloat(hash, translationX, 31)
        hash = KeyFormatter.hashFloat(hash, translationY, 31)
        hash = KeyFormatter.hashFloat(hash, shadowElevation, 31)
        hash = KeyFormatter.hashFloat(hash, rotationX, 31)
        hash = KeyFormatter.hashFloat(hash, rotationY, 31)
        hash = KeyFormatter.hashFloat(hash, rotationZ, 31)
        hash = KeyFormatter.hashFloat(hash, cameraDistance, 31)
        hash = HashUtils.hashLong(hash, 31, transformOrigin)
        hash = (shape.hashCode() + hash) * 31
        hash = HashUtils.hashBoolean(hash, 961, clip)
        hash = HashUtils.hashLong(hash, 31, ambientShadowColor)
        hash = HashUtils.hashLong(hash, 31, spotShadowColor)
        hash = HashUtils.hashInt(compositingStrategy, hash, 31)
        hash = HashUtils.hashInt(blendMode, hash, 31)
        // A null colorFilter adds 0 before the multiply by 31.
        hash = (hash + (colorFilter?.hashCode() ?: 0)) * 31
        // outsets is added last, with no further multiply.
        return outsets.hashCode() + hash
    }

    /**
     * The transform origin, colours, compositing strategy and blend mode are formatted first by
     * helpers, and the strategy is wrapped as CompositingStrategy(value=…).
     */
    override fun toString(): String {
        val transformOriginStr = TransformOriginUtils.asString(transformOrigin)
        val ambientShadowStr = ColorUtils.asString(ambientShadowColor)
        val spotShadowStr = ColorUtils.asString(spotShadowColor)
        val strategyStr = HashUtils.formatInt(compositingStrategy, "CompositingStrategy(value=", ")")
        val blendModeStr = CompositingUtils.blendModeToString(blendMode)

        return StringBuilder().apply {
            append("GraphicsLayerElement(scaleX=")
            append(scaleX)
            append(", scaleY=")
            append(scaleY)
            append(", alpha=")
            append(alpha)
            append(", translationX=")
            append(translationX)
            append(", translationY=")
            append(translationY)
            append(", shadowElevation=")
            append(shadowElevation)
            append(", rotationX=")
            append(rotationX)
            append(", rotationY=")
            append(rotationY)
            append(", rotationZ=")
            append(rotationZ)
            append(", cameraDistance=")
            append(cameraDistance)
            append(", transformOrigin=")
            append(transformOriginStr)
            append(", shape=")
            append(shape)
            append(", clip=")
            append(clip)
            // This element has no renderEffect field, so the literal text null is always printed
            // in that slot.
            append(", renderEffect=")
            append("null")
            append(", ambientShadowColor=")
            append(ambientShadowStr)
            append(", spotShadowColor=")
            append(spotShadowStr)
            append(", compositingStrategy=")
            append(strategyStr)
            append(", blendMode=")
            append(blendModeStr)
            append(", colorFilter=")
            append(colorFilter)
            append(", outsets=")
            append(outsets)
            append(")")
        }.toString()
    }

    /**
     * The cast is unchecked, so passing a node of any other type throws ClassCastException. Fields
     * are assigned in the same order as in createNode.
     */
    override fun update(node: ModifierNode) {
        node as GraphicsLayerNode
        node.scaleX = scaleX
        node.scaleY = scaleY
        node.alpha = alpha
        node.translationX = translationX
        node.translationY = translationY
        node.shadowElevation = shadowElevation
        node.rotationX = rotationX
        node.rotationY = rotationY
        node.rotationZ = rotationZ
        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.compositingStrategy = compositingStrategy
        node.blendMode = blendMode
        node.colorFilter = colorFilter
        node.outsets = outsets

        // This is the action stored on the node by createNode, not a new one.
        val invalidate = node.invalidate

        // A detached node only stores the new values; the layer is refreshed only for an attached
        // node.
        if (node.node.isAttached) {
            // If the coordinator's wrapped value is null, the new values are stored but no layer
            // refresh is triggered.
            val managerNode = LayoutNodeUtils.requireCoordinator(node, 2).wrapped
            if (managerNode != null) {
                managerNode.updateLayerBlock(invalidate, true)
            }
        }
    }
}
