/*
 * HTTP-style status names, each mapped to its numeric code. UNKNOWN carries -1, which is not a
 * valid HTTP status.
 */
package unnamed;

public enum StatusCode {
    SUCCESS(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    NOT_ACCEPTABLE(406),
    CONFLICT(409),
    GONE(410),
    EXPECTATION_FAILED(417),
    LOCKED(423),
    INTERNAL_SERVER_ERROR(500),
    NOT_IMPLEMENTED(501),
    UNKNOWN(-1);

    public static final OrientationSpec lookupCache = new OrientationSpec(25);
    public final int code;

    StatusCode(int n2) {
        this.code = n2;
    }
}
