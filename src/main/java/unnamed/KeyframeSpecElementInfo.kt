/*
 * Pairs a vector with an easing under structural equality. hashCode mixes both with a factor of 31
 * and adds a fixed zero term, and toString always reports arc mode 0.
 */
package unnamed

class KeyframeSpecElementInfo(
    val vector: VectorValue,
    val easing: FloatScaler,
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is KeyframeSpecElementInfo && this.vector == other.vector && this.easing == other.easing
    }

    override fun hashCode(): Int {
        val hashcode = vector.hashCode() * 31
        val int = (easing.hashCode() + hashcode) * 31
        return 0.hashCode() + int
    }

    override fun toString(): String = "VectorizedKeyframeSpecElementInfo(vectorValue=" + vector + ", easing=" + easing + ", arcMode=ArcMode(value=0))"
}
