package unnamed

// The account kit's result delivery: kind 0 calls a SignInCallback, kind 1 a SignUpCallback, on the
// thread that runs it.
class SignInRunnable(
    private val listener: Listener2,
    private val method: SignInMethod,
    private val success: Boolean,
    private val callback: Any,
    private val errorMessage: String?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            (callback as SignInCallback).onComplete(method, success, errorMessage)
        } else {
            (callback as SignUpCallback).onComplete(method, success, errorMessage)
        }
    }
}
