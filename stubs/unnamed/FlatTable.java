// Stand-in for the emoji support library (renamed internals): A table of a flat buffer: its fields are found through the vtable before its position.
package unnamed;

import java.nio.ByteBuffer;

public class FlatTable {
    public int position;
    public ByteBuffer buffer;
    public int offsetOf(int field) {
        int vtable = position - buffer.getInt(position);
        return field < buffer.getShort(vtable) ? buffer.getShort(vtable + field) : 0;
    }
}
