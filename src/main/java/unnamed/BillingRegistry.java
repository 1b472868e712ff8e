// The billing kit's services: the store connection, the purchases and the product catalog.
package unnamed;

public interface BillingRegistry {
    BillingService billing();
    PurchaseStore purchases();
    ProductCatalog catalog();
}
