// Stand-in for the crypto library's secret bytes (renamed internals): hands out a copy of the key.
package unnamed;

public final class KeyHolder {
    private final byte[] bytes;

    public KeyHolder(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
