package unnamed;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;

public interface NavigationHandler {
    void registerVideoReaderView(DynamicScreenVideoReaderView dynamicScreenVideoReaderView);
    void registerAction(Action action);
    void registerModalAction(ModalAction modalAction, ActionDispatcher dispatchAction);
}
