/*
 * Receives the video reader views, actions and modal actions a dynamic screen registers; a modal
 * action comes with either a dispatcher or a request.
 */
package unnamed;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;

public interface NavigationHandler {
    void registerVideoReaderView(DynamicScreenVideoReaderView dynamicScreenVideoReaderView);
    void registerAction(Action action);
    void registerModalAction(ModalAction modalAction, ActionDispatcher dispatchAction);
    /** The modal action's actions run with this request (DispatchTask 27). */
    void registerModalAction(ModalAction modalAction, ActionRequest request);
}
