// Stand-in for the serialization library's cached adapter entry.
package unnamed;

public final class AdapterEntry {
    public final TypeAdapter value;

    public AdapterEntry(TypeAdapter value) {
        this.value = value;
    }
}
