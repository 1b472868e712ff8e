// Stand-in for a holder whose target carries a listener registry.
package unnamed;

public final class RegistryHolder {
    public final Object target;

    public RegistryHolder(Object target) {
        this.target = target;
    }
}
