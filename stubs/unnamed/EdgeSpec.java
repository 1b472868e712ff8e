// Stand-in for the UI toolkit's vertical arrangement of a flow layout.
package unnamed;

public final class EdgeSpec {
    public final Arrangement arrangement;

    public EdgeSpec(Arrangement arrangement) {
        this.arrangement = arrangement;
    }
}
