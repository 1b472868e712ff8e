package unnamed

// The account kit's request callback (success, or the error message).
fun interface AccountRequestCallback {
    fun onComplete(success: Boolean, errorMessage: String?)
}
