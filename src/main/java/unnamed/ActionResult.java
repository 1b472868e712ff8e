// The outcome of an action job on the user's songs.
package unnamed;

public abstract class ActionResult {
}
