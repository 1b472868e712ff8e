/*
 * Backs one row of a stems project list. Every derived value comes from the project item that the
 * controller finds for the row's projectId: computeStatus folds the project's StemsStatus into a
 * RowStatus, and the subtitle, finished flag and performAction all branch on that result. The
 * constructor registers one listener with the controller and one with the cache storage, and
 * dispose removes them. Two jobs may run in the view model scope: separationJob while the project
 * is separating, and pollingJob while downloading or separating.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ProjectRowViewModel
        extends BaseViewModel
        implements ProjectRow {
    public final ObservableState titleState;
    public final ObservableState subtitleState;
    public final ProjectRowArgs row;
    public final EventBus navigator;
    public final NetworkModule errorReporter;
    public final StemificationController projectRepository;
    public final StemsObserver stemsObserver;
    public final StemifiedTrackCacheStorage fileStore;
    public final StemsTaskEntry fileListener;
    public final StringProvider stringProvider;
    /**
     * Non-null only while a separation coroutine is tracked; cancelSeparation cancels it and
     * resets it to null, and startSeparationIfNeeded launches a new one only when this is null.
     */
    public kotlinx.coroutines.Job separationJob;
    /**
     * Null when no poll runs, so updatePolling starts at most one at a time; dispose and an error
     * status cancel and clear it.
     */
    public kotlinx.coroutines.Job pollingJob;
    public final ObservableState statusState;
    public final ObservableState finishedState;
    public final FloatValue progressState;
    /**
     * When non-null, replaces the default separating text in computeSubtitle; cancelSeparation
     * clears it.
     */
    public String pendingSubtitle;
    public final LongValue lastModifiedState;
    public final ObservableState filePathState;

    /**
     * Assignment order matters: row and projectRepository must be set before getProjectItem, and
     * stringProvider before computeSubtitle. The getClass calls throw NullPointerException for any
     * null argument except rowArgs.
     */
    public ProjectRowViewModel(ProjectRowArgs rowArgs, EventBus eventBus, NetworkModule errorReporter, StemificationController controller, StemifiedTrackCacheStorage cacheStorage, StringProvider strings) {
        super();
        eventBus.getClass();
        errorReporter.getClass();
        controller.getClass();
        cacheStorage.getClass();
        strings.getClass();

        this.row = rowArgs;
        this.navigator = eventBus;
        this.errorReporter = errorReporter;
        this.projectRepository = controller;
        this.fileStore = cacheStorage;
        this.stringProvider = strings;
        FlagValue projectData = getProjectItem();

        // Falls back to "no title" when the project is not found or has no title.
        titleState = StateFlowFactory.createState((projectData != null && projectData.title != null) ? projectData.title : "no title");
        subtitleState = StateFlowFactory.createState(computeSubtitle());

        // The thumbnail path is exposed only if the file exists at construction; otherwise
        // filePathState starts as null.
        String imagePath = cacheStorage.getThumbnailPath(rowArgs.projectId);
        File candidate = new File(imagePath);
        boolean fileExists = candidate.exists();
        filePathState = StateFlowFactory.createState((fileExists ? candidate : null) != null ? candidate.getPath() : null);

        String thumbPath = cacheStorage.getThumbnailPath(rowArgs.projectId);
        File file = new File(thumbPath);
        // A missing thumbnail gives 0L as its last-modified time.
        lastModifiedState = new LongValue((file.exists() ? file : null) != null ? file.lastModified() : 0L);

        statusState = StateFlowFactory.createState(computeStatus());
        finishedState = StateFlowFactory.createState(isFinishedStatus());
        // Progress starts at 0.02, the same value updatePolling restores on error or idle.
        progressState = new FloatValue(0.02f);
        StemsObserver stemsObserver = new StemsObserver(0, this);
        this.stemsObserver = stemsObserver;
        StemsTaskEntry stemsTaskEntry = new StemsTaskEntry(1, this);
        this.fileListener = stemsTaskEntry;
        ArrayList projectListeners = controller.listeners;
        // A listener is added only if no equal one is already listed, so callbacks are not
        // registered twice.
        if (!projectListeners.contains(stemsObserver)) {
            projectListeners.add(stemsObserver);
        }
        ArrayList cacheListeners = cacheStorage.pendingActions;
        if (!cacheListeners.contains(stemsTaskEntry)) {
            cacheListeners.add(stemsTaskEntry);
        }
        // These run last because they read and write progressState and subtitleState, which must
        // already exist.
        updatePolling();
        startSeparationIfNeeded();
    }

    @Override
    public final Text getSubtitle() {
        return subtitleState;
    }

    @Override
    public final ObservableState getStatus() {
        return statusState;
    }

    @Override
    public final ObservableState getFilePath() {
        return filePathState;
    }

    /**
     * Undoes the constructor: it removes both listeners, cancels separation (which also recomputes
     * the subtitle), and cancels and clears polling.
     */
    @Override
    public final void dispose() {
        ArrayList projectListeners = projectRepository.listeners;
        this.projectRepository.getClass();
        stemsObserver.getClass();
        projectListeners.remove(stemsObserver);
        ArrayList cacheListeners = fileStore.pendingActions;
        fileStore.getClass();
        fileListener.getClass();
        cacheListeners.remove(fileListener);
        cancelSeparation();
        kotlinx.coroutines.Job job = pollingJob;
        if (job != null) {
            job.cancel(null);
        }
        pollingJob = null;
    }

    /**
     * Also works with no job running: it still clears pendingSubtitle and recomputes the subtitle,
     * so the row shows the text for the current status rather than the last separating step.
     */
    public final void cancelSeparation() {
        kotlinx.coroutines.Job job = this.separationJob;
        if (job != null) {
            job.cancel(null);
        }
        this.separationJob = null;
        this.pendingSubtitle = null;
        ObservableState observableState = subtitleState;
        observableState.setValue(computeSubtitle());
    }

    @Override
    public final Text getTitle() {
        return titleState;
    }

    @Override
    public final Text getProgress() {
        return progressState;
    }

    /**
     * Idle, separating, download-idle and downloading count as not finished; waiting,
     * processing-idle and error count as finished. Any other status is logged through
     * ErrorLog.unexpectedBranch and returns false if that call returns.
     */
    public final boolean isFinishedStatus() {
        boolean finished = false;
        RowStatus status = computeStatus();
        if (status.equals(IdleRowStatus.INSTANCE) || status.equals(SeparatingRowStatus.INSTANCE) || status.equals(DownloadIdleRowStatus.INSTANCE) || status.equals(DownloadingRowStatus.INSTANCE)) {
            // still in progress
        } else if (status.equals(WaitingRowStatus.INSTANCE) || status.equals(ProcessingIdleRowStatus.INSTANCE) || status.equals(ErrorRowStatus.INSTANCE)) {
            finished = true;
        } else {
            ErrorLog.unexpectedBranch();
        }
        if (finished) {
            return true;
        }
        return false;
    }

    /**
     * Looks the project up again on each call; null means the controller has no project with this
     * id.
     */
    public final FlagValue getProjectItem() {
        StemificationController queue = projectRepository;
        ProjectRowArgs item = row;
        return queue.findProject(item.projectId);
    }

    @Override
    public final void openProject() {
        OpenProjectEvent event = new OpenProjectEvent(row.projectId);
        navigator.post(event);
    }

    /**
     * Separating shows pendingSubtitle or the default separating-instruments text, and downloading
     * shows the downloading text. The five other known statuses show the project's own subtitle.
     * For example, an error status caused by a missing project gives EmptySubtitle because
     * projectItem is null.
     */
    public final RowSubtitle computeSubtitle() {
        RowStatus projectStatus = computeStatus();
        if (!projectStatus.equals(IdleRowStatus.INSTANCE)
                && !projectStatus.equals(ErrorRowStatus.INSTANCE)
                && !projectStatus.equals(ProcessingIdleRowStatus.INSTANCE)
                && !projectStatus.equals(DownloadIdleRowStatus.INSTANCE)
                && !projectStatus.equals(WaitingRowStatus.INSTANCE)) {
            if (projectStatus.equals(SeparatingRowStatus.INSTANCE)) {
                String pending = pendingSubtitle;
                return new StatusSubtitle(pending == null
                        ? stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_instruments)
                        : pending);
            }
            if (projectStatus.equals(DownloadingRowStatus.INSTANCE)) {
                String texts = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_downloading_instruments);
                return new StatusSubtitle(texts);
            }
            ErrorLog.unexpectedBranch();
            return null;
        }

        FlagValue projectItem = getProjectItem();
        String remixName = projectItem != null ? projectItem.subtitle : null;
        if (remixName == null) {
            return EmptySubtitle.INSTANCE;
        }

        return new TextSubtitle(remixName);
    }

    /**
     * The missing-project case is tested first, so a null item yields ErrorRowStatus before any
     * field is read. Any StemsErrorStatus subtype also yields ErrorRowStatus, and an unlisted
     * status is logged and returns null.
     */
    public final RowStatus computeStatus() {
        RowStatus status;
        FlagValue projectItem3 = getProjectItem();
        if (projectItem3 == null) {
            status = ErrorRowStatus.INSTANCE;
        } else if (projectItem3.status.equals(StatusNone.INSTANCE)) {
            status = IdleRowStatus.INSTANCE;
        } else if (projectItem3.status.equals(StatusWaiting.INSTANCE)) {
            status = WaitingRowStatus.INSTANCE;
        } else if (projectItem3.status.equals(FlagState.INSTANCE)) {
            status = SeparatingRowStatus.INSTANCE;
        } else if (projectItem3.status instanceof StemsErrorStatus) {
            status = ErrorRowStatus.INSTANCE;
        } else if (projectItem3.status.equals(StatusProcessingIdle.INSTANCE)) {
            status = ProcessingIdleRowStatus.INSTANCE;
        } else if (projectItem3.status.equals(StatusDownloading.INSTANCE)) {
            status = DownloadingRowStatus.INSTANCE;
        } else if (projectItem3.status.equals(StatusDownloadIdle.INSTANCE)) {
            status = DownloadIdleRowStatus.INSTANCE;
        } else {
            ErrorLog.unexpectedBranch();
            status = null;
        }
        return status;
    }

    /**
     * Missing projects are ignored. Non-separating statuses stop any separation, and a separating
     * status launches a job only when none is tracked, so repeated calls do not stack jobs.
     */
    public final void startSeparationIfNeeded() {
        FlagValue item = getProjectItem();

        if (item == null) {
            return;
        }
        if (item.status.equals(StatusNone.INSTANCE) ||
                item.status.equals(StatusDownloadIdle.INSTANCE) ||
                item.status.equals(StatusDownloading.INSTANCE) ||
                item.status instanceof StemsErrorStatus ||
                item.status.equals(StatusProcessingIdle.INSTANCE) ||
                item.status.equals(StatusWaiting.INSTANCE)) {
            cancelSeparation();
        } else if (item.status.equals(FlagState.INSTANCE)) {
            if (this.separationJob == null) {
                String separating_voice = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_voice);
                String separating_drums = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_drums);
                String separating_bass = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_bass);
                String separating_guitar = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_guitar);
                String separating_piano = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_piano);
                String separating_instruments = stringProvider.getString(com.ralvalor.stems.R.string.home_library__stems_project_row__subtitle_status_separating_instruments);
                // Six texts, in the order voice, drums, bass, guitar, piano and instruments, go to
                // the coroutine along with this view model.
                String[] instrumentsArray = {separating_voice, separating_drums, separating_bass, separating_guitar, separating_piano, separating_instruments};
                List instrumentSteps = java.util.Arrays.asList(instrumentsArray);

                // Clears pendingSubtitle and refreshes the subtitle before the new job starts;
                // separationJob is null here, so nothing is cancelled.
                cancelSeparation();
                separationJob = CoroutineLauncher.launch(Scopes.viewModelScope(this), null,
                        new PollingLoopCoroutine(instrumentSteps, this, null), 3);
            }
        } else {
            ErrorLog.unexpectedBranch();
        }
    }

    /**
     * Download-idle, waiting and processing-idle leave any running poll untouched. An error
     * cancels polling and resets progress to 0.02, and idle resets progress only when no poll
     * runs. Downloading and separating start a ProgressPollingCoroutine with 5000 or 60000 as its
     * first argument, but only when none runs. A poll started while downloading therefore keeps
     * 5000 after the status turns to separating.
     */
    public final void updatePolling() {
        FlagValue item = getProjectItem();
        if (item == null) {
            return;
        }
        if (item.status.equals(StatusDownloadIdle.INSTANCE)
                || item.status.equals(StatusWaiting.INSTANCE)
                || item.status.equals(StatusProcessingIdle.INSTANCE)
        ) {
            // do nothing

        } else if (item.status instanceof StemsErrorStatus) {
            if (pollingJob != null) {
                pollingJob.cancel(null);
            }
            pollingJob = null;
            progressState.setFloat(0.02f);

        } else {
            if (item.status.equals(StatusNone.INSTANCE)) {
                if (pollingJob == null)
                    progressState.setFloat(0.02f);

            } else if (item.status.equals(StatusDownloading.INSTANCE)) {
                if (this.pollingJob == null) {
                    if (pollingJob != null) {
                        pollingJob.cancel(null);
                    }
                    pollingJob = null;
                    pollingJob = CoroutineLauncher.launch(Scopes.viewModelScope(this), null,
                            new ProgressPollingCoroutine(5000, this, null), 3);
                }
            } else if (item.status.equals(FlagState.INSTANCE)) {
                if (this.pollingJob == null) {
                    if (pollingJob != null) {
                        pollingJob.cancel(null);
                    }
                    pollingJob = null;
                    pollingJob = CoroutineLauncher.launch(Scopes.viewModelScope(this), null,
                            new ProgressPollingCoroutine(60000, this, null), 3);
                }
            } else {
                ErrorLog.unexpectedBranch();
            }
        }
    }

    /**
     * Waiting resumes the project and processing-idle restarts it, both by projectId. An error
     * status reports to errorReporter only when the project exists with a StemsErrorStatus, so an
     * error caused by a missing project does nothing. The remaining known statuses do nothing.
     */
    @Override
    public final void performAction() {
        RowStatus status = computeStatus();
        if (status.equals(WaitingRowStatus.INSTANCE)) {
            projectRepository.resume(row.projectId);
        } else if (status.equals(ProcessingIdleRowStatus.INSTANCE)) {
            projectRepository.restart(row.projectId);
        } else {
            if (status.equals(ErrorRowStatus.INSTANCE)) {
                FlagValue projectItem = getProjectItem();
                if (projectItem == null) {
                    return;
                }

                StemsStatus projectStatus = projectItem.status;
                if (projectStatus instanceof StemsErrorStatus) {
                    String projectId = row.projectId;
                    StemsError stemsErrorStatus = ((StemsErrorStatus) projectStatus).error;

                    ErrorReason reason;
                    // Download, processing and connection errors and any ErrorHttpStatus map to
                    // NETWORK_CONNECTION, and ErrorInternalStatus maps to INTERNAL_ERROR; any
                    // other error is logged and nothing is reported.
                    if (stemsErrorStatus.equals(ErrorDownloadStatus.INSTANCE)
                            || stemsErrorStatus.equals(ErrorProcessingStatus.INSTANCE)
                            || stemsErrorStatus.equals(ErrorConnectionStatus.INSTANCE)) {
                        reason = ErrorReason.NETWORK_CONNECTION;
                    } else if (stemsErrorStatus instanceof ErrorHttpStatus) {
                        reason = ErrorReason.NETWORK_CONNECTION;
                    } else if (stemsErrorStatus instanceof ErrorInternalStatus) {
                        reason = ErrorReason.INTERNAL_ERROR;
                    } else {
                        ErrorLog.unexpectedBranch();
                        return;
                    }

                    StemsErrorEvent errorEvent = new StemsErrorEvent(projectId, reason);

                    errorReporter.showError(errorEvent);

                }
            } else if (status.equals(IdleRowStatus.INSTANCE)) {
                return;
            } else if (status.equals(SeparatingRowStatus.INSTANCE)) {
                return;
            } else if (status.equals(DownloadingRowStatus.INSTANCE)) {
                return;
            } else if (status.equals(DownloadIdleRowStatus.INSTANCE)) {
                return;

            } else {
                ErrorLog.unexpectedBranch();
            }
        }
    }

    @Override
    public final LongValue getLastModified() {
        return lastModifiedState;
    }

    @Override
    public final ObservableState getFinished() {
        return finishedState;
    }
}
