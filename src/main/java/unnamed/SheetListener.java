package unnamed;

/** Callbacks of a bottom sheet, run by CallbackDispatcher. */
public interface SheetListener {
    void onDismiss();

    void onCancel();

    void onConfirm();

    void onSkip();

    void onBackPressed();

    void onRetry();

    void onAccept();

    void onClose();
}
