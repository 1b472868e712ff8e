package unnamed;

// Stand-in for the credential library's failure exception (sign-in service, not rebuilt).
public class CredentialFailure extends Exception {
    public final String type;

    public CredentialFailure(String type, String message) {
        super(message);
        this.type = type;
    }
}
