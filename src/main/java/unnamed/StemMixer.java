/*
 * Controls a multi-stem audio engine held by a Session: loading a track, per-stem gain, mute and
 * solo, seeking, repeat and the metronome. A stem type maps to an engine channel by its position
 * in the current track's entry list. Every gain call searches that list; a type missing from it is
 * logged and reads as 0 or is skipped. Mute and solo keep earlier gains in savedGains and the
 * active solo in pendingSolo, and both load and resetGains clear them. The constructor registers
 * callbacks with the session and the instrument store.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine;
import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class StemMixer {
    public final Session playerHolder;
    public final CrashReporter eventBus;
    public final InstrumentStore mixConfig;
    public final TrackRepository clock;
    public final ListenerRegistry2 stemProvider;
    /**
     * Listeners added through addListener; the contains check skips one already equal to an entry.
     */
    public final ArrayList<ActionCallback> listeners = new ArrayList<ActionCallback>();
    /** The same list under the names its readers' files give it. */
    public final ArrayList<ActionCallback> callbacks = listeners;
    public final ArrayList<ActionCallback> members = listeners;
    public final ArrayList<ActionCallback> actions = listeners;
    /**
     * Engine loads are handed to this through submit, so they run apart from the caller of load.
     */
    public final LinkedNode playerThread;

    /**
     * Holds the gain each stem type had before mute or solo set it to 0. restoreGains and
     * unsoloStem read it back.
     */
    public final HashMap savedGains = new HashMap();
    /**
     * Holds the soloed type and the types that solo muted, or null when no solo is active.
     * unsoloStem uses it to end or move the solo.
     */
    public PendingSolo pendingSolo;
    public final ProductListBuilder settingsStore;

    /**
     * The loaded track is null until load runs. getStemGain reads 0 without it, and setStemGain
     * and soloStem throw without it.
     */
    public PlayerTrack stems;
    /** ONE_TIME stops at the end of the track, LOOP repeats it (the engine's repeat flag). */
    public RepeatMode repeatMode = RepeatMode.ONE_TIME;

    public final void setRepeatMode(final RepeatMode mode) {
        this.repeatMode = mode;
        // Any mode other than LOOP turns the engine's repeat flag off.
        this.playerHolder.engine.setRepeat(mode == RepeatMode.LOOP);
    }

    public StemMixer(
        final Session session,
        final UserStore options,
        final ProductListBuilder settingsStore,
        final CrashReporter eventBus,
        final InstrumentStore instrumentStore,
        final TrackRepository trackRepository,
        final ListenerRegistry2 stemProvider) {
        super();
        if (session == null) {
            throw null;
        }
        if (options == null) {
            throw null;
        }
        if (eventBus == null) {
            throw null;
        }
        if (instrumentStore == null) {
            throw null;
        }
        if (trackRepository == null) {
            throw null;
        }
        if (stemProvider == null) {
            throw null;
        }
        this.playerHolder = session;
        this.settingsStore = settingsStore;
        this.eventBus = eventBus;
        this.mixConfig = instrumentStore;
        this.clock = trackRepository;
        this.stemProvider = stemProvider;
        final ActionCallback sessionCallback = new ActionCallback(1, this);
        final InstrumentCallback instrumentCallback = new InstrumentCallback(2, this);
        this.playerThread = new LinkedNode("player_manager_thread", 9);
        // Each callback is added only if no equal one is already in that list.
        if (!session.listeners.contains(sessionCallback)) {
            session.listeners.add(sessionCallback);
        }
        final ArrayList instrumentListeners = instrumentStore.listeners;
        if (!instrumentListeners.contains(instrumentCallback)) {
            instrumentListeners.add(instrumentCallback);
        }
    }

    private AudioFocusHelper audioFocus;

    /** The audio focus helper for playback (losing focus pauses the mixer), built on first use. */
    public final synchronized AudioFocusHelper getAudioFocus() {
        // Because the method is synchronized, concurrent first calls share one helper.
        if (this.audioFocus == null) {
            this.audioFocus = new AudioFocusHelper((AudioManager) this.playerHolder.app.getSystemService(Context.AUDIO_SERVICE), this, 1);
        }
        return this.audioFocus;
    }

    public final void addListener(final ActionCallback listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    // OTHER groups itself with every stem type that is not in the instrument list
    public final Set getStemGroup(final StemsType stemsType) {
        if (stemsType != StemsType.OTHER) {
            return Collections.singleton(stemsType);
        }
        final ArrayList instruments = this.mixConfig.activeInstruments;
        final ArrayList group = new ArrayList();
        // OTHER is always added to its own group. For example, if the active list holds two types
        // A and B, OTHER's group is every enum constant except A and B.
        for (final StemsType type : StemsType.values()) {
            final Object next = type;
            if (type != StemsType.OTHER && instruments.contains(type)) {
                continue;
            }
            group.add(next);
        }
        return CollectionsKt.toSet(group);
    }

    public final float getStemGain(final StemsType stemsType) {
        if (stemsType == null) {
            throw null;
        }
        final PlayerTrack stems = this.stems;
        if (stems == null) {
            return 0.0f;
        }
        // The index is the type's position in the entry list, which is the channel order load gave
        // the engine. For example, the third entry reads channel 2.
        final Iterator iterator = stems.getStems().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((StemsTypeEntry) iterator.next()).type == stemsType) {
                break;
            }
            index++;
        }
        if (index != -1) {
            return this.playerHolder.engine.getGain(index);
        }
        // A type with no entry reads as 0, the same as a muted stem, so solo and mute treat it as
        // silent.
        DebugLog.warn("Cannot found the index of Stem Requested : " + stemsType);
        return 0.0f;
    }

    public final float getMasterVolume() {
        return this.playerHolder.engine.getPitch();
    }

    public final float getPosition() {
        return this.playerHolder.engine.getSpeed();
    }

    public final boolean isReady() {
        // muteStem and unsoloStem return early unless both the track and the session's loaded flag
        // are present.
        return this.stems != null && this.playerHolder.playerLoaded;
    }

    public final boolean isPlaying() {
        return this.playerHolder.engine.isPlaying();
    }

    public final void pause() {
        this.playerHolder.engine.pause();
    }

    /**
     * Makes track the current one and loads its stems into the engine on the player thread, in
     * the order of its entries; mute and solo records start over.
     */
    public final void load(final PlayerTrack track) {
        this.stems = track;
        this.savedGains.clear();
        this.pendingSolo = null;
        final ArrayList<String> paths = new ArrayList<String>();
        for (final Object entry : track.getStems()) {
            paths.add(((StemsTypeEntry) entry).path);
        }
        final StemzAudioEngineImpl engine = this.playerHolder.engine;
        // Paths are passed to the engine in entry order, which fixes the channel indexes used by
        // the gain methods. playerLoaded is not changed here, so gain changes only log until it is
        // set.
        this.playerThread.submit(() -> engine.load(paths.toArray(new String[0])));
    }

    public final void removeListener(final ActionCallback listener) {
        if (listener == null) {
            throw null;
        }
        this.listeners.remove(listener);
    }

    public final void resetGains() {
        this.savedGains.clear();
        this.pendingSolo = null;
        final PlayerTrack stems = this.stems;
        // Every stem on the track is set back to 1.0. With no track or no loaded engine, only the
        // saved gains and the solo record are cleared.
        if (stems != null && this.playerHolder.playerLoaded) {
            final Iterator iterator = stems.getStems().iterator();

            while (iterator.hasNext()) {
                this.setStemGain(1.0f, ((StemsTypeEntry) iterator.next()).type);
            }
        }
    }

    public final void restoreGains(final StemsType stemsType) {
        final HashMap<StemsType, Float> savedGains = this.savedGains;
        final Float savedGain = savedGains.get(stemsType);
        float gain;
        // A type with no saved gain restores to 1.0, as when unmuting a stem that was never muted
        // here.
        if (savedGain != null) {
            gain = savedGain;
        } else {
            gain = 1.0f;
        }
        // The whole group's saved entries are dropped and the group gets the single gain looked up
        // for stemsType. OTHER therefore restores every grouped type to OTHER's own saved gain.
        for (final StemsType next : (Set<StemsType>) this.getStemGroup(stemsType)) {
            savedGains.remove(next);
        }
        final Iterator iterator = this.getStemGroup(stemsType).iterator();

        while (iterator.hasNext()) {
            this.setStemGain(gain, (StemsType) iterator.next());
        }
    }

    public final void setStemGain(final float gain, final StemsType stemsType) {
        if (stemsType == null) {
            throw null;
        }
        final Session playerHolder = this.playerHolder;
        // Without a loaded engine the call only logs. With a loaded engine, a null track throws a
        // NullPointerException.
        if (playerHolder.playerLoaded) {
            final PlayerTrack stems = this.stems;
            if (stems == null) {
                throw null;
            }
            final Iterator iterator = stems.getStems().iterator();

            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (((StemsTypeEntry) iterator.next()).type == stemsType) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                playerHolder.engine.setGain(gain, index);
                return;
            }
            DebugLog.warn("Cannot found the index of Stem Requested : " + stemsType);
        } else {
            DebugLog.warn("We cannot setGain if AudioEngine isn't Loaded");
        }
    }

    public final void setMetronomeSubdivision(final MetronomeDivision subdivisionSetting) {
        if (subdivisionSetting == null) {
            throw null;
        }
        final Session playerHolder = this.playerHolder;
        if (playerHolder == null) {
            throw null;
        }
        final StemzAudioEngineImpl engine = playerHolder.engine;
        StemzAudioEngine.MetronomeSubdivision subdivision;
        // The mapping follows declaration order: ordinal 0 maps to EIGHTH, 1 to QUARTER and 2 to
        // HALF. Any other ordinal is reported and leaves the engine unchanged.
        switch (subdivisionSetting.ordinal()) {
            case 0: {
                subdivision = StemzAudioEngine.MetronomeSubdivision.EIGHTH;
                break;
            }
            case 1: {
                subdivision = StemzAudioEngine.MetronomeSubdivision.QUARTER;
                break;
            }
            case 2: {
                subdivision = StemzAudioEngine.MetronomeSubdivision.HALF;
                break;
            }
            default: {
                DebugLog.report("Unexpected subdivision " + subdivisionSetting);
                return;
            }
        }
        engine.setMetronomeSubdivision(subdivision);
    }

    /**
     * Seeks to a fraction of the duration. An input of exactly 1.0 is capped to 0.99 before being
     * scaled by the duration in seconds. For example, 1.0 with a duration of 2 seeks to 1.98.
     */
    public final void seekTo(float bpm) {
        if (bpm == 1.0f) {
            bpm = 0.99f;
        }
        final Session playerHolder = this.playerHolder;
        bpm *= playerHolder.engine.getDuration();
        playerHolder.engine.seek(bpm);
    }

    public final void soloStem(final StemsType stemsType, final Set set) {
        final Set stemGroup = this.getStemGroup(stemsType);
        final PlayerTrack stems = this.stems;
        if (stems == null) {
            throw null;
        }
        final Iterable entries = stems.getStems();
        final ArrayList<StemsType> types = new ArrayList<StemsType>();
        final Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            types.add(((StemsTypeEntry) iterator.next()).type);
        }
        final ArrayList<StemsType> mutedStems = new ArrayList<StemsType>();
        // Only stems outside the soloed group that are audible now are muted by this solo. Stems
        // already at 0 are left out, so ending the solo does not raise them.
        for (final StemsType type : types) {
            if (!stemGroup.contains(type) && this.getStemGain(type) > 0.0f) {
                mutedStems.add(type);
            }
        }
        final Iterator mutedIterator = mutedStems.iterator();
        while (mutedIterator.hasNext()) {
            final StemsType mutedStem = (StemsType) mutedIterator.next();
            final HashMap<StemsType, Float> savedGains = this.savedGains;
            // The current gain is saved before zeroing so that ending the solo can restore it.
            savedGains.put(mutedStem, this.getStemGain(mutedStem));
            this.setStemGain(0.0f, mutedStem);
        }
        // If the soloed stem is audible, its group's saved gains are dropped. If it is silent,
        // restoreGains brings the group back to its saved gain or 1.0.
        if (this.getStemGain(stemsType) > 0.0f) {
            final Iterator groupIterator = stemGroup.iterator();
            while (groupIterator.hasNext()) {
                this.savedGains.remove((StemsType) groupIterator.next());
            }
        } else {
            this.restoreGains(stemsType);
        }
        // The stored muted set is the passed set plus the newly muted stems, minus the soloed
        // group. For example, suppose a solo on A had muted B and C, and the solo moves to B. The
        // set becomes {B, C} plus A, minus B, which gives {A, C}.
        this.pendingSolo = new PendingSolo(stemsType, SetsKt.minus(SetsKt.plus(set, (Iterable) mutedStems), (Iterable) stemGroup));
    }

    public final void muteStem(final StemsType stemsType) {
        if (!this.isReady()) {
            return;
        }
        // The stem's group leaves the solo's muted set, so ending the solo later does not change
        // it.
        if (this.pendingSolo != null) {
            this.pendingSolo = new PendingSolo(this.pendingSolo.soloedStem, SetsKt.minus(this.pendingSolo.mutedStems, (Iterable) this.getStemGroup(stemsType)));
        }
        final float stemGain = this.getStemGain(stemsType);
        // An audible stem saves only its own gain, under stemsType, and then zeroes its whole
        // group. A silent stem is turned back up through restoreGains.
        if (stemGain > 0.0f) {
            this.savedGains.put(stemsType, stemGain);
            final Iterator iterator = this.getStemGroup(stemsType).iterator();
            while (iterator.hasNext()) {
                this.setStemGain(0.0f, (StemsType) iterator.next());
            }
        } else {
            this.restoreGains(stemsType);
        }
    }

    public final void unsoloStem(final StemsType stemsType) {
        if (!this.isReady()) {
            return;
        }
        // With no solo active, this call starts one. A second call on the same type ends it, and a
        // call on another type moves it.
        if (this.pendingSolo == null) {
            this.soloStem(stemsType, Collections.emptySet());
            return;
        }
        if (this.pendingSolo.soloedStem == stemsType) {
            final Iterator iterator = this.pendingSolo.mutedStems.iterator();
            while (iterator.hasNext()) {
                final StemsType mutedStem = (StemsType) iterator.next();
                // remove both reads and clears the saved gain. A stem with nothing saved keeps its
                // current gain.
                final Float savedGain = (Float) this.savedGains.remove(mutedStem);
                if (savedGain != null) {
                    this.setStemGain(savedGain.floatValue(), mutedStem);
                }
            }
            this.pendingSolo = null;
        } else {
            this.soloStem(stemsType, this.pendingSolo.mutedStems);
        }
    }
}
