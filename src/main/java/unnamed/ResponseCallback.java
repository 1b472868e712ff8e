/*
 * Reports a failure as an int, a Throwable and a byte array.
 */
package unnamed;

public interface ResponseCallback {
    void onFailure(final int p0, final Throwable p1, final byte[] p2);
}
