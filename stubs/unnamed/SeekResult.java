// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

/** type -1: the target is before the range (timestamp given); -2: after it; 0: found (offset). */
public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long offset;

    public SeekResult(int type, long timestamp, long offset) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
