package unnamed;

/**
 * Adds nothing; all behaviour comes from ProtoWrapper around the given proto.
 */
public final class DelegatingWrapper extends ProtoWrapper {

    public DelegatingWrapper(AbstractProto abstractProto) {
        super(abstractProto);
    }
}
