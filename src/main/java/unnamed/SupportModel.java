/*
 * The support screen's model contract: it exposes connection, disconnection, loading and login
 * state as observables, receives view events, handlers and continue actions, can refresh, reload
 * offers, log out, and build support text from a context and device id.
 */
package unnamed;

import android.content.Context;

/** What the account/support screen reads and calls (SupportViewModel). */
public interface SupportModel {
    ObservableState getIsConnected();

    ObservableState getIsDisconnected();

    ObservableState getIsLoading();

    ObservableState getIsLoggedIn();

    void dismissLoading();

    void dispatchViewEvent(ViewEvent event);

    void handleViewEvent(ViewEvent event);

    void handleEventHandler(ViewEventHandler handler);

    void handleContinue(ContinueAction action);

    void onRefresh();

    void refreshOffer(boolean fromSettings);

    void logOut();

    String buildSupportInfo(Context context, String deviceId);

    void dispose();
}
