package unnamed;

/** Gives the billing kit's initialization state. */
public interface InitializationProvider {
    BillingInitState getState();
}
