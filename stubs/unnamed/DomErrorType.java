package unnamed;

// Stand-in for the credential library's DOM error types (sign-in service, not rebuilt): index i is
// the i-th DOM error name, in the order the callers map them.
public final class DomErrorType {
    static final String[] NAMES = {"ABORT", "CONSTRAINT", "DATA_CLONE", "DATA", "ENCODING", "HIERARCHY_REQUEST",
        "IN_USE_ATTRIBUTE", "INVALID_CHARACTER", "INVALID_MODIFICATION", "INVALID_NODE_TYPE", "INVALID_STATE", "NAMESPACE",
        "NETWORK", "NO_MODIFICATION_ALLOWED", "NOT_ALLOWED", "NOT_FOUND", "NOT_READABLE", "NOT_SUPPORTED", "OPERATION",
        "OPT_OUT", "QUOTA_EXCEEDED", "READ_ONLY", "SECURITY", "SYNTAX", "TIMEOUT", "TRANSACTION_INACTIVE", "UNKNOWN",
        "VERSION", "WRONG_DOCUMENT"};

    public final int index;

    public DomErrorType(int index) {
        this.index = index;
    }

    /** The credential type string of this DOM error. */
    public String type() {
        return "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_" + NAMES[index] + "_ERROR";
    }
}
