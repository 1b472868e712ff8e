package unnamed

data class MessageError(val message: String) : ErrorResult {
    /**
     * Same Error(...) text form, holding only the message.
     */
    override fun toString() = "Error(message=$message)"
}
