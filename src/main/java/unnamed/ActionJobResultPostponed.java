// The job is not finished yet and runs again later.
package unnamed;

public final class ActionJobResultPostponed extends ActionResult {
    public static final ActionJobResultPostponed INSTANCE = new ActionJobResultPostponed();
}
