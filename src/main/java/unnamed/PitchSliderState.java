/*
 * View model that maps a slider position in [0, 1] onto a pitch from -12 to +12 in 25 integer
 * steps. It publishes enabled, progress, display text and range through observable states. The
 * constructor registers listeners with the source, player and settings, and release removes them.
 * getPitchRange narrows usable pitch to -1..+1 when stems exist and settings allow the track.
 * Out-of-range moves are logged and clamped before setProgress. setProgress sets the engine pitch
 * only for in-range positions, but it always updates progress and text.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * A view model for the pitch slider. Pitch value is expected to be between -12 and +12.
 */
public final class PitchSliderState extends BaseViewModel implements SliderCallbacks {
    /**
     * 25, one step per integer pitch from -12 to +12 inclusive.
     */
    public static final int SLIDER_STEPS;
    /**
     * 12 / 24 = 0.5, so STEP_SIZE × 24 gives 12, the step index of pitch 0.
     */
    public static final float STEP_SIZE;
    public final AnalyticsTracker scope;
    public final EmptyHandler source;
    public final StemMixer player;
    public final NetworkMonitor settings;
    public final ObservableState enabledState;
    public final ObservableState progressState;
    public final ObservableState displayTextState;
    public final ObservableState rangeState;
    public final SliderListener listener;
    public final ActionCallback playerListener;
    public final ExportListener settingsListener;

    static {
        int minStep = Math.abs(-12);
        int stepCount = Math.abs(12) + minStep;
        SLIDER_STEPS = stepCount + 1;
        STEP_SIZE = 12.0F / stepCount;
    }

    public PitchSliderState(AnalyticsTracker scope,
                            EmptyHandler source,
                            StemMixer player,
                            NetworkMonitor settings) {
        super();
        this.scope = scope;
        this.source = source;
        this.player = player;
        this.settings = settings;
        // Enabled only when the source had a current value at construction time.
        enabledState = StateFlowFactory.mutableStateOf(source.current != null);
        progressState = StateFlowFactory.mutableStateOf(pitchToProgress(player.getMasterVolume()));
        displayTextState = StateFlowFactory.mutableStateOf(pitchToText(((Number) progressState.getValue()).floatValue()));
        // Computed once here; nothing in this class writes a later range into rangeState.
        rangeState = StateFlowFactory.mutableStateOf(getPitchRange());
        listener = new SliderListener(this);
        playerListener = new ActionCallback(5, this);
        settingsListener = new ExportListener(10, this);

        // The contains check keeps a second copy of the same listener out of the source's list.
        ArrayList listeners = source.listeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        player.addListener(playerListener);
        settings.register(settingsListener);
    }

    public static float progressToPitch(float sliderProgress) {
        if (0.0F <= sliderProgress && sliderProgress <= 1.0F) {
            // Linear map 24 × p − 12, e.g. 0.75 → 6 and 0.5 → 0. Values outside [0, 1] are
            // reported and give 0.
            return (SLIDER_STEPS - 1) * sliderProgress + -12.0F;
        }
        DebugLog.report("sliderProgress is out of range : [0..1] : " + sliderProgress);
        return 0.0F;
    }

    public static String pitchToText(float sliderProgress) {
        // Rounds to a whole pitch and prefixes positive values with "+", e.g. 0.75 → "+6", 0.5 →
        // "0", 0 → "-12".
        int pitch = MathKt.roundToInt(progressToPitch(sliderProgress));
        if (pitch > 0) {
            return "+" + pitch;
        }
        return String.valueOf(pitch);
    }

    public static float pitchToProgress(float pitch) {
        if (!(pitch < -12.0F) && !(pitch > 12.0F)) {
            // Inverse of progressToPitch, (pitch + 12) / 24, e.g. 6 → 0.75. Pitches outside [-12,
            // 12] are reported and map to 0.
            return (pitch - -12.0F) / (SLIDER_STEPS - 1);
        }
        DebugLog.report("sliderProgress is out of range : [-12..12] : " + pitch);
        return 0.0F;
    }

    @Override
    public final void onProgressChanged(float addedProgress) {
        // In-range positions pass straight through. Otherwise the position is snapped to a step,
        // clamped to the allowed pitch and converted back: 0.6 → step 14 → pitch 2 → clamped to 1
        // → step 13 → 13/24 ≈ 0.542.
        if (!isOutOfRange(addedProgress)) {
            setProgress(addedProgress);
            return;
        }

        // Log that the pitch was moved out of the allowed range
        scope.log(NavigationEvent.PITCH);

        Pair pitchRange = getPitchRange();
        if (pitchRange != null) {
            float lastStep = SLIDER_STEPS - 1;
            // 12, the step of pitch 0, used to turn step indices into signed pitches and back.
            int anchorIndex = MathKt.roundToInt(STEP_SIZE * lastStep);
            addedProgress = RangesKt.coerceIn(
                    (RangesKt.coerceIn(MathKt.roundToInt(addedProgress * lastStep) - anchorIndex,
                            ((Number) pitchRange.getFirst()).intValue(),
                            ((Number) pitchRange.getSecond()).intValue()) + anchorIndex) / lastStep,
                    0.0F, 1.0F);
        }

        setProgress(addedProgress);
    }

    @Override
    public final ObservableState getDisplayTextState() {
        return displayTextState;
    }

    @Override
    public final void release() {
        // Reverses the three registrations made in the constructor.
        EmptyHandler source = this.source;
        SliderListener listener = this.listener;
        source.listeners.remove(listener);
        player.removeListener(playerListener);
        settings.unregister(settingsListener);
    }

    /**
     * Returns allowed pitch offsets as (min, max): (-1, 1) when stems exist and settings neither
     * report unavailability nor block the stemified track id. Otherwise it returns null, which
     * isOutOfRange treats as unrestricted.
     */
    public final Pair getPitchRange() {
        PlayerTrack stems = player.stems;
        if (stems == null) {
            return null;
        }
        String trackId = stems.getStemifiedTrackId();
        if (!settings.isUnavailable() && !settings.isTrackBlocked(trackId)) {
            return new Pair<>(-1, 1);
        }
        return null;
    }

    public final boolean isOutOfRange(float addedProgress) {
        float lastStep = SLIDER_STEPS - 1;
        // Integer pitch offset from the centre step, e.g. 0.6 → round(14.4) − 12 = 2, which lies
        // outside (-1, 1).
        int newPitch = MathKt.roundToInt(addedProgress * lastStep) - MathKt.roundToInt(lastStep * STEP_SIZE);

        Pair pitchRange = getPitchRange();
        if (pitchRange != null) {
            int lower;
            IntProgression range = new IntRange(lower = ((Number) pitchRange.getFirst()).intValue(),
                    ((Number) pitchRange.getSecond()).intValue());
            if (lower > newPitch || newPitch > range.getLast()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Text isVisible() {
        return enabledState;
    }

    @Override
    public final void setProgress(float addedProgress) {
        ObservableState progress = progressState;
        // Exact float equality skips all updates when the value has not changed.
        if (((Number) progress.getValue()).floatValue() == addedProgress) {
            return;
        }
        // Only in-range positions reach the engine.
        if (!isOutOfRange(addedProgress)) {
            float pitch = progressToPitch(addedProgress);
            player.playerHolder.engine.setPitch(pitch);
        }

        // Even though the pitch value is out of the defined range, we should still update the
        // progress and display values because we want to be able to indicate to the user that
        // pitch control is unavailable.
        progress.setValue(addedProgress);
        // Text is derived from the stored progress, so it matches the slider position.
        String displayValue = pitchToText(((Number) progress.getValue()).floatValue());
        displayTextState.setValue(displayValue);
    }

    @Override
    public final void onDismiss() {
        source.show(null);
    }

    @Override
    public final ObservableState getRangeState() {
        return rangeState;
    }

    @Override
    public final Text getProgressState() {
        return progressState;
    }
}
