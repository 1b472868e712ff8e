/*
 * Immutable Holder that pairs an AccountConfig with a Listener2.
 */
package unnamed;

public final class StateHolder implements Holder {
    public final AccountConfig config;
    public final Listener2 listener;

    public StateHolder(AccountConfig config, Listener2 listener) {
        this.config = config;
        this.listener = listener;
    }
}
