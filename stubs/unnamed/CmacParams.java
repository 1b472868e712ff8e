// Stand-in for the crypto library's AES-CMAC key (renamed internals): its key bytes' source.
package unnamed;

public final class CmacParams {
    public final KeySource keySource;

    public CmacParams(KeySource keySource) {
        this.keySource = keySource;
    }
}
