/*
 * Factory that ignores its extras argument and builds a new ExportViewModel on each call. It reads
 * the services through getValue() on AppContainer2's fields and wraps the captured context in a
 * HostContext.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/** Kind 2: builds the export sheet's view model from the app container, for this screen context. */
public final class ContextFactory implements Function1 {
    public final Context context;
    public final int kind;

    public ContextFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        AppContainer2 app = AppContainer2.instance;
        // Each getValue() result is cast to the constructor's parameter type, so a field holding
        // another type throws ClassCastException here.
        return new ExportViewModel((AnalyticsTracker) app.analyticsTracker.getValue(), (ExportManager) app.exportManager.getValue(),
                (ExportProgressReporter) app.exportProgressReporter.getValue(), (StemMixer) app.stemMixer.getValue(),
                (NetworkMonitor) app.networkMonitor.getValue(), new HostContext(context));
    }
}
