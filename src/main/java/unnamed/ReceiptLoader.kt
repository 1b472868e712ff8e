package unnamed

/** Loads the purchase receipts when its MultiTaskRunnable (kind 2) runs. */
fun interface ReceiptLoader {
    fun load()
}
