/*
 * Two motion states; their ordinals follow declaration order.
 */
package unnamed;

public enum MotionType {
    STATIC,
    MOVING
}
