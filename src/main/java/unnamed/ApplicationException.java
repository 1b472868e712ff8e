package unnamed;

/** Base of the app's checked exceptions. */
public class ApplicationException extends Exception {
    public ApplicationException() {
    }

    public ApplicationException(String message) {
        super(message);
    }
}
