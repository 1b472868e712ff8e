/*
 * Handles one player event, chosen by kind, by walking owner's subscribers and, for each StemMixer
 * subscriber, that mixer's callbacks. The callback's own kind picks the type it is cast to and
 * what it does. Kind 0 is a track load: it notifies demo stem providers once, refreshes track info
 * and slider values, counts the load and logs a track_loaded analytics event. The other kinds
 * start or stop progress updates and refresh view model state, or mark a LoadObserverHolder as
 * loaded. Every cast assumes that subscriber and callback kinds match their targets.
 */
package unnamed

import org.json.JSONObject

/**
 * Dispatches a player state change, selected by [kind], to the subscribers of [owner].
 */
class PlayerStateRunnable(
    val owner: Session,
    val kind: Int,
) : Runnable {
    /**
     * Kinds 0 to 5 each have a branch, and any other value repeats the steps of kind 3.
     */
    override fun run() {
        when (kind) {
            // Track loaded: only subscribers of kind 1 react, and their target is a StemMixer.
            0 -> {
                for (state in owner.subscribers) {
                    when (state.kind) {
                        1 -> {
                            val mixer = state.target as StemMixer
                            // Finds the clock's track whose id equals the mixer's stemified track
                            // id. The !! throws NullPointerException when no track matches, which
                            // ends the whole dispatch.
                            val loadedItem = mixer.clock.tracks()
                                .find { trackItem -> trackItem.id() == mixer.stems?.stemifiedTrackId }!!
                            if (loadedItem is DemoTrackItem) {
                                val notifier = mixer.stemProvider
                                // triggered is never reset here, so the provider's listeners fire
                                // on the first demo load only.
                                if (!notifier.triggered) {
                                    notifier.triggered = true
                                    notifier.markChanged()
                                    for (listener in notifier.listeners) {
                                        listener.onChanged()
                                    }
                                }
                            }
                            for (entry in mixer.callbacks) {
                                when (entry.kind) {
                                    // Refreshes the mixer view model's track info for the new
                                    // track.
                                    0 -> {
                                        (entry.target as StemMixerViewModel).refreshTrackInfo()
                                    }
                                    1 -> {
                                        val bpmSliderViewModel = entry.target as MixerValueListener
                                        // Copies the listener's current value into its state
                                        // holder so that observers see the value for the loaded
                                        // track.
                                        bpmSliderViewModel.valueState.value = bpmSliderViewModel.currentValue()
                                    }
                                    2 -> {
                                        val trackLoadAction = entry.target as TrackLoadAction
                                        val trackMixer = trackLoadAction.mixer
                                        // With no stems loaded, only this callback is skipped and
                                        // the loop moves to the next entry.
                                        val currentTrack = trackMixer.stems ?: continue
                                        val stemifiedTrackId = currentTrack.stemifiedTrackId
                                        // Looks the track up in the action's own repository. A
                                        // missing id throws IllegalStateException through error,
                                        // which stops the remaining callbacks and subscribers.
                                        val track = trackLoadAction.trackRepository.tracks().find { trackItem ->
                                            trackItem.id() == stemifiedTrackId
                                        } ?: error("Track not found, id: '$stemifiedTrackId'")

                                        val tracker = trackLoadAction.tracker
                                        // A null artist is sent as an empty string.
                                        val name = track.artist() ?: ""
                                        val duration = trackMixer.playerHolder.engine.getDuration()
                                        val source = when (track) {
                                            is SourcedTrackItem -> when (TrackSource.valueOf(track.source.name).ordinal - 1) {
                                                0 -> TrackSource.EXTERNAL_INTENT
                                                1 -> TrackSource.FILES
                                                2 -> TrackSource.GALLERY
                                                3 -> TrackSource.RECORD
                                                4 -> TrackSource.SYNC
                                                5 -> TrackSource.URL
                                                else -> {
                                                    ErrorLog.noBranchMatched()
                                                    // This continue skips only the current callback and
                                                    // resumes with the next one in mixer.callbacks.
                                                    continue
                                                }
                                            }
                                            is DemoTrackItem -> TrackSource.DEMO
                                            else -> {
                                                // Track types other than sourced or demo items are
                                                // logged and send no analytics for this callback.
                                                ErrorLog.noBranchMatched()
                                                continue
                                            }
                                        }
                                        val title = track.title()

                                        val counter = tracker.loadCounter
                                        // The load is counted and listeners are told before the
                                        // analytics mapping, so a source that then falls to the
                                        // else branch is counted but not logged.
                                        counter.count++
                                        counter.markChanged()
                                        for (listener in counter.listeners) {
                                            listener.onChanged()
                                        }

                                        val analytics = tracker.analytics
                                        val durationText = duration.toString()
                                        // Maps by TrackSource ordinal, for example ordinal 3 gives
                                        // CAMERA_ROLL. An ordinal above 6 is logged and no event
                                        // is sent.
                                        val analyticsSource = when (source.ordinal) {
                                            0 -> AnalyticsTrackSource.DEMO
                                            1 -> AnalyticsTrackSource.EXTERNAL_INTENT
                                            2 -> AnalyticsTrackSource.FILES
                                            3 -> AnalyticsTrackSource.CAMERA_ROLL
                                            4 -> AnalyticsTrackSource.RECORD
                                            5 -> AnalyticsTrackSource.SYNC
                                            6 -> AnalyticsTrackSource.URL
                                            else -> {
                                                ErrorLog.noBranchMatched()
                                                continue
                                            }
                                        }
                                        // Album name, file extension and file size are always sent
                                        // as empty strings, and type is always full_player.
                                        val event = JSONObject()
                                        event.put("source", analyticsSource.value)
                                        event.put("artist", name)
                                        event.put("title", title)
                                        event.put("album_name", "")
                                        event.put("duration", durationText)
                                        event.put("file_extension", "")
                                        event.put("file_size", "")
                                        event.put("type", "full_player")
                                        analytics.client.logEvent("track_loaded", event)
                                    }
                                    3 -> {
                                        (entry.target as LibraryController).onTrackLoaded()
                                    }
                                    // Launches a BpmSliderTask with argument 2 on the view model's
                                    // scope instead of running it inline. Kind 4 launches the same
                                    // task with 1.
                                    4 -> {
                                        val viewModel = entry.target as BpmSliderViewModel
                                        CoroutineLauncher.launch(
                                            Scopes.viewModelScope(viewModel), null, BpmSliderTask(viewModel, null, 2), 3,
                                        )
                                    }
                                    else -> {
                                        // Every callback kind other than 0 to 4 is treated as a
                                        // PitchSliderState.
                                        val viewModel = entry.target as PitchSliderState
                                        CoroutineLauncher.launch(
                                            Scopes.viewModelScope(viewModel), null, PitchSliderTask(viewModel, null, 1), 3,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 1: callback 0 stops progress updates and refreshes track info, and callback 1
            // re-reads its value. Other callbacks ignore this event.
            1 -> {
                for (state in owner.subscribers) {
                    when (state.kind) {
                        1 -> {
                            for (entry in (state.target as StemMixer).callbacks) {
                                when (entry.kind) {
                                    0 -> {
                                        (entry.target as StemMixerViewModel).run {
                                            cancelProgressUpdates()
                                            refreshTrackInfo()
                                        }
                                    }
                                    1 -> {
                                        val bpmSliderViewModel = entry.target as MixerValueListener
                                        bpmSliderViewModel.valueState.value = bpmSliderViewModel.currentValue()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 2 is the only branch that acts on subscriber kind 0. Any other subscriber kind
            // is cast to StemMixer, but its callbacks do nothing.
            2 -> {
                for (state in owner.subscribers) {
                    when (state.kind) {
                        0 -> {
                            val holder = state.target as LoadObserverHolder
                            // The state is set to LOADED before the observers run, so each of them
                            // reads the new state.
                            holder.state = LoadState.LOADED
                            for (observer in holder.observers) {
                                observer.onLoaded()
                            }
                        }
                        else -> for (entry in (state.target as StemMixer).callbacks) {
                            // no callback reacts to this change
                        }
                    }
                }
            }
            // Kind 3 stops progress updates, refreshes state and tells the library controller that
            // playback changed.
            3 -> {
                for (state in owner.subscribers) {
                    when (state.kind) {
                        1 -> {
                            for (entry in (state.target as StemMixer).callbacks) {
                                when (entry.kind) {
                                    0 -> {
                                        (entry.target as StemMixerViewModel).run {
                                            cancelProgressUpdates()
                                            refreshState()
                                        }
                                    }
                                    3 -> (entry.target as LibraryController).onPlaybackChanged()
                                }
                            }
                        }
                    }
                }
            }
            // Kind 4 refreshes state without touching progress updates and starts a BpmSliderTask
            // with argument 1.
            4 -> {
                for (state in owner.subscribers) {
                    when (state.kind) {
                        1 -> {
                            for (entry in (state.target as StemMixer).callbacks) {
                                when (entry.kind) {
                                    0 -> (entry.target as StemMixerViewModel).refreshState()
                                    4 -> {
                                        val viewModel = entry.target as BpmSliderViewModel
                                        CoroutineLauncher.launch(
                                            Scopes.viewModelScope(viewModel), null, BpmSliderTask(viewModel, null, 1), 3,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 5 is the only branch that schedules progress updates rather than cancelling
            // them.
            5 -> {
                for (state in owner.subscribers) {
                    when (state.kind) {
                        1 -> {
                            for (entry in (state.target as StemMixer).callbacks) {
                                when (entry.kind) {
                                    0 -> {
                                        (entry.target as StemMixerViewModel).run {
                                            scheduleProgressUpdates()
                                            refreshState()
                                        }
                                    }
                                    3 -> (entry.target as LibraryController).onPlaybackChanged()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Same steps as kind 3 for any kind not listed above.
                for (state in owner.subscribers) {
                    when (state.kind) {
                        1 -> {
                            for (entry in (state.target as StemMixer).callbacks) {
                                when (entry.kind) {
                                    0 -> {
                                        (entry.target as StemMixerViewModel).run {
                                            cancelProgressUpdates()
                                            refreshState()
                                        }
                                    }
                                    3 -> (entry.target as LibraryController).onPlaybackChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
