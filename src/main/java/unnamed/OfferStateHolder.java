package unnamed;

/** The offer currently presented to the user, if any. */
public final class OfferStateHolder {
    public Object offer;
}
