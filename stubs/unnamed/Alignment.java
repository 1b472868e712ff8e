package unnamed;

// Stand-in for the UI toolkit's alignment values (renderer, draws nothing): a named position, or
// a decompiled alignment function known by its kind number.
public final class Alignment {
    public final String name;

    public Alignment(String name) {
        this.name = name;
    }

    public Alignment(int kind) {
        this("kind" + kind);
    }

    @Override
    public String toString() {
        return name;
    }
}
