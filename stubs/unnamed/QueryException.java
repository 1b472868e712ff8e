// Stand-in for the media library's decoder query failure.
package unnamed;

public class QueryException extends Exception {
    public QueryException(Throwable cause) {
        super(cause);
    }
}
