/*
 * Both public constructors drop their listener and kind arguments and keep only the callback, the
 * success flag and the message. run then forwards these to whichever callback type was given.
 */
package unnamed

// The account kit's request/check result delivery on the listener's handler thread.
class ResultRunnable private constructor(
    private val callback: Any,
    private val success: Boolean,
    private val errorMessage: String?,
) : Runnable {
    constructor(success: Boolean, callback: AccountRequestCallback, listener: Listener2, errorMessage: String?, kind: Int) :
        this(callback, success, errorMessage)

    constructor(kind: Int, listener: Listener2, callback: AccountCheckCallback, errorMessage: String?, success: Boolean) :
        this(callback, success, errorMessage)

    override fun run() {
        // Smart casts pick the onComplete call that matches the constructor used.
        when (callback) {
            is AccountRequestCallback -> callback.onComplete(success, errorMessage)
            is AccountCheckCallback -> callback.onComplete(success, errorMessage)
        }
    }
}
