/*
 * ValueMarker base that keeps a name and returns it unchanged from toString.
 */
package unnamed;

public abstract class NamedValue implements ValueMarker {

    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
