package unnamed;

// Stand-in for the credential library's "type not recognised" signal (sign-in service, not rebuilt).
public final class UnknownTypeException extends RuntimeException {
    public UnknownTypeException() {
        super("Unknown credential exception type");
    }
}
