/*
 * Returns the shared PayloadSerializer.serializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final SerialCodec serializer() {
        return PayloadSerializer.serializer;
    }
}
