// Stand-in for the crypto library's key material holder (renamed internals).
package unnamed;

public final class KeySource {
    public final Object value;

    public KeySource(Object value) {
        this.value = value;
    }
}
