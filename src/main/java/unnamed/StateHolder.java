package unnamed;

public final class StateHolder implements Holder {
    public final Config config;
    public final Listener2 listener;

    public StateHolder(Config config, Listener2 listener) {
        this.config = config;
        this.listener = listener;
    }
}
