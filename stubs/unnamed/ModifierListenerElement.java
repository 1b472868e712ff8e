// Stand-in for the UI toolkit's modifier element that attaches a ModifierListener (renderer,
// draws nothing).
package unnamed;

public final class ModifierListenerElement {
    public final ModifierListener listener;

    public ModifierListenerElement(ModifierListener listener) {
        this.listener = listener;
    }
}
