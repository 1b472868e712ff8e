// Stand-in for the UI toolkit's drawn layer: the outline it draws.
package unnamed;

public final class Layer {
    public final Spec content;

    public Layer(Spec content) {
        this.content = content;
    }
}
