package unnamed;

import java.nio.ByteBuffer;

/** One chunk to decode: its bytes, read from position 0 (AppUtils2.decodeFrom). */
public class DecodeInput {
    public ByteBuffer data;

    public DecodeInput(ByteBuffer data) {
        this.data = data;
    }
}
