// Stand-in for the emoji library's downloadable-font loading (renamed internals): only the members
// DispatchTask case 15 uses. No font provider is installed here, so the lookup finds none.
package unnamed

import android.content.Context
import java.util.concurrent.Executor

/** Told whether the emoji metadata loaded. */
interface FontLoadClient {
    fun onLoaded(metadata: Any?)
    fun onFailed(error: Throwable?)
}

/** Loads the emoji font for [context] on a background executor (DispatchTask case 15). */
class EmojiLoaderTask(@JvmField val context: Context)

/** Loads emoji metadata and reports to a LoadCallback. */
interface MetadataLoader {
    fun load(callback: LoadCallback)
}

/** A metadata loader that runs its work on [executor], set under [lock] before loading. */
abstract class FontMetadataLoader : MetadataLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null
}

/** Hands the loader's result to the client; the executor is shut down once it is told. */
class LoadCallback(@JvmField val client: FontLoadClient, @JvmField val executor: java.util.concurrent.ExecutorService) {
    fun onLoaded(metadata: Any?) {
        try {
            client.onLoaded(metadata)
        } finally {
            executor.shutdown()
        }
    }

    fun onFailed(error: Throwable?) {
        try {
            client.onFailed(error)
        } finally {
            executor.shutdown()
        }
    }
}

/** The font provider found on the device, with its [loader]. */
class FontProviderConfig(@JvmField val loader: MetadataLoader) {
    companion object {
        /** The system font provider for emoji, or null when the device has none (always so here). */
        @JvmStatic
        fun forContext(context: Context): FontProviderConfig? = null
    }
}

/** The outcome of a font-provider fetch: 0 when a font file was found at [uri]. */
class FontFetchResult(@JvmField val resultCode: Int, @JvmField val uri: android.net.Uri?)

/** Loads the emoji font for MultiTaskRunnable kind 12 and reports to [loadCallback]. */
class EmojiInitializer(@JvmField val context: Context, @JvmField var loadCallback: LoadCallback?) {
    @JvmField val lock = Any()

    /** The font that the loader asks the provider for. */
    @JvmField var request: EmojiFontRequest? = null

    constructor(context: Context, request: EmojiFontRequest) : this(context, null as LoadCallback?) {
        this.request = request
    }

    /** Asks the font provider for the emoji font: none is installed here (result 1, not found). */
    fun fetchFonts(): FontFetchResult = FontFetchResult(1, null)

    /** Drops the callback once loading has ended. */
    fun cleanup() {
        synchronized(lock) { loadCallback = null }
    }
}

object TypefaceCompat {
    @JvmField val impl = TypefaceCompat

    /** The typeface of the first fetched font file, read through the content resolver. */
    fun createFromFontInfo(context: Context, fonts: Array<FontFetchResult>, style: Int): android.graphics.Typeface? {
        val uri = fonts.firstOrNull()?.uri ?: return null
        val tmp = java.io.File.createTempFile("font", ".ttf", context.cacheDir)
        try {
            context.contentResolver.openInputStream(uri)?.use { input -> tmp.outputStream().use { input.copyTo(it) } } ?: return null
            return android.graphics.Typeface.createFromFile(tmp)
        } finally {
            tmp.delete()
        }
    }
}

object FontFileOpener {
    /** Maps the font file at [uri] read-only into memory, or null when it cannot be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: android.net.Uri?): java.nio.MappedByteBuffer? {
        if (uri == null) return null
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return null
        descriptor.use {
            java.io.FileInputStream(it.fileDescriptor).channel.use { channel ->
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size())
            }
        }
    }
}

object MetadataParser {
    /** The emoji metadata of a mapped font: kept as the mapped bytes. */
    @JvmStatic
    fun read(buffer: java.nio.MappedByteBuffer): Any = buffer
}
