// Stand-in for a library's message source type (renamed internal marker interface).
package unnamed;

public interface MessageSource {
}
