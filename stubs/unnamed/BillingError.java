// Stand-in for the billing service's result code (0 is OK). The billing service is not rebuilt.
package unnamed;

public final class BillingError {
    public final int code;

    public BillingError(int code) {
        this.code = code;
    }
}
