package unnamed

// The account kit's sign-in callback.
fun interface SignInCallback {
    fun onComplete(method: SignInMethod, success: Boolean, errorMessage: String?)
}
