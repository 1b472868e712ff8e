// Stand-in for the dependency injection library's provider: get() returns an instance.
package unnamed;

public interface Provider {
    Object get();
}
