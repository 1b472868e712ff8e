/*
 * Lock, ready flag and result for a token hand-off; subclasses implement deliver.
 */
package unnamed;

public abstract class TokenWaiter {
    public final Object lock = new Object();
    public boolean ready;
    public Object result;
    public static Object wrap(AccountToken token) {
        return token;
    }
    public abstract void deliver(Object result);
}
