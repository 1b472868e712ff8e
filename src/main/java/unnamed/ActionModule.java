/*
 * Bundles eight collaborators for code that receives this module, so it reaches the session
 * component, the navigation binding, the event kit and the rest through one object. Each field is
 * assigned once in the constructor and never changes afterwards.
 */
package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ActionModule {
    /**
     * Gives access to the player session, the application and the task runner.
     */
    public final ActionSessionComponent sdkComponent;
    public final TypedHolder typedHolder;
    public final LedgerMigrationV1 ledgerMigration;
    public final LyricsJobHandler lyricsJobHandler;
    public final NavigationBinding navigationBinding;
    public final AppsFlyerEventKit eventKit;
    public final DelegatingListener delegatingListener;
    public final AppServiceBridge appServiceBridge;

    /**
     * No argument is checked; a null is stored as it is.
     */
    public ActionModule(ActionSessionComponent sdkComponent, TypedHolder typedHolder, LedgerMigrationV1 ledgerMigration, LyricsJobHandler lyricsJobHandler, NavigationBinding navigationBinding, AppsFlyerEventKit eventKit, DelegatingListener delegatingListener, AppServiceBridge appServiceBridge) {
        this.sdkComponent = sdkComponent;
        this.typedHolder = typedHolder;
        this.ledgerMigration = ledgerMigration;
        this.lyricsJobHandler = lyricsJobHandler;
        this.navigationBinding = navigationBinding;
        this.eventKit = eventKit;
        this.delegatingListener = delegatingListener;
        this.appServiceBridge = appServiceBridge;
    }
}
