// Stand-in for the protobuf runtime's message base (the library's generated-message class): a message
// that can write itself in the wire format.
package unnamed;

public abstract class ProtoMessage {
    public abstract byte[] toByteArray();
}
