// Stand-in for a library's value with a type id (renamed internal).
package unnamed;

public interface IdentifiedValue {
    int typeId();
}
