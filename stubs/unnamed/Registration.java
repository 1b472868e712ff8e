// Stand-in for a registration a registrar keeps while an effect is active.
package unnamed;

public final class Registration {
    public final Object value;

    public Registration(Object value) {
        this.value = value;
    }
}
