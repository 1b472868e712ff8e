package unnamed;

// Stand-in for the UI toolkit's "nothing remembered yet" slot value (renderer, draws nothing).
public final class EmptyMarker {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
