package unnamed;

/**
 * The app's slider colours: the active track's brush and the thumb, track and tick colours,
 * enabled and disabled.
 */
public final class SliderState {
    public final SolidBrush activeBrush;
    public final long thumbColor;
    public final long disabledActiveColor;
    public final long disabledInactiveColor;
    public final long enabledActiveColor;
    public final long enabledInactiveColor;
    public final long disabledThumbColor;
    public final long tickColor;

    public SliderState(SolidBrush activeBrush, long thumbColor, long disabledActiveColor, long disabledInactiveColor,
            long enabledActiveColor, long enabledInactiveColor, long disabledThumbColor, long tickColor) {
        this.activeBrush = activeBrush;
        this.thumbColor = thumbColor;
        this.disabledActiveColor = disabledActiveColor;
        this.disabledInactiveColor = disabledInactiveColor;
        this.enabledActiveColor = enabledActiveColor;
        this.enabledInactiveColor = enabledInactiveColor;
        this.disabledThumbColor = disabledThumbColor;
        this.tickColor = tickColor;
    }

    /** The track colour for the enabled state and the active or inactive part, as a state. */
    public ObservableState colorState(boolean enabled, boolean active, Composer composer) {
        long color = enabled ? (active ? enabledActiveColor : enabledInactiveColor)
                : (active ? disabledActiveColor : disabledInactiveColor);
        return StateFlowFactory.rememberUpdatedState(Long.valueOf(color), composer);
    }
}
