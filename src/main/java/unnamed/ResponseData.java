package unnamed;

/** A response body held by ResultHolder. */
public final class ResponseData {
    public final Object body;

    public ResponseData(Object body) {
        this.body = body;
    }
}
