package unnamed;

/** What the time & pitch sheet's BPM and metronome section reads and calls. */
public interface BpmSliderContract {
    void applySliderValue(float fraction);

    void addTempoListener(MetronomeDivision subdivision);

    ObservableState getBpmLabelState();

    Text getBpmState();

    ObservableState getTempoState();

    Text isVisible();

    ObservableState getOffsetState();

    Text getSliderBpmState();

    ObservableState getStepState();

    void onDismiss();

    void onFractionChanged(float fraction);

    void setSyncEnabled(boolean enabled);

    void setTempo(float volume);

    Text getSliderValueState();
}
