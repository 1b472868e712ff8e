package unnamed

// The account kit's check callback (success, or the error message).
fun interface AccountCheckCallback {
    fun onComplete(success: Boolean, errorMessage: String?)
}
