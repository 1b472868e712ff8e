// Stand-in for the futures library's execution sequencer internals (renamed): each task starts
// only when the previous one has finished; built on Guava's AbstractFuture.
package unnamed

import android.content.Context
import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

fun interface AsyncCallable {
    fun call(): ListenableFuture<*>
}

/** Runs tasks on delegate; state moves from NOT_RUN to STARTED on the first task. */
class SequencedExecutor(@JvmField var state: RunState) : Executor {
    @JvmField var delegate: Executor? = null
    @JvmField var sequencer: Any? = null

    override fun execute(command: Runnable) {
        state = RunState.STARTED
        delegate!!.execute(command)
    }
}

/** Kind 13: an AsyncCallable bound to its executor. Built from a Context: an offload provider. */
class MultiPurposeHelper {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(context: Context?) : this(0, context, null)

    fun callAsync(): ListenableFuture<*> = (second as AsyncCallable).call()
}

/** A future that a sequencer settles. */
class PendingFuture : AbstractFuture<Any?>() {
    fun complete(): Boolean = set(null)

    @Suppress("UNCHECKED_CAST")
    fun follow(future: ListenableFuture<*>): Boolean = setFuture(future as ListenableFuture<Any?>)
}

/** A future whose value comes from running task. */
class TrustedFutureTask : AbstractFuture<Any?>(), Runnable {
    @JvmField var task: Runnable? = null

    override fun run() {
        if (!isDone) task?.run()
    }

    @Suppress("UNCHECKED_CAST")
    fun setFrom(future: ListenableFuture<*>): Boolean = setFuture(future as ListenableFuture<Any?>)

    fun fail(error: Throwable): Boolean = setException(error)
}

/** Calls the task's callable and makes owner follow its future. */
class InterruptibleAsyncTask(@JvmField val owner: TrustedFutureTask, @JvmField val task: MultiPurposeHelper) : Runnable {
    override fun run() {
        try {
            owner.setFrom(task.callAsync())
        } catch (e: Throwable) {
            owner.fail(e)
        }
    }
}

/**
 * Settles next once the task is done; when the output is cancelled before the task ran, next
 * follows the previous future instead, so the chain still waits for it.
 */
class FutureCleanup(
    @JvmField val task: TrustedFutureTask,
    @JvmField val next: PendingFuture,
    @JvmField val previous: ListenableFuture<*>,
    @JvmField val output: ListenableFuture<*>,
    @JvmField val executor: SequencedExecutor,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (output.isCancelled && executor.state === RunState.NOT_RUN) {
            task.cancel(false)
            next.follow(previous)
        } else if (task.isDone) {
            next.complete()
        }
    }
}

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}

/** A future completed at creation. */
class CompletedFuture private constructor(value: Any?) : AbstractFuture<Any?>() {
    init {
        set(value)
    }

    companion object {
        @JvmField val EMPTY = CompletedFuture(null)
    }
}

/** The state store of a component (kind 23) or of a sequencer (kind 16). */
class MultiRoleStore : StateStore {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        first = flag
        second = null
        third = null
    }

    constructor(parent: StateStore, options: ComponentOptions, registry: ComponentRegistry) {
        kind = 23
        first = parent
        second = options
        third = registry
    }
}
