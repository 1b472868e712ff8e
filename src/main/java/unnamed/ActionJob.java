/*
 * A job that executes one stems action and returns an ActionResult.
 */
package unnamed;

public interface ActionJob {
    ActionResult execute(StemsAction r);
}
