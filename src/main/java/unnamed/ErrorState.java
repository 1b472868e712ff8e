/*
 * Value-style ResultState for an error. Equality and hashing use only the message text, and
 * toString renders it as Error(message=...).
 */
package unnamed;

public final class ErrorState implements ResultState {
    public final String message;

    /**
     * message must not be null, because equals and hashCode call methods on it.
     */
    public ErrorState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ErrorState) {
                ErrorState other = (ErrorState)object;
                if (this.message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return KeyFormatter.concat("Error(message=", this.message, ")");
    }
}
