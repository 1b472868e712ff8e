package unnamed;

/** What the time & pitch sheet's pitch slider reads and calls. */
public interface SliderCallbacks {
    void onProgressChanged(float addedProgress);

    ObservableState getDisplayTextState();

    void release();

    Text isVisible();

    void setProgress(float addedProgress);

    void onDismiss();

    ObservableState getRangeState();

    Text getProgressState();
}
