// Stand-in for the crypto library's software AES-CMAC (renamed internals): keeps its key.
package unnamed;

public final class MacFallback implements MacEngine {
    public final byte[] key;

    public MacFallback(byte[] key) {
        this.key = key;
    }
}
