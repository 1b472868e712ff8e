// Stand-in for the protobuf-lite runtime (renamed internals): A source of message infos for protobuf-lite messages: kind 0 the generated messages, 1 none.
package unnamed;

public final class SimpleMessageInfoFactory implements MessageInfoSource {
    public final int kind;
    public SimpleMessageInfoFactory(int kind) {
        this.kind = kind;
    }
    public static final SimpleMessageInfoFactory GENERATED = new SimpleMessageInfoFactory(0);
}
