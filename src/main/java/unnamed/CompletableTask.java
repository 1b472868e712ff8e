package unnamed;

/** A task that is finished when the job it waits on completes. */
public interface CompletableTask {
    void finish();
}
