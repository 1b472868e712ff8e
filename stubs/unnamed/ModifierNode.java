// Stand-in for the UI toolkit's layout modifier element with direction, alignment, arrangement and
// size rule (renderer, draws nothing).
package unnamed;

public final class ModifierNode {
    public final DirectionSpec direction;
    public final AnchorSpec horizontalAlignment;
    public final EdgeSpec verticalArrangement;
    public final SizeSpec sizing;

    public ModifierNode(DirectionSpec direction, AnchorSpec horizontalAlignment, EdgeSpec verticalArrangement, SizeSpec sizing) {
        this.direction = direction;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.sizing = sizing;
    }
}
