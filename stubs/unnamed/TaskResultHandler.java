// Stand-in for a renamed library interface that ClientBridge implements (see ClientBridgeRoles.kt).
package unnamed;

/** The task to continue with after a task completes. */
public interface TaskResultHandler {
    Object handleTaskResult(com.google.android.gms.tasks.Task task);
}
