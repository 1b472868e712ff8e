package unnamed

// Stand-in for the credential request's callback holder.
interface ResultCallbackHolder {
    fun callback(): Callback

    interface Callback {
        fun onResult(result: AuthResult)

        fun onFailure(error: Exception?)
    }
}
