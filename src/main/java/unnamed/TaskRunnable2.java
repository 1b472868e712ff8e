/*
 * Runs one short job chosen by taskId against target, casting target to whatever type that branch
 * expects, so a mismatched pair fails with ClassCastException when run. Several branches re-post
 * this same instance on a handler or view after doing their work, forming polling loops at 16, 60,
 * 100 or 500 milliseconds or ten seconds. Branches 2, 3, 4 and 15 stop by not re-posting once
 * their guard fails, while 7, 10 and 19 re-post on every run. Branches 0 and 23 loop inside a
 * single call instead. Any taskId without a case, negative or above 28, falls to the default
 * flush.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.ralvalor.stems.application.StemzApplication;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Runs one of several small tasks, selected by taskId, against target.
 */
public final class TaskRunnable2 implements Runnable {

    /**
     * Selects the switch branch in run and is fixed at construction, so one instance performs the
     * same job on every run, including each re-post.
     */
    public final int taskId;
    public final Object target;

    public TaskRunnable2(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(taskId) {
            case 0: {
                ReferenceCleaner cr = (ReferenceCleaner) target;
                // Blocks on the reference queue and passes each cleared reference to enqueue; the
                // loop exits only when its thread is interrupted.
                do {
                    try {
                        cr.enqueue((CleanupWeakReference) ((ReferenceQueue) cr.queue).remove());
                    } catch (InterruptedException e) {
                        // remove clears the thread's interrupt status when it throws, so it is set
                        // again here for the owning thread to see after the loop returns.
                        Thread.currentThread().interrupt();
                        return;
                    }
                } while (true);
            }
            case 1: {
                TouchDelegateView view = (TouchDelegateView) target;
                // Drops any other pending post of this runnable on the view, so a queued duplicate
                // does not replay the same pending event.
                view.removeCallbacks(this);
                MotionEvent pendingEvent = view.pendingEvent;
                if (pendingEvent != null) {
                    // Maps the pending event's masked action to a code for dispatchEvent: hover
                    // move and hover enter send 7, scroll sends 9, up and hover exit send nothing,
                    // and every other action sends 2; a null pending event sends nothing.
                    switch(pendingEvent.getActionMasked()) {
                        case 7:
                        case 9: {
                            view.dispatchEvent(pendingEvent, 7, view.pendingState, false);
                            break;
                        }
                        case 8: {
                            view.dispatchEvent(pendingEvent, 9, view.pendingState, false);
                            break;
                        }
                        case 10:
                        case 1:
                            break;
                        default:
                            view.dispatchEvent(pendingEvent, 2, view.pendingState, false);
                    }
                }
                break;
            }
            case 2: {
                RecordingViewModel vm = (RecordingViewModel) target;
                if (vm.isRecording()) {
                    vm.updateTimerText();
                    vm.refreshSegments();
                    // Repeats every 16 ms while the model reports recording; the first run after
                    // recording stops simply does not re-post, which ends the loop.
                    vm.getMainHandler().handler.postDelayed(this, 16L);
                }
                break;
            }
            case 3: {
                ScrollingPanel panel = (ScrollingPanel) target;
                if (panel.isPrepared) {
                    panel.updateTimeText();
                    panel.updateWaveformWindow();
                    // The same 16 ms loop as the recording timer, kept alive only while isPrepared
                    // stays true.
                    panel.handler.handler.postDelayed(this, 16L);
                }
                break;
            }
            case 4: {
                AutoScrollController controller = (AutoScrollController) target;
                TouchableView view = controller.view;
                FlingState state = controller.state;
                if (controller.isRunning) {
                    // First frame after a start: stamps the start time and seeds lastTime so the
                    // first delta is measured from now, and sets endTime to -1 so the time limit
                    // below stays disabled until a positive end is set.
                    if (controller.needsStart) {
                        controller.needsStart = false;
                        state.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state.endTime = -1;
                        state.lastTime = state.startTime;
                        state.fraction = 0.5f;
                    }

                    // The scroll stops once a positive endTime plus duration has passed, or when
                    // canContinue returns false; in both cases isRunning is cleared and the view
                    // is not re-posted.
                    if (state.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= state.endTime + state.duration) {
                        if (controller.canContinue()) {
                            // Sends one synthetic ACTION_CANCEL to the view so any touch gesture
                            // it is tracking is abandoned, then recycles the event right away.
                            if (controller.needsCancel) {
                                controller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancel = MotionEvent.obtain(
                                        uptimeMillis,
                                        uptimeMillis,
                                        MotionEvent.ACTION_CANCEL,
                                        /* x */ 0.0f,
                                        /* y */ 0.0f,
                                        /* metaState */ 0);
                                view.onTouchEvent(cancel);
                                cancel.recycle();
                            }

                            // lastTime is zero only if start was never stamped; the delta cannot
                            // be computed then, so the frame only reports the problem, does not
                            // re-post, and leaves isRunning set.
                            if (state.lastTime != 0) {
                                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                                final float t = state.interpolate(currentTime);
                                final long deltaT = currentTime - state.lastTime;
                                state.lastTime = currentTime;
                                // 4t(1 - t) peaks at 1 when t is 0.5 and falls to 0 at t of 0 or
                                // 1; for example, a 16 ms frame at t = 0.25 gives 16 × 0.75 = 12 ×
                                // scale pixels, truncated toward zero by the int cast.
                                int scrollDelta = (int)(deltaT * (t * 4.0f + -4.0f * t * t) * state.scale);
                                controller.scroller.scrollListBy(scrollDelta);
                                WeakHashMap animators = ViewAnimations.animators;
                                // Runs again on the next animation frame, so scrolling continues
                                // until one of the stop conditions above is hit.
                                view.postOnAnimation(this);
                            } else {
                                LogUtil.report("Cannot compute scroll delta before calling start()");
                            }
                        } else {
                            controller.isRunning = false;
                        }
                    } else {
                        controller.isRunning = false;
                    }
                }
                break;
            }
            case 5: {
                SheetSettler settler = (SheetSettler) target;
                settler.isSettling = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settler.behavior;
                SheetController controller = behavior.Q;
                // Settles through the controller when it exists and reports ready; otherwise, only
                // if behavior.P equals STATE_SETTLING, the target state is passed to F instead.
                if (controller != null && controller.isReady()) {
                    settler.settle(settler.state);
                } else if (behavior.P == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.F(settler.state);
                }
                break;
            }
            case 6: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;

                String delegateClassName =
                        worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing or empty delegate class name ends the work as a failure before any
                // worker is created.
                if (TextUtils.isEmpty(delegateClassName)) {
                    Logger2.getInstance().logError(ConstraintTrackingWorker.I,
                            "No worker to delegate to.");
                    worker.v.i(new FailureResult());
                    break;
                }

                // Builds the delegate through the worker factory from the stored class name; a
                // null result is also a failure.
                worker.w = worker.getWorkerFactory().a(
                        worker.getApplicationContext(), delegateClassName, worker.d);

                if (worker.w == null) {
                    Logger2.getInstance().logDebug(ConstraintTrackingWorker.I, "No worker to delegate to.");
                    worker.v.i(new FailureResult());
                    break;
                }

                // Loads this work's own spec by id; without it there is nothing to track
                // constraints for, so the work fails.
                WorkSpec workSpec =
                        WorkManagerHolder.forContext(worker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(
                                worker.getId().toString());
                if (workSpec == null) {
                    worker.v.i(new FailureResult());
                    break;
                }

                ConstraintTracker constraintTrackerWorker = new ConstraintTracker(
                        worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                constraintTrackerWorker.setTrackedWorkSpecs(Collections.singletonList(workSpec));

                // Constraints are checked once here for the single tracked spec; when they are
                // unmet the work asks for a retry rather than failing.
                if (constraintTrackerWorker.areConstraintsMet(worker.getId().toString())) {
                    Logger2.getInstance().logDebug(ConstraintTrackingWorker.I, StringFormatter.format(
                            "Constraints met for delegate ",
                            delegateClassName));
                    try {
                        ListenableFuture future = worker.w.startWork();
                        future.addListener(
                                new WorkFutureListener(3, worker, future, false),
                                worker.getBackgroundExecutor());
                    } catch (Throwable throwable) {
                        Logger2 logger = Logger2.getInstance();
                        String TAG = ConstraintTrackingWorker.I;
                        logger.logDebug(TAG, EncoderFormats.format("Delegated worker ",
                                delegateClassName,
                                " threw exception in startWork."), throwable);
                        // Under the worker.e lock, a startWork exception becomes a retry when
                        // worker.i is true and a failure otherwise.
                        synchronized (worker.e) {
                            if (worker.i) {
                                Logger2.getInstance().logDebug(TAG,
                                        "Constraints were unmet, Retrying.");
                                worker.v.i(new RetryResult());
                            } else {
                                worker.v.i(new FailureResult());
                            }
                        }
                    }
                } else {
                    Logger2.getInstance().logDebug(ConstraintTrackingWorker.I,
                            EncoderFormats.format("Constraints not met for delegate ", delegateClassName,
                                    ". Requesting retry."));
                    worker.v.i(new RetryResult());
                }
                break;
            }
            case 7: {
                StemMixerViewModel vm = (StemMixerViewModel) target;
                // Progress and time labels update only while the export reporter is not in an
                // ExportProgress state, but the 500 ms re-post below happens regardless, so this
                // loop never ends on its own.
                if (!(vm.exportProgressReporter.state instanceof ExportProgress)) {
                    vm.progress.setValue(vm.getProgressFraction());
                    vm.updateTimeLabels();
                }
                vm.handlerHolder.handler.postDelayed(this, 500L);
                break;
            }
            case 8: {
                DialogFragmentHolder holder = (DialogFragmentHolder) target;
                holder.dismissListener.onDismiss(holder.dialog);
                break;
            }
            case 9: {
                TouchableView view = (TouchableView) target;
                view.stateDrawable = null;
                view.drawableStateChanged();
                break;
            }
            case 10: {
                ShapeHolder holder1 = (ShapeHolder) target;
                // Each animation whose reporter is currently in ExportProgress receives a fresh
                // ExportProgress built from the engine's current export progression; all others
                // are skipped.
                for (Object item : holder1.animations) {
                    ShapeAnimation animation = (ShapeAnimation) item;
                    float progress = holder1.session.engine.getExportProgression();
                    ExportProgressReporter reporter = animation.owner.reporter;
                    if (!(reporter.state instanceof ExportProgress)) {
                        continue;
                    }
                    reporter.report(new ExportProgress(progress));
                }
                // Re-posted every 100 ms unconditionally, even when no animation received an
                // update.
                holder1.handlerHolder.handler.postDelayed(this, 100L);
                break;
            }
            case 11: {
                AnimatorHolder holder = (AnimatorHolder) target;
                ValueAnimator animator = holder.animator;
                // Phase 1 cancels the running animation and falls through to phase 2; both then
                // set phase 3 and animate from the current animated value back to 0 over 500 ms.
                // Phase 3 and any other value do nothing, so repeated runs do not restart the
                // return animation.
                switch (holder.phase) {
                    case 1: {
                        animator.cancel();
                    }
                    // falls through
                    case 2: {
                        holder.phase = 3;
                        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                        animator.setDuration(500L);
                        animator.start();
                    }
                    default:
                }
                break;
            }
            case 12: {
                StateFragment fragment = (StateFragment) target;
                if (fragment.pending != null) {
                    fragment.getHost();
                }
                break;
            }
            case 13: {
                ((DelayedReveal) target).reveal(true);
                break;
            }
            case 14: {
                android.app.Activity activity = (android.app.Activity) target;
                SensorUtil.release(activity);
                break;
            }
            case 15: {
                final HeartbeatEmitterAndroid this$0 = (HeartbeatEmitterAndroid) target;
                final HeartbeatStatus status = this$0.getStatus();
                // While the emitter is not DEAD, each registered listener gets onHeartbeat and the
                // next beat is scheduled ten seconds later; once DEAD, the status is only logged
                // and the loop stops.
                if (status != HeartbeatStatus.DEAD) {
                    // Holding the list's monitor during iteration keeps the size read before the
                    // loop valid while listeners are notified.
                    synchronized (this$0.listeners) {
                        final ArrayList listeners = this$0.listeners;
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            HeartbeatTarget heartbeatTarget = (HeartbeatTarget) listeners.get(i);
                            ((HeartbeatListener) heartbeatTarget.holder.target).onHeartbeat();
                        }
                    }
                    this$0.handler.postDelayed(this, 10000L);
                } else {
                    DebugLog.log("HeartbeatEmitterAndroid#", HeartbeatLogTag.value,
                            " | Was about to emit an heartbeat but status is ", this$0.getStatus());
                }
                break;
            }
            case 16: {
                ImageImportTask task = (ImageImportTask) target;
                ImageImportJob request = (ImageImportJob) task.request;
                request.owner.getClass();
                // Import failure path: shows a short toast, reports the source uri with a null
                // result to the request's callback, then revokes the read permission granted for
                // that uri.
                Toast.makeText((StemzApplication) AppHolder.instance.application, "Failed to import image", Toast.LENGTH_SHORT).show();
                request.callback.onImageImported(((PickedImage) task.source).uri, null);
                PermissionGrant grant = (PermissionGrant) task.holder;
                ((Context) grant.context).revokeUriPermission((Uri) grant.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                break;
            }
            case 17: {
                Object result;
                // The value is taken and reset to UNSET under the lock so each stored value is
                // handed out once; deliver runs after the lock is released, so other threads
                // storing a value are not held up by it.
                synchronized (((LazyValue) target).lock) {
                    result = ((LazyValue) target).value;
                    ((LazyValue) target).value = LazyValue.UNSET;
                }
                ((LazyValue) target).deliver(result);
                break;
            }
            case 18: {
                SheetLayout layout = (SheetLayout) target;
                BindingSlot[] changes = layout.children;
                // Each slot is marked dirty, and any bound service is unbound by the slot's key
                // with both references cleared, so a later pass sees every slot as unbound.
                for (BindingSlot change : changes) {
                    change.setDirty(true);
                    ServiceWrapper service = change.wrapper;
                    if (service != null) {
                        service.unbind(change.key);
                        change.wrapper = null;
                        change.bound = null;
                    }
                }
                DispatchHolder holder = layout.dispatcher;
                // Cancels and forgets a pending secondary task if there is one; tertiary is
                // cleared either way.
                Cancellable delayedTask = (Cancellable) holder.secondary;
                if (delayedTask != null) {
                    delayedTask.cancel();
                    holder.secondary = null;
                }
                holder.tertiary = null;
                break;
            }
            case 19: {
                LibraryController controller = (LibraryController) target;
                controller.refresh();
                // Refreshes every 60 ms, with no stop condition in this branch.
                controller.handler.handler.postDelayed(this, 60L);
                break;
            }
            case 20: {
                ReleaseTask runner = (ReleaseTask) target;
                runner.owner.release(runner);
                break;
            }
            case 21: {
                SearchView.SearchAutoComplete autoCompleteTextView = (SearchView.SearchAutoComplete) target;
                if (autoCompleteTextView.I) {
                    Object obj = (InputMethodManager) autoCompleteTextView.getContext().getSystemService("input_method");
                    ((InputMethodManager) obj).showSoftInput(autoCompleteTextView, 0);
                    autoCompleteTextView.I = false;
                }
                break;
            }
            case 22: {
                StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) target;
                layout.D0();
                break;
            }
            case 23: {
                ExecutorQueue queue = (ExecutorQueue) target;
                do {
                    QueuedJob nextTask;
                    // Polls while holding the queue's monitor; a null result means the queue is
                    // empty, and this drain returns.
                    synchronized (queue) {
                        nextTask = queue.poll();
                    }
                    if (nextTask == null) {
                        return;
                    }

                    TaskMeta meta = nextTask.meta;
                    ExecutorQueue owner = (ExecutorQueue) target;
                    boolean isLoggable = ExecutorQueue.logger.isLoggable(Level.FINE);
                    // Timing is captured only when FINE logging is enabled; otherwise the start
                    // time is -1 and is never read.
                    long startNanos = isLoggable ? System.nanoTime() : -1L;


                    if (isLoggable) {
                        TaskLog.log(nextTask, meta, "starting");
                    }
                    try {
                        ExecutorQueue.runTask(owner, nextTask);
                    } catch (Throwable throwable) {
                        // The finally block logs the failed run's elapsed time before the
                        // throwable leaves run, while the re-submitted runnable goes on with the
                        // remaining jobs.
                        try {
                            // keep draining the queue on another thread before rethrowing
                            ((ThreadPoolExecutor) owner.backend.executor).execute(this);
                            throw throwable;
                        } finally {
                            if (isLoggable) {
                                TaskLog.log(nextTask, meta, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLog.log(nextTask, meta, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                    }
                } while (true);
            }
            case 24: {
                View editText = ((TextInputLayout) target).i.J;
                // Simulates a click on the layout's inner view, then jumps its drawables to their
                // current state so the change shows without a transition animation.
                editText.performClick();
                editText.jumpDrawablesToCurrentState();
                break;
            }
            case 25: {
                TextView view = (TextView) target;
                // Saves the cursor position before switching to password masking and restores it
                // afterwards, since changing the transformation method can move the selection;
                // plain TextViews get -1, which is never applied.
                int cursorPosition = view instanceof EditText ? ((EditText) view).getSelectionStart() : -1;
                view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (view instanceof EditText) {
                    ((EditText) view).setSelection(cursorPosition);
                }
                break;
            }
            case 26:
                Toolbar toolbar = (Toolbar) target;
                ActionMenuView actionMenuView = toolbar.d;
                // Dismisses the overflow presenter only when both the action menu view and its
                // presenter exist.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.W;
                    if (presenter != null) {
                        presenter.dismiss();
                    }
                }

                break;
            case 27:
                ((SheetController) target).setState(0);
                break;
            case 28:
                androidx.recyclerview.widget.RecyclerView scrollable = (androidx.recyclerview.widget.RecyclerView) target;
                // Scroll state 0 is RecyclerView's idle state; stopScroll then halts any scroll
                // still in progress.
                scrollable.setScrollState(0);
                scrollable.stopScroll();
                break;
            default:
                ((Flusher) target).flush();
        }
    }
}
