package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * View-model initializers by kind, fed by the app container. Kind 9: the library's track sheet
 * (HomeLibraryMoreViewModel), on the account's event bus that the library rows post their
 * selected track to.
 */
public final class ViewModelFactoryFn implements Function1 {
    public final int kind;

    public ViewModelFactoryFn(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        AppContainer2 c = AppContainer2.instance;
        AnalyticsTracker tracker = (AnalyticsTracker) c.analyticsTracker.getValue();
        LibrarySyncState sync = new LibrarySyncState(new SyncSettings(c.application.getSharedPreferences("library_sync", 0)));
        return new HomeLibraryMoreViewModel(sync, new LibrarySyncManager(tracker, sync, (AccountRepository) c.accountRepository.getValue(), (NetworkModule) c.networkModule.getValue()),
                ((AccountRepository) c.accountRepository.getValue()).eventBus,
                (SyncRepository) c.syncRepository.getValue(), (NetworkMonitor) c.networkMonitor.getValue(), (TrackRepository) c.trackRepository.getValue(),
                (StemifiedTrackCacheStorage) c.stemsCacheStorage.getValue(), new MainHandler(), new EntryFactory(0));
    }
}
