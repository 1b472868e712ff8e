package unnamed;

/** A named billing event that is also a screen listener (the product-detail loading start). */
public interface NamedModel extends ScreenListener, BillingEvent {
}
