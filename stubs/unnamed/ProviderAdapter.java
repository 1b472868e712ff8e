// Stand-in for the dependency injection library's adapter that exposes another factory's value.
package unnamed;

public final class ProviderAdapter implements Factory {
    public final int kind;
    public final Provider source;

    public ProviderAdapter(int kind, Provider source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
