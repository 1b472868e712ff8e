package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The SDK's initializer, built by ServiceWrapper. initialize publishes it once, makes the SDK's
 * service graph (AppContainer) and runs the callbacks waiting for it; a repeated call changes
 * nothing.
 */
public final class SdkInitializer {
    public static SdkInitializer instance;
    private static final ArrayList<Runnable> waiting = new ArrayList<>();

    public final Object components;
    public final SdkConfig config = new SdkConfig();
    /** The placements and embedded UI views the SDK may show (ConverterFunction kind 22, applied at initialize). */
    public final UiConfigBuilder uiConfig = new UiConfigBuilder();
    public final EventClient eventClient = new EventClient();
    /** The placement launcher; its listeners wait for their placement to close. */
    public final MultiRoleHolder dispatcher = new MultiRoleHolder(5, new LaunchListeners(), null);

    public SdkInitializer(Object components) {
        this.components = components;
    }

    public static void initialize(Context context, Object options) {
        ArrayList<Runnable> callbacks;
        synchronized (waiting) {
            if (instance != null) {
                return;
            }
            instance = (SdkInitializer) ((ServiceWrapper) AppHolder.instance.serviceWrapper).delegate;
            new ConverterFunction(22).invoke(instance.uiConfig);
            com.ralvalor.sdk.eventkit.EventKit.start(context, instance.eventClient.analyticsLogger);
            // The SDK's events fan out to each listener of the composite: the app's reporter first.
            CompositeListener eventListeners = new CompositeListener();
            eventListeners.listeners.add(new AnalyticsEventReporter(instance.eventClient.analyticsLogger));
            AppHolder.instance.getTracker().eventListener = eventListeners;
            AppHolder.instance.signalRoot.addListener(request -> ((LaunchListeners) instance.dispatcher.getFirst()).onPlacementClosed());
            if (AppContainer.instance == null) {
                AppContainer.instance = new AppContainer(((ConfigHolder) AppHolder.instance.configHolderLazy.getValue()).config);
                // The navigation pack is refreshed from the configured server, if there is one.
                if (AppContainer.instance.settingsStore.isSyncConfigured()) {
                    ((PatchSyncService) AppContainer.instance.patchSyncService.getValue()).sync();
                }
            }
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    /** Runs callback once the SDK is initialized (not at all if it already is). */
    public static void onInitialized(Runnable callback) {
        synchronized (waiting) {
            if (instance == null) {
                waiting.add(callback);
            }
        }
    }
}
