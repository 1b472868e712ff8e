// A listener of the account state: kind selects what its target does with it.
package unnamed;

public class AccountListener {
    public final int kind;
    public final Object target;
    public AccountListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    public boolean equals(Object other) {
        return other instanceof AccountListener && ((AccountListener) other).kind == kind && ((AccountListener) other).target == target;
    }
    public int hashCode() {
        return 31 * kind + System.identityHashCode(target);
    }
}
