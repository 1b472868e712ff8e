package unnamed

// Stand-in for the credential service's result callback.
fun interface CredentialCallback {
    fun deliver(value: Any?)
}
