/*
 * Static shortcut that hands a task to the holder's post.
 */
package unnamed;

public final class MainHandler {
    public static void post(HandlerHolder holder, Runnable task) {
        holder.post(task);
    }
}
