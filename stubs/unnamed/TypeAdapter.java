// Stand-in for the serialization library's type adapter.
package unnamed;

public interface TypeAdapter {
}
