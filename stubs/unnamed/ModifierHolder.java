// Stand-in for the UI toolkit's focus-and-hover modifier element (renamed internals): holds its interaction source.
package unnamed;

public final class ModifierHolder {
    public final InteractionSource interactionSource;

    public ModifierHolder(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }
}
