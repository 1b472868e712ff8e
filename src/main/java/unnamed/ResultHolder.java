/*
 * Immutable wrapper that carries a single ResponseData value.
 */
package unnamed;

public final class ResultHolder {
    public final ResponseData response;

    public ResultHolder(ResponseData response) {
        this.response = response;
    }
}
