// Stand-in for the Play services Tasks helpers (an outside library): tasks that are already done.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T?): Task<T> = Task<T>().apply { setResult(result) }

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = Task<T>().apply { setException(e) }
}
