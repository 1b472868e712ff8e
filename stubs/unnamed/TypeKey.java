// Stand-in for the serialization library's type token: the raw class.
package unnamed;

public final class TypeKey {
    public final Class rawType;

    public TypeKey(Class rawType) {
        this.rawType = rawType;
    }
}
