/*
 * Builds a d46 node from the four floats and the flag through e(), and rewrites an existing node's
 * fields the same way through h(). Equality compares the floats with to1.b and the flag directly,
 * and hashCode mixes all five fields.
 */
package unnamed

// Element holding four Float values (NaN when unset) and a flag, copied onto a d46 node.
internal class b46(
    val d: Float = Float.NaN,
    val e: Float = Float.NaN,
    val i: Float = Float.NaN,
    val v: Float = Float.NaN,
    val w: Boolean = true
) : nc4<d46>() {
    override fun e(): d46 {
        val node = d46()
        node.R = d
        node.S = e
        node.T = i
        node.U = v
        node.V = w
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is b46) return false

        return to1.b(d, other.d) &&
                to1.b(e, other.e) &&
                to1.b(i, other.i) &&
                to1.b(v, other.v) &&
                w == other.w
    }

    override fun hashCode(): Int {
        var result = d.hashCode()
        result = 31 * result + e.hashCode()
        result = 31 * result + i.hashCode()
        result = 31 * result + v.hashCode()
        result = 31 * result + w.hashCode()
        return result
    }

    /**
     * Makes the same five assignments as e(), so an updated node ends up matching a freshly
     * created one.
     */
    override fun h(node: d46) {
        node.R = d
        node.S = e
        node.T = i
        node.U = v
        node.V = w
    }
}
