package unnamed;

// Stand-in for the UI toolkit's accessibility roles (renderer, draws nothing).
public final class SemanticRole {
    public final String name;

    public SemanticRole(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
