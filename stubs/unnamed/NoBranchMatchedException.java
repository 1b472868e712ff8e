// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

public final class NoBranchMatchedException extends RuntimeException {
    public NoBranchMatchedException(int marker) {
        super("A case that the code does not handle was reached");
    }
}
