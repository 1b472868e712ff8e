/*
 * The failed outcome of an action job, carrying the job's exception.
 */
package unnamed;

import com.ralvalor.stems.action_job.ActionJobException;

public final class ActionFailure extends ActionResult {
    public final ActionJobException exception;
    public ActionFailure(ActionJobException exception) {
        this.exception = exception;
    }
}
