// Stand-in for the image library's model loader.
package unnamed;

public interface Loader {
}
