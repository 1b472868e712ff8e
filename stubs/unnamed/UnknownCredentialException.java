package unnamed;

// Stand-in for the credential library's failure of an unknown type (sign-in service, not rebuilt).
public final class UnknownCredentialException extends CredentialFailure {
    public UnknownCredentialException(String message, String type) {
        super(type, message);
    }
}
