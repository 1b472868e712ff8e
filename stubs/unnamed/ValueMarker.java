// Stand-in for a library's marker interface of named values (renamed internal).
package unnamed;

public interface ValueMarker {
}
