package unnamed;

// Stand-in for the UI toolkit's content scale of a painted image (renderer, draws nothing).
public final class ScaleMode {
    public final String name;

    public ScaleMode(String name) {
        this.name = name;
    }
}
