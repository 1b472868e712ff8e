package unnamed;

/** The file picker's model: the selection it posts. */
public final class FilePickerViewModel extends BaseViewModel {
    public final ResultSink results = new ResultSink();
}
