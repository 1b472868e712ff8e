// Stand-in for the store billing client (renamed internals): only the members its callers use.
package unnamed;

public final class VerificationCallback {
    public final ResultCompleter completer;
    public VerificationCallback(int kind, ResultCompleter completer) {
        this.completer = completer;
    }
    public void onResult(boolean verified) {
        completer.set(verified ? "verified" : "");
    }
}
