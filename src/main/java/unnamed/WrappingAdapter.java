package unnamed;

/**
 * Adds nothing to ProtoWrapper; it only passes the proto through.
 */
public final class WrappingAdapter extends ProtoWrapper {
   public WrappingAdapter(AbstractProto proto) {
      super(proto);
   }
}
