/*
 * Holds an alpha value and the fade spec that animates it.
 */
package unnamed

public data class FadeConfig(
    val alpha: Float,
    val animationSpec: FadeSpec
) {
    override fun toString(): String = "Fade(alpha=$alpha, animationSpec=$animationSpec)"
}
