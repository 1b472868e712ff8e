package unnamed

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** What started a configuration sync: the first kind syncs at most every 12 hours, the others always. */
enum class SyncTrigger { PERIODIC, APP_START, FORCED }

/** The navigation pack the SDK has in storage (PatchSynchronizer.state). */
sealed class ConfigState

/** No pack that parses is stored. */
object ConfigMissing : ConfigState()

/** The stored pack. */
class ConfigLoaded(@JvmField val configuration: NavigationManifest) : ConfigState()

/** The sync server's address. */
class Endpoint(@JvmField val url: String)

/** The app's key at the sync server (X-App-Token). */
class AppToken(@JvmField val value: String)

/** The app's version name (X-App-Version). */
class AppVersionInfo(@JvmField val value: String)

/** The placements of a pack by key, with what each requires and needs. */
val NavigationManifest.placements: NavigationPack get() = navigationPack
val NavigationPack.byKey: Map<String, NavigationGraph> get() = graphs

/** The manifest as the sync sends it: each placement key's requirements by name. */
val AppManifest.placementRequirements: Map<String, List<String>>
    get() = placementKeyToRequirements.mapValues { it.value?.keys?.toList().orEmpty() }
val AppManifest.appVersion: String get() = appVersionName
val AppManifest.locale: String get() = qualifierLocale
val AppManifest.screenSizeCategory: String get() = qualifierScreenSizeCategory

/** Posts the app manifest to the sync server and writes the zip it answers to the file (none on a failure). */
class ConfigDownloader {
    private val client = OkHttpClient()

    fun download(url: String, headers: Map<String, String>, body: JSONObject, file: File) {
        val request = Request.Builder().url(url)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        for ((name, value) in headers) request.header(name, value)
        file.delete()
        try {
            client.newCall(request.build()).execute().use { response ->
                val answer = response.body
                if (response.isSuccessful && answer != null) {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { answer.byteStream().copyTo(it) }
                }
            }
        } catch (e: IOException) {
            // Unreachable: no zip is left, so the sync reports fetch_failed.
            file.delete()
        }
    }
}

/**
 * Unpacks a downloaded navigation pack beside the folder and puts it in place only when its
 * manifest parses; otherwise the pack in place stays and the answer is false.
 */
object ZipExtractor {
    @JvmStatic
    fun extract(zip: ZipInputStream, destDir: File): Boolean {
        val unpacked = File(destDir.path + ".tmp")
        unpacked.deleteRecursively()
        val parses = try {
            while (true) {
                val entry = zip.nextEntry ?: break
                val file = File(unpacked, entry.name)
                val root = unpacked.canonicalPath
                val path = file.canonicalPath
                if (path != root && !path.startsWith(root + File.separator)) throw IOException("Entry outside pack folder: ${entry.name}")
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { zip.copyTo(it) }
                }
            }
            AppHelpers(0).parseNavigationPack(File(unpacked, NavigationPackStore.MANIFEST)) != null
        } catch (e: Exception) {
            false
        }
        if (!parses) {
            unpacked.deleteRecursively()
            return false
        }
        destDir.deleteRecursively()
        return unpacked.renameTo(destDir)
    }
}

/** Kind 3 runs after each configuration sync: the SDK reads its pack again, so an open placement reloads. */
class QueuedTask(
    @JvmField val synchronizer: PatchSyncService,
    @JvmField val key: String,
    @JvmField val startTime: Long,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        Handler(Looper.getMainLooper()).post { AppHolder.instance.tracker.configurationUpdated() }
    }
}
