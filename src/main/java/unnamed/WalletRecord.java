// A virtual currency balance in the purchase ledger.
package unnamed;

public final class WalletRecord {
    public final String currency;
    public final long balance;
    public WalletRecord(String currency, long balance) {
        this.currency = currency;
        this.balance = balance;
    }
}
