// Stand-in for the renamed composable lambda bodies that Options holds.
package unnamed;

public enum Policy {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
