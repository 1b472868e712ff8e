package unnamed

import java.io.File

/**
 * Work that FileDownloader queues on its download thread. Kind 5, after a cancel, drops the call
 * and deletes what the cancelled download left in url_download.
 */
class IndexedTask(val kind: Int, val owner: Any) : Runnable {
    override fun run() {
        val downloader = owner as FileDownloader
        downloader.call = null
        File(downloader.directory, "url_download").listFiles()?.forEach { it.delete() }
    }
}
