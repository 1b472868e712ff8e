package unnamed;

/**
 * Adds nothing to MessageBuilder; it only passes the proto through.
 */
public final class WrappingAdapter extends MessageBuilder {
   public WrappingAdapter(LiteMessage proto) {
      super(proto);
   }
}
