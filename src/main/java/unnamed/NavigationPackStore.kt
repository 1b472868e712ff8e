/*
 * Backs the SDK's dynamic-configuration storage with a folder under the app's files directory.
 * load checks for the manifest file and, if it is absent, copies in the pack shipped in the
 * assets. It then parses the manifest into a NavigationManifest, turning a missing folder or a
 * parse error into a Failure result. loadConfiguration unwraps that result or throws, and clear
 * deletes the folder, so the next load reinstalls the shipped pack.
 */
package unnamed

import android.content.Context
import com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file.DynamicConfigurationSynchronizationStorageFile
import com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file.DynamicConfigurationSynchronizationStorageFile.DynamicConfigurationFolderDoesNotExistException
import com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file.DynamicConfigurationSynchronizationStorageFile.DynamicConfigurationParsingException
import com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file.DynamicConfigurationSynchronizationStorageFile.Result
import java.io.File

/**
 * The navigation pack in the app's files folder ("ds3_dynamic_configuration", entry file
 * "manifest.json"), where the sync unpacks it. While the folder is missing it is filled once from
 * the pack shipped in the assets under "dynamic_configuration".
 */
internal class NavigationPackStore(private val context: Context) : DynamicConfigurationSynchronizationStorageFile {
    /**
     * Fixed at construction from filesDir. clear removes the directory, but this File stays usable
     * because installShippedPack recreates it with mkdirs.
     */
    override val folder: File = File(context.filesDir, SYNCED_FOLDER)

    override fun clear() {
        folder.deleteRecursively()
    }

    override fun isValid(): Boolean = File(folder, MANIFEST).isFile

    override fun load(): Result? {
        // The asset pack is copied only while the manifest is missing, so an existing synced pack
        // is never overwritten.
        if (!isValid()) {
            installShippedPack()
        }
        // Checked again because the assets may be missing, empty or lack manifest.json.
        if (!isValid()) {
            return Result.Failure(DynamicConfigurationFolderDoesNotExistException())
        }
        return try {
            // A null parse result counts as an unsupported pack; the elvis return leaves load with
            // that Failure from inside the try.
            val manifest = AppHelpers(0).parseNavigationPack(File(folder, MANIFEST))
                ?: return Result.Failure(DynamicConfigurationParsingException("Unsupported navigation pack"))
            Result.Success(manifest)
        } catch (e: Exception) {
            Result.Failure(DynamicConfigurationParsingException(e.message, e))
        }
    }

    override fun loadConfiguration(): NavigationManifest = when (val result = load()) {
        is Result.Success -> result.dynamicConfiguration
        is Result.Failure -> throw result.exception
        // load as written never returns null, but the nullable Result type makes this branch
        // needed for an exhaustive when.
        null -> throw DynamicConfigurationFolderDoesNotExistException()
    }

    /**
     * Copies each listed asset file flat into the folder. When the asset listing is null or empty,
     * it returns without creating the folder.
     */
    private fun installShippedPack() {
        val names = context.assets.list(FOLDER) ?: return
        if (names.isEmpty()) return
        folder.mkdirs()
        for (name in names) {
            context.assets.open("$FOLDER/$name").use { input ->
                File(folder, name).outputStream().use { input.copyTo(it) }
            }
        }
    }

    companion object {
        const val FOLDER = "dynamic_configuration"
        /** Where the sync puts the pack it unpacks (ActionJobRunnable mode 1); first filled from the assets' FOLDER. */
        const val SYNCED_FOLDER = "ds3_dynamic_configuration"
        const val MANIFEST = "manifest.json"
    }
}
