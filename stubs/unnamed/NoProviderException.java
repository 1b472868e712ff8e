// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

public final class NoProviderException extends Exception {
    public NoProviderException(String message, int kind) {
        super(message);
    }
}
