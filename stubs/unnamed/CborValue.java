// Stand-in for the CBOR value base of the credentials library: values order first by the rank of
// their major type (the top three bits of the initial byte).
package unnamed;

public abstract class CborValue implements Comparable {
    public abstract int typeRank();

    public static int rankOf(byte initialByte) {
        return (initialByte >> 5) & 7;
    }
}
