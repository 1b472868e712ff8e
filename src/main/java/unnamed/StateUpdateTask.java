/*
 * Runnable that pushes one enabled flag to listeners, with kind choosing the route. Kinds 0 and 1
 * walk a Session's groups, descend into groups of kind 1 whose target is a StemMixer, and act on
 * each member according to its kind. Any other kind updates a PlaybackCore reached through a
 * ViewHolderWrapper. Because target is untyped, the caller must pass the object type that kind
 * expects, or a cast fails when the task runs.
 */
package unnamed;

import java.util.Iterator;

public final class StateUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;

        switch (kind) {
            case 0:
                Iterator sessionIt = ((Session) target).groups.iterator();
                // getClass throws NullPointerException for a null iterator or a null element
                // before any cast is tried.
                sessionIt.getClass();
                while (sessionIt.hasNext()) {
                    Object groupObj = sessionIt.next();
                    groupObj.getClass();
                    ActionCallback group = (ActionCallback) groupObj;
                    // Groups of any kind other than 1 are skipped.
                    switch (group.kind) {
                        case 1:
                            Iterator groupIt = ((StemMixer) group.target).members.iterator();
                            groupIt.getClass();
                            while (groupIt.hasNext()) {
                                Object memberObj = groupIt.next();
                                memberObj.getClass();
                                ActionCallback member = (ActionCallback) memberObj;
                                // In kind 0, a kind-0 member refreshes a StemMixerViewModel and a
                                // kind-1 member sets a PitchSliderState's enabledState to the
                                // flag; members of other kinds are ignored.
                                switch (member.kind) {
                                    case 0:
                                        Object listenerObj = member.target;
                                        // The view model reads the repeat flag from the engine again.
                                        ((StemMixerViewModel) listenerObj).refreshState();
                                        break;
                                    case 1:
                                        PitchSliderState listener = (PitchSliderState) member.target;
                                        listener.enabledState.setValue(enabled);
                                        break;
                                }
                            }
                    }
                }
                break;
            case 1:
                sessionIt = ((Session) target).groups.iterator();
                sessionIt.getClass();
                while (sessionIt.hasNext()) {
                    Object groupObj = sessionIt.next();
                    groupObj.getClass();
                    ActionCallback group = (ActionCallback) groupObj;
                    switch (group.kind) {
                        case 1:
                            Iterator groupIt = ((StemMixer) group.target).members.iterator();
                            groupIt.getClass();
                            while (groupIt.hasNext()) {
                                Object memberObj = groupIt.next();
                                memberObj.getClass();
                                ActionCallback member = (ActionCallback) memberObj;
                                // Kind 1 keeps the kind-0 refresh but sends the flag to member
                                // kind 4, a BpmSliderViewModel, instead of to pitch sliders.
                                switch (member.kind) {
                                    case 0:
                                        Object listenerObj = member.target;
                                        ((StemMixerViewModel) listenerObj).refreshState();
                                        break;
                                    case 4:
                                        BpmSliderViewModel bpm = (BpmSliderViewModel) member.target;
                                        // The toggle runs as a coroutine in the slider's view
                                        // model scope; run does not wait for it to finish.
                                        CoroutineLauncher.launch(Scopes.viewModelScope(bpm), null, new BpmSliderToggle(bpm, enabled, null), 3);
                                        break;
                                }
                            }
                    }
                }
                break;
            default:
                Presenter listener = (Presenter) ((ViewHolderWrapper) target).secondary;
                String tag = Tags.TAG;
                PlaybackCore core = listener.core;
                // The flag is compared before it is written, so event 23 is queued only on a real
                // change; setting the same value twice queues nothing the second time.
                if (core.enabledFlag != enabled) {
                    core.enabledFlag = enabled;
                    core.listeners.queueEvent(23, new FlagChangedEvent(enabled));
                }
        }
    }

    public StateUpdateTask(Object target, boolean bool, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = bool;
    }
}
