/*
 * Reads bits from the first length bytes of data using a cursor that only moves forward. readBits
 * packs consecutive bits into an int, with the earliest bit highest.
 */
package unnamed;

/** Reads a byte array bit by bit, most significant bit first. */
public final class BitReader {
    private final byte[] data;
    private final int length;
    private int bitPosition;

    public BitReader(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public boolean readBit() {
        if (bitPosition >= length * 8) {
            throw new IllegalStateException("No bits left");
        }
        // bitPosition >> 3 picks the byte and & 7 the bit within it. Position 10 reads byte 1 with
        // mask 0x80 >> 2 = 0x20.
        boolean bit = (data[bitPosition >> 3] & (0x80 >> (bitPosition & 7))) != 0;
        bitPosition++;
        return bit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Bits 1, 0, 1 give 5. Asking for more than 32 bits shifts the earliest bits out of
            // the int.
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int count) {
        // Bounds are not checked here; reading past the end throws only at the next readBit.
        bitPosition += count;
    }
}
