package unnamed

/**
 * Work that FileDownloader queues on its download thread. Kind 5, after a cancel, drops the
 * cancelled call once the download thread is done with it.
 */
class IndexedTask(val kind: Int, val owner: Any) : Runnable {
    override fun run() {
        (owner as FileDownloader).call = null
    }
}
