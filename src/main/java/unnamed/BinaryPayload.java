/*
 * A TaggedFrame that holds an id and a byte array, with equality based on the array's contents
 * rather than its reference.
 */
package unnamed;

import java.util.Arrays;

public final class BinaryPayload extends TaggedFrame {
    public final byte[] data;

    public BinaryPayload(String id, byte[] data) {
        super(id);
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null || BinaryPayload.class != other.getClass()) {
            return false;
        }
        // The exact class check keeps subclasses unequal, and Arrays.equals compares the bytes, so
        // separate arrays with the same content still match.
        return id.equals(((BinaryPayload)other).id) && Arrays.equals(this.data, ((BinaryPayload)other).data);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content-based equals.
        return HashUtils.combine(0x20F, 0x1F, id) + Arrays.hashCode(this.data);
    }
}
