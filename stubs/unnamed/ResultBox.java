// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

public final class ResultBox {
    public volatile Object value;
    public ResultBox(int kind) {}

    public ResultBox(Object value) {
        this.value = value;
    }
}
