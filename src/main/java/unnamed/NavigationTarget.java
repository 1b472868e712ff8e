/*
 * Unpacks a holder's first and second values into a TargetData payload and a String label; wrong
 * types throw ClassCastException.
 */
package unnamed;

public final class NavigationTarget {
    public final TargetData payload;
    public final String label;

    public NavigationTarget(MultiRoleHolder holder) {
        this.payload = (TargetData) holder.getFirst();
        this.label = (String) holder.getSecond();
    }
}
