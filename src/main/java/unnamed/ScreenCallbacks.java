package unnamed;

/** Callbacks of a shown screen, run by ScreenCallbackRunner. */
public interface ScreenCallbacks {
    void onBackPressed();

    void onShown();

    void onHidden();

    void onReady();

    void onDismiss();
}
