package unnamed

/** Receives the outcome of an HTTP call whose callbacks are moved onto an executor. */
interface CallCallback {
    fun onResponse(call: CallbackExecutor, response: retrofit2.Response<*>)

    fun onFailure(call: CallbackExecutor, error: Throwable?)
}
