package unnamed;

/** Receives the failure of a coroutine it watches. */
public interface ErrorSink {
    void onError(Throwable error);
}
