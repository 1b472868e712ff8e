// Stand-in for the Play services task (an outside library): a result or an exception that is set
// once; await() suspends until it is set.
package com.google.android.gms.tasks

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class Task<T> {
    private val done = CountDownLatch(1)
    @Volatile
    private var value: T? = null
    @Volatile
    private var failure: Exception? = null

    private val completeListeners = ArrayList<(Task<T>) -> Unit>()

    fun setResult(result: T?) {
        value = result
        done.countDown()
        notifyComplete()
    }

    fun setException(e: Exception) {
        failure = e
        done.countDown()
        notifyComplete()
    }

    /** Calls the listener once the task completes, at once if it already has. */
    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> {
        synchronized(completeListeners) {
            if (!isComplete()) {
                completeListeners.add(listener)
                return this
            }
        }
        listener(this)
        return this
    }

    private fun notifyComplete() {
        val listeners = synchronized(completeListeners) { ArrayList(completeListeners).also { completeListeners.clear() } }
        for (listener in listeners) listener(this)
    }

    fun isComplete(): Boolean = done.count == 0L

    fun isSuccessful(): Boolean = isComplete() && failure == null

    fun getResult(): T? {
        failure?.let { throw RuntimeException(it) }
        return value
    }

    fun getException(): Exception? = failure

    suspend fun await(): T? {
        if (!isComplete()) withContext(Dispatchers.IO) { done.await() }
        failure?.let { throw it }
        return value
    }
}
