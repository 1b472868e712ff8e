package unnamed;

/** Which activity result a launcher asks for: 1 is a set of runtime permissions. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
