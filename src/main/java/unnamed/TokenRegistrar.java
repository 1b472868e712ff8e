package unnamed;

/** Submits a push token, then runs the callback. */
public interface TokenRegistrar {
    void submitToken(String token, ContextAction done);
}
