// Stand-in for Play services' Task (renamed p8.i_2): a finished task with a result or an exception.
package p8;

public class i_2<T> {
    final T result;
    final Exception exception;

    i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result; an exception of the given type is thrown as is, any other wrapped. */
    public <X extends Throwable> T j(Class<X> type) throws X {
        if (exception != null) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }
}
