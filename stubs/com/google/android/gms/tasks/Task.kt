package com.google.android.gms.tasks

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stand-in for the Play services task (an outside library): a result or an exception that is set
// once; await() suspends until it is set.
open class Task<T> {
    private val done = CountDownLatch(1)
    @Volatile
    private var value: T? = null
    @Volatile
    private var failure: Exception? = null

    fun setResult(result: T?) {
        value = result
        done.countDown()
    }

    fun setException(e: Exception) {
        failure = e
        done.countDown()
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
