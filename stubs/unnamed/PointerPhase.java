// Stand-in for the UI toolkit's pointer event phases.
package unnamed;

public enum PointerPhase {
    DOWN, MOVE, UP
}
