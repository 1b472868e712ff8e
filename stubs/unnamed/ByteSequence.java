// Stand-in for the protobuf library's byte string, as read byte by byte.
package unnamed;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
