package unnamed;

/** The mixer's settings store (ServiceProvider case 1 builds it with kind 19). */
public final class ProductListBuilder {
    public final int kind;
    /** The screen registry of a dynamic-screen page (AppServiceBridge's navigation role reads it). */
    public Object registry;
    /** The page view (DelegatingListener's page roles read it). */
    public Object view;

    public ProductListBuilder(int kind) {
        this.kind = kind;
    }
}
