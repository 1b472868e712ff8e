package unnamed;

// Stand-in for the credential library's DOM-exception factory (sign-in service, not rebuilt).
public final class ComposeFactories {
    private ComposeFactories() {
    }

    public static Exception createDomException(DomErrorType type, String message, DomExceptionFactory factory) {
        return new CredentialFailure(type.type(), message);
    }
}
