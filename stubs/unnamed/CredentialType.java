// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

public final class CredentialType {
    public final String type;
    public CredentialType(String type) {
        this.type = type;
    }
    public static final CredentialType[] $VALUES = {new CredentialType("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")};
}
