// Stand-in for the UI toolkit's layout direction of a flow layout.
package unnamed;

public final class DirectionSpec {
    public final int value;

    public DirectionSpec(int value) {
        this.value = value;
    }
}
