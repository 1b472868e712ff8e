package unnamed

// The account kit's sign-up callback.
fun interface SignUpCallback {
    fun onComplete(method: SignInMethod, success: Boolean, errorMessage: String?)
}
