/*
 * The successful outcome of an action job, carrying the data it produced.
 */
package unnamed;

public final class ActionSuccess extends ActionResult {
    public final Object data;
    public ActionSuccess(Object data) {
        this.data = data;
    }
}
