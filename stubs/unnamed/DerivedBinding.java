// Stand-in for the dependency injection library's binding of a value derived from another factory: returns that factory's value.
package unnamed;

public final class DerivedBinding implements Factory {
    public final Provider source;

    public DerivedBinding(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
