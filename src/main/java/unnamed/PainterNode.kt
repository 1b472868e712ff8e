/*
 * Draws an optional tint and a painter shaped by the shape stored in alignment, then the node's
 * content on top. The rectangle constant is drawn directly. Any other shape is turned into a
 * cached object built from the shape, draw size and layout direction, which is reused until one of
 * those changes or resetCache clears it, and is drawn according to which of three kinds it is.
 */
package unnamed

class PainterNode : ModifierNode(), ReadObserverNode, DrawModifierNode, SemanticsModifierNode {

    var cachedSize = 0L
    var painter: Painter? = null
    var alpha: Float = 0f
    var alignment: Shape? = null
    var tint: Long = 0L
    var cachedLayoutDirection: LayoutDirection? = null
    var cachedPainter: CachedPainter? = null
    var cachedAlignment: Shape? = null
    var pendingPainter: CachedPainter? = null

    override fun applyLayoutInfo(semantics: SemanticsPropertyReceiver) {
        SemanticsHelpers.apply(semantics, alignment)
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun resetCache() {
        // Sentinel size that never matches a real one, so the next draw rebuilds the cache
        cachedSize = 9205357640488583168L
        cachedLayoutDirection = null
        cachedPainter = null
        cachedAlignment = null
        // Requests a redraw so that draw runs again and rebuilds the cache from the cleared
        // values.
        DrawInvalidation.invalidate(this)
    }

    override fun draw(scope: ContentDrawScope) {
        val drawScope = scope.drawContext
        // This is an identity check, so only this exact rectangle constant takes the uncached
        // path.
        if (alignment === ShapeConstants.RECTANGLE) {
            if (!ColorUtils.areEqual(tint, ColorUtils.UNSPECIFIED)) {
                DrawHelpers.drawColor(scope, tint, 0L, 0L, 0.0f, null, 126)
            }
            val currentPainter = painter
            if (currentPainter != null) {
                DrawHelpers.drawPainter(scope, currentPainter, 0L, 0L, alpha, null, 0, 118)
            }
        } else {
            // The cached object is reused only when size, layout direction and shape all match
            // what it was built for; otherwise a new one is built.
            val cached: CachedPainter?
            if (WorldMath.equals(drawScope.size(), cachedSize)
                && scope.layoutDirection == cachedLayoutDirection
                && cachedAlignment == alignment
            ) {
                cached = cachedPainter!!
            } else {
                // The object is built inside PainterNodeCache.build and handed out through
                // pendingPainter, which is cleared right after so the field holds nothing between
                // draws.
                PainterNodeCache.build(this) {
                    pendingPainter = alignment?.createPainter(drawScope.size(), scope.layoutDirection, scope)
                }
                cached = pendingPainter
                pendingPainter = null
            }

            cachedPainter = cached
            cachedSize = drawScope.size()
            cachedLayoutDirection = scope.layoutDirection
            cachedAlignment = alignment
            cached!!

            if (!ColorUtils.areEqual(tint, ColorUtils.UNSPECIFIED)) {
                OutlineHelpers.applyTint(scope, cached, tint)
            }

            val currentPainter = painter
            if (currentPainter != null) {
                val f = alpha
                val z = cached is RoundedPainter
                val a = BlendDefaults.DEFAULT
                if (z) {
                    val l = (cached as RoundedPainter).bounds
                    val a1 = l.left
                    val b = l.top
                    val l1 = a1.toRawBits().toLong()
                    // The top-left corner is packed as two float bit patterns in one Long, with
                    // left in the high 32 bits and top in the low 32 bits. For example, left 2.0f
                    // and top 3.0f give 0x40000000_40400000.
                    scope.drawImage(currentPainter, l1 shl 32 or (b.toRawBits().toLong() and 4294967295L), OutlineHelpers.size(l), f, a, 3)
                } else if (cached is SizedPainter) {
                    val sized = cached as SizedPainter
                    val m = sized.image
                    if (m == null) {
                        val l = sized.rect
                        val b = l.top
                        val a1 = l.left
                        // The corner radius comes from the high 32 bits of topLeftCornerRadius and
                        // is repeated in both halves of the radius argument.
                        val intBitsToFloat = Float.fromBits((l.topLeftCornerRadius shr 32).toInt())
                        val l1 = a1.toRawBits().toLong() shl 32 or (b.toRawBits().toLong() and 4294967295L)
                        val f1 = l.right - a1
                        val f2 = l.bottom - b
                        // The size is packed the same way from right minus left and bottom minus
                        // top. For example, a rect from left 10 to right 30 puts width 20 in the
                        // high half.
                        scope.drawRect(currentPainter, l1, f1.toRawBits().toLong() shl 32 or (f2.toRawBits().toLong() and 4294967295L), intBitsToFloat.toRawBits().toLong() shl 32 or (intBitsToFloat.toRawBits().toLong() and 4294967295L), f, a)
                    } else {
                        scope.drawShape(m, currentPainter, f, a, 3)
                    }
                } else if (cached is ImagePainter) {
                    val m = (cached as ImagePainter).image
                    scope.drawShape(m, currentPainter, f, a, 3)
                } else {
                    ErrorLog.unreachable()
                    return
                }
            }
        }

        scope.drawContent()
    }
}
