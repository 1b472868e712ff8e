package unnamed

/**
 * Data class pairing an input with a purchase error code, which toString prints as
 * Error(input=..., errorCode=...).
 */
public data class BillingResultWrapper(
    val input: Input,
    val errorCode: PurchaseErrorCode
) : CancelableInput {
    override fun toString(): String = "Error(input=" + input + ", errorCode=" + errorCode + ")"
}
