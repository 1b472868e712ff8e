package unnamed;

// Stand-in for the UI toolkit's pointer-input scope (renderer; the stand-in feeds no pointer input):
// the receiver of a pointer-input handler.
public interface GestureScope {
}
