/*
 * Runs one stems action and returns its outcome as an ActionResult.
 */
package unnamed;

public interface ActionHandler {
    ActionResult runAction(StemsAction action);
}
