// Stand-in for protobuf-lite's UninitializedMessageException: a required field is missing.
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.");
    }
}
