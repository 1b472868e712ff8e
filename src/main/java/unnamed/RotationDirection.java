package unnamed;

/**
 * Declaration order fixes the ordinals: CounterClockwise is 0.
 */
public enum RotationDirection {
   CounterClockwise,
   Clockwise;
}
