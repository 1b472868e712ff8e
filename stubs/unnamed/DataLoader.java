// Stand-in for the image loading library (renamed internals): Loads the data of a model (a resource, a uri).
package unnamed;

public interface DataLoader {
}
