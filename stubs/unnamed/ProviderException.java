// Stand-in for the UI toolkit's (renamed) exception for a call to a default provider.
package unnamed;

public final class ProviderException extends IllegalStateException {
    public final int code;

    public ProviderException(int code) {
        super("Unexpected call to default provider");
        this.code = code;
    }
}
