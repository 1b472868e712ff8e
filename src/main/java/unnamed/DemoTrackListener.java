package unnamed;

/**
 * Built with (1, repository): the task that runs once the embedded stems are copied and tells the
 * repository's observers that the embedded track is available. Built with a view model: an
 * observer of the repository.
 */
public final class DemoTrackListener implements Runnable {
    public final int kind;
    public final DemoTrackRepository repository;
    public final TrackViewModel viewModel;

    public DemoTrackListener(int kind, DemoTrackRepository repository) {
        this.kind = kind;
        this.repository = repository;
        this.viewModel = null;
    }

    public DemoTrackListener(TrackViewModel viewModel) {
        this.kind = 0;
        this.repository = null;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // null drops any stored state, so the embedded track's state is read from its files again.
        repository.handler.post(() -> repository.updateState(new TrackSeed().id, null));
    }
}
