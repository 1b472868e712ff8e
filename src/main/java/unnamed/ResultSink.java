package unnamed;

/** Where a picker posts its result for the screen to read. */
public final class ResultSink {
    public final ObservableState<Object> value = new ObservableState<>(null);

    public void post(Object result) {
        value.setValue(result);
    }
}
