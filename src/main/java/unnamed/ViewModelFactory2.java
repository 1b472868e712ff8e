/*
 * Builds a new StemMixerViewModel each time it is invoked and ignores its argument. Shared
 * services come from the app container's lazy values, and fresh export-sheet, session and
 * load-observer holders are created per call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 23: the initializer of the stem sheet's view model, the mixer's (StemMixerViewModel), fed by the app container. */
public final class ViewModelFactory2 implements Function1 {
    public final int kind;

    public ViewModelFactory2(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        AppContainer2 c = AppContainer2.instance;
        // The mixer is read once and used twice: its player holder feeds the new
        // LoadObserverHolder and the mixer itself is passed on, so both come from the same
        // instance.
        StemMixer mixer = (StemMixer) c.stemMixer.getValue();
        return new StemMixerViewModel((ExportProgressReporter) c.exportProgressReporter.getValue(), new ExportSheetHolder(),
                (ClockModule) c.clockModule.getValue(), new SessionHolder(), (AnalyticsModule) c.analyticsModule.getValue(),
                new LoadObserverHolder(mixer.playerHolder), (EmptyHandler) c.emptyHandler.getValue(), mixer, (InstrumentStore) c.instrumentStore.getValue(),
                (TrackRepository) c.trackRepository.getValue(), (ReviewManager) c.reviewManager.getValue(), (HandlerHolder) c.handlerHolder.getValue());
    }
}
