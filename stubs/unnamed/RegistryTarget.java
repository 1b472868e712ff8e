// Stand-in for the target that carries a listener registry.
package unnamed;

public final class RegistryTarget {
    public final Object registry;

    public RegistryTarget(Object registry) {
        this.registry = registry;
    }
}
