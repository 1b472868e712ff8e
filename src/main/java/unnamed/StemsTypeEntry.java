/*
 * Pairs a stem file path with its StemsType as a value, so entries with equal paths and types
 * match in sets and maps.
 */
package unnamed;

/**
 * One stem file of a track: its path and its stems type.
 */
public final class StemsTypeEntry {
    public final String path;
    public final StemsType type;

    public StemsTypeEntry(String path, StemsType type) {
        this.path = path;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // path must not be null, since both equals and hashCode call it directly; type is an enum,
        // so == is enough.
        return other instanceof StemsTypeEntry && path.equals(((StemsTypeEntry) other).path)
                && type == ((StemsTypeEntry) other).type;
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "StemsTypeEntry(path=" + path + ", type=" + type + ")";
    }
}
