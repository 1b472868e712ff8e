// Stand-in for an event library's subscription that its provider removes.
package unnamed;

public final class Subscription {
    public final Object listener;

    public Subscription(Object listener) {
        this.listener = listener;
    }
}
