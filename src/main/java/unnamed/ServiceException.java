/*
 * Application exception that can carry a message and adds no state of its own.
 */
package unnamed;

public final class ServiceException extends ApplicationException {
    public static final long serialVersionUID = 1L;

    public ServiceException() {
    }

    public ServiceException(final String message) {
        super(message);
    }
}
