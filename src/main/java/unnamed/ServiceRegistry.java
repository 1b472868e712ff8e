/*
 * Single access point for the analytics, network, storage, logger, session and device services.
 */
package unnamed;

public interface ServiceRegistry {
    AnalyticsService getAnalytics();

    NetworkService getNetwork();

    StorageService getStorage();

    ListenerRegistry getLogger();

    SessionService getSession();

    OrientationSpec getDevice();
}
