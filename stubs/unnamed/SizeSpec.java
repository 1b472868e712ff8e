// Stand-in for the UI toolkit's size rule of a flow layout.
package unnamed;

public final class SizeSpec {
    public final int value;

    public SizeSpec(int value) {
        this.value = value;
    }
}
