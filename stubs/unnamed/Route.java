// Stand-in for the dependency injection library's route: a registered binding a provider drops.
package unnamed;

public final class Route {
    public final Object key;

    public Route(Object key) {
        this.key = key;
    }
}
