package unnamed;

// Stand-in for the credential library's DOM-exception builder (sign-in service, not rebuilt).
public final class DomExceptionFactory {
    public final DomErrorType defaultType;
    public final Object source;

    public DomExceptionFactory(DomErrorType defaultType, Object source) {
        this.defaultType = defaultType;
        this.source = source;
    }
}
