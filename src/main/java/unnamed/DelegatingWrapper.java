package unnamed;

/**
 * Adds nothing; all behaviour comes from MessageBuilder around the given proto.
 */
public final class DelegatingWrapper extends MessageBuilder {

    public DelegatingWrapper(LiteMessage abstractProto) {
        super(abstractProto);
    }
}
