// Stand-in for the work scheduler's constraint-tracking worker: runs a delegate worker once its work spec's constraints are met.
// The scheduler itself is not rebuilt; this keeps the worker's fields (obfuscated names) and the calls made on it.
package androidx.work.impl.workers;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static final String I = "ConstraintTrkngWrkr";

    /** Input data: string values by key; b(key) reads one. */
    public static final class Data {
        private final java.util.Map values;

        public Data(java.util.Map values) {
            this.values = values;
        }

        public String b(String key) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        }
    }

    /** The delegate worker. */
    public interface Worker {
        com.google.common.util.concurrent.ListenableFuture startWork();
    }

    /** Creates workers by class name. */
    public interface WorkerFactory {
        Worker a(Context context, String className, Object parameters);
    }

    /** The settable result future; i(result) completes it. */
    public static final class ResultFuture {
        public Object result;

        public synchronized void i(Object value) {
            if (result == null) {
                result = value;
            }
        }
    }

    private final Context context;
    private final UUID id;
    private final Data inputData;
    private final WorkerFactory workerFactory;
    private final Executor taskExecutor;
    private final Executor backgroundExecutor;
    public final Object d;
    public final Object e = new Object();
    public volatile boolean i;
    public final ResultFuture v = new ResultFuture();
    public Worker w;

    public ConstraintTrackingWorker(Context context, UUID id, Data inputData, WorkerFactory workerFactory, Executor taskExecutor, Executor backgroundExecutor, Object parameters) {
        this.context = context;
        this.id = id;
        this.inputData = inputData;
        this.workerFactory = workerFactory;
        this.taskExecutor = taskExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.d = parameters;
    }

    public Data getInputData() {
        return inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return id;
    }

    public Executor getTaskExecutor() {
        return taskExecutor;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
