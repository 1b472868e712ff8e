// Stand-in for a holder of one task target.
package unnamed;

public final class TaskTargetHolder {
    public final Object target;

    public TaskTargetHolder(Object target) {
        this.target = target;
    }
}
