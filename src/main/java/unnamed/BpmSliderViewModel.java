/*
 * Drives a tempo panel around a slider fraction in [0, 1]. The track's rounded engine BPM sets a
 * step count, and each fraction maps to a BPM value spread around that BPM. applySliderValue
 * writes the chosen BPM to the engine as a speed ratio against the track BPM, and updates the
 * observable slider and BPM states. When the access checker reports no full access and the track
 * is locked, getTempoRange limits the slider to two steps either side of the centre.
 * onFractionChanged snaps a fraction outside that range back into it. The constructor registers
 * three listeners, which onCleared removes. Metronome on/off, subdivision and gain pass straight
 * through to the engine.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

public final class BpmSliderViewModel extends BaseViewModel implements BpmSliderContract, PlaybackValueListener, PanelModel
{
    public final AnalyticsTracker owner;
    public final AnalyticsModule bpmController;
    public final StemMixer tempoSource;
    public final NetworkMonitor tempoRangeChecker;
    public final ActionCallback tempoListener;
    public final ExportListener beatListener;
    public int bpm;
    public final ObservableState stepCountState;
    public final ObservableState sliderValueState;
    public final ObservableState tempoState;
    public final ObservableState bpmState;
    public final ObservableState offsetState;
    public final ObservableState stepState;
    public final ObservableState bpmLabelState;
    public final ObservableState visibilityState;
    public final BpmChangeListener bpmListener;

    public BpmSliderViewModel(final AnalyticsTracker owner, final AnalyticsModule bpmController, final LoadObserverHolder action, final StemMixer tempoSource, final NetworkMonitor tempoRangeChecker) {
        super();
        owner.getClass();
        bpmController.getClass();
        action.getClass();
        tempoSource.getClass();
        tempoRangeChecker.getClass();
        this.owner = owner;
        this.bpmController = bpmController;
        this.tempoSource = tempoSource;
        this.tempoRangeChecker = tempoRangeChecker;
        this.bpmListener = new BpmChangeListener(this);
        this.tempoListener = new ActionCallback(4, this);
        this.beatListener = new ExportListener(9, this);
        final Session playerHolder = tempoSource.playerHolder;
        // Stores the rounded track BPM and derives an odd step count. For example, 120 gives
        // ceil(60) * 2 + 1 = 121 steps, 121 gives 123 steps, and 0 gives 1 step, which the next
        // line raises to 3.
        final int n = (int)(float)Math.ceil((this.bpm = MathKt.roundToInt(playerHolder.engine.getBpm())) * 0.5f) * 2 + 1;
        this.stepCountState = StateFlowFactory.createState(n < 3 ? 3 : n);
        this.visibilityState = StateFlowFactory.createState(bpmController.current != null);
        this.offsetState = StateFlowFactory.createState(playerHolder.engine.isMetronomeActive());
        this.stepState = StateFlowFactory.createState(Session.toDivision(playerHolder.engine.getMetronomeSubdivision()));
        this.tempoState = StateFlowFactory.createState(Session.convertTempo(playerHolder.engine.getMetronomeGain()));
        // The rounded product of tempoSource.getPosition() and the track BPM, the same quantity
        // the constructor's last step turns into the starting slider fraction.
        this.bpmState = StateFlowFactory.createState(MathKt.roundToInt(tempoSource.getPosition() * this.bpm));
        // The slider starts at the centre. The final constructor step replaces this only when the
        // BPM is known (greater than 0).
        this.sliderValueState = StateFlowFactory.createState(0.5f);
        this.bpmLabelState = StateFlowFactory.createState(this.getTempoRange());
        final ArrayList a = bpmController.listeners;
        final BpmChangeListener bpmListener = this.bpmListener;
        // Adds the listener only if it is absent, so one remove in onCleared is enough to detach
        // it.
        if (!a.contains(bpmListener)) {
            a.add(bpmListener);
        }
        tempoSource.addListener(this.tempoListener);
        tempoRangeChecker.addListener(this.beatListener);
        // Marks the action as loading, calls onLoaded on each observer in list order, then posts a
        // LoadTask to the action's scheduler.
        action.state = LoadState.LOADING;
        final ArrayList observers = action.observers;
        for (int size = observers.size(), i = 0; i < size; ++i) {
            ((LoadStateObserver)observers.get(i)).onLoaded();
        }
        action.scheduler.post(new LoadTask(action, 0));
        // Skipped when the BPM is 0 or less, because bpmToFraction would then only report a debug
        // message and return 0.
        if (this.bpm > 0) {
            this.sliderValueState.setValue(this.bpmToFraction(MathKt.roundToInt(tempoSource.getPosition() * this.bpm)));
        }
    }

    @Override
    public final void applySliderValue(final float n) {
        final ObservableState sliderValueState = this.sliderValueState;
        // An unchanged fraction returns at once: no engine call and no state update.
        if (((Number)sliderValueState.getValue()).floatValue() == n) {
            return;
        }
        final StemMixer tempoSource = this.tempoSource;
        // Nothing is stored unless the player is loaded and the BPM is known, so the slider and
        // BPM label stay as they were.
        if (tempoSource.playerHolder.playerLoaded && this.bpm > 0) {
            // A fraction outside the allowed range still moves the slider and the BPM label but
            // leaves the engine speed unchanged. Inside the range, a target of 126 against a track
            // BPM of 120 sets the speed to 1.05.
            if (!this.isOutOfRange(n)) {
                tempoSource.playerHolder.engine.setSpeed((float)this.fractionToBpm(n) / this.bpm);
            }
            sliderValueState.setValue(n);
            this.bpmState.setValue((Object)((this.bpm <= 0) ? 0 : this.fractionToBpm(((Number)sliderValueState.getValue()).floatValue())));
        }
    }

    @Override
    public final void addTempoListener(final MetronomeDivision subdivision) {
        subdivision.getClass();
        this.tempoSource.setMetronomeSubdivision(subdivision);
    }

    @Override
    public final void onCleared() {
        final AnalyticsModule bpmController = this.bpmController;
        bpmController.getClass();
        final BpmChangeListener bpmListener = this.bpmListener;
        bpmListener.getClass();
        bpmController.listeners.remove(bpmListener);
        this.tempoSource.removeListener(this.tempoListener);
        this.tempoRangeChecker.removeListener(this.beatListener);
    }

    /**
     * Maps a fraction to BPM - ceil(BPM / 2) + round((steps - 1) * fraction). With a BPM of 120
     * and 121 steps, 0 gives 60, 0.5 gives 120 and 1 gives 180. A fraction outside [0, 1] throws.
     * A BPM of 0 or less is reported and yields 0.
     */
    public final int fractionToBpm(final float n) {
        if (0.0f <= n && n <= 1.0f) {
            final int bpm = this.bpm;
            if (bpm > 0) {
                return bpm - (int)(float)Math.ceil(bpm * 0.5f) + MathKt.roundToInt((((Number)this.stepCountState.getValue()).intValue() - 1) * n);
            }
            DebugLog.report("We cannot compute a bpm value with not computed bpm=" + this.bpm);
            return 0;
        }
        else {
            throw new IllegalArgumentException(n + " is out of the range [0f..1f]");
        }
    }

    @Override
    public final ObservableState getBpmLabelState() {
        return this.bpmLabelState;
    }

    @Override
    public final Text getBpmState() {
        return this.bpmState;
    }

    /**
     * Returns null when no stems are loaded, or when the checker reports full access or the
     * stemified track is unlocked. Otherwise it returns the allowed offset range of -2 to 2 steps
     * around the centre.
     */
    public final Pair getTempoRange() {
        final PlayerTrack stems = this.tempoSource.stems;
        if (stems == null) {
            return null;
        }
        final String s = stems.getStemifiedTrackId();
        final NetworkMonitor tempoRangeChecker = this.tempoRangeChecker;
        tempoRangeChecker.getClass();
        s.getClass();
        if (!tempoRangeChecker.hasFullAccess() && !tempoRangeChecker.isTrackUnlocked(s)) {
            tempoRangeChecker.getClass();
            return new Pair((Integer)(-2), Integer.valueOf(2));
        }
        return null;
    }

    @Override
    public final ObservableState getTempoState() {
        return this.tempoState;
    }

    /**
     * The offset is the step at the fraction minus the centre step. With 121 steps, 0.52 gives 62
     * - 60 = 2, which is allowed, and 0.53 gives 64 - 60 = 4, which is out. The result is true
     * only when a range exists and the offset lies outside it.
     */
    public final boolean isOutOfRange(final float n) {
        final ObservableState stepCountState = this.stepCountState;
        final int n2 = MathKt.roundToInt((((Number)stepCountState.getValue()).intValue() - 1) * n) - MathKt.roundToInt((((Number)stepCountState.getValue()).intValue() - 1) * 0.5f);
        final Pair tempoRange = this.getTempoRange();
        boolean b2;
        if (tempoRange != null) {
            final IntRange intRange = new IntRange(((Number)tempoRange.getFirst()).intValue(), ((Number)tempoRange.getSecond()).intValue());
            b2 = false;
            if (!(((Number)tempoRange.getFirst()).intValue() <= n2 && n2 <= intRange.getLast())) {
                return true;
            }
        }
        else {
            b2 = false;
        }
        return b2;
    }

    @Override
    public final Text isVisible() {
        return this.visibilityState;
    }

    @Override
    public final ObservableState getOffsetState() {
        return this.offsetState;
    }

    @Override
    public final Text getSliderBpmState() {
        return this.stepCountState;
    }

    /**
     * Inverse of fractionToBpm, clamped to [0, 1]. With a BPM of 120 and 121 steps, a value of 150
     * gives (150 - 60) / 120 = 0.75. A BPM of 0 or less is reported and yields 0.
     */
    public final float bpmToFraction(final int n) {
        final int bpm = this.bpm;
        if (bpm > 0) {
            return RangesKt.coerceIn((float)(n - (bpm - (int)(float)Math.ceil(bpm * 0.5f))) / (((Number)this.stepCountState.getValue()).intValue() - 1), 0.0f, 1.0f);
        }
        DebugLog.report("We cannot compute a slider value with not computed bpm=" + bpm);
        return 0.0f;
    }

    @Override
    public final ObservableState getStepState() {
        return this.stepState;
    }

    @Override
    public final void onDismiss() {
        this.bpmController.show(null);
    }

    @Override
    public final void onFractionChanged(float n) {
        if (!this.isOutOfRange(n)) {
            this.applySliderValue(n);
            return;
        }
        this.owner.logEvent(NavigationEvent.BPM);
        final Pair tempoRange = this.getTempoRange();
        if (tempoRange != null) {
            final float n2 = (float)(((Number)this.stepCountState.getValue()).intValue() - 1);
            final int center = MathKt.roundToInt(0.5f * n2);
            n = RangesKt.coerceIn((RangesKt.coerceIn(MathKt.roundToInt(n * n2) - center, ((Number)tempoRange.getFirst()).intValue(), ((Number)tempoRange.getSecond()).intValue()) + center) / n2, 0.0f, 1.0f);
        }
        this.applySliderValue(n);
    }

    @Override
    public final void setSyncEnabled(final boolean b) {
        this.tempoSource.playerHolder.engine.setMetronomeActive(b);
    }

    @Override
    public final void setTempo(final float n) {
        this.tempoSource.playerHolder.engine.setMetronomeGain(Session.toGainDb(n));
    }

    /** The engine's metronome gain (FloatUpdateTask kind 1, in dB) as the metronome volume. */
    @Override
    public final void onPlaybackValueChanged(final int kind, final float value, final int channel) {
        if (kind == 1) {
            this.tempoState.setValue(Session.convertTempo(value));
        }
    }

    @Override
    public final Text getSliderValueState() {
        return this.sliderValueState;
    }

    /** The time and pitch panel's content: the BPM picker's step count. */
    @Override
    public final Object contentState() {
        return this.stepCountState;
    }

    @Override
    public final void dismiss() {
        this.onDismiss();
    }
}
