/*
 * Declares a folder-backed store for a DynamicConfiguration that reports load problems either
 * through the sealed Result or as DynamicConfigurationLoadException subtypes.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file

import androidx.annotation.Keep
import dynamic_configuration.DynamicConfiguration
import java.io.File

internal interface DynamicConfigurationSynchronizationStorageFile {

    fun clear()

    fun isValid(): Boolean

    /**
     * The Result is nullable, so callers must handle null as well as Failure and Success.
     */
    fun load(): Result?

    fun loadConfiguration(): DynamicConfiguration

    val folder: File

    @Keep
    class DynamicConfigurationFolderDoesNotExistException : DynamicConfigurationLoadException()

    /**
     * Being abstract, it is thrown only as a subclass, and both message and cause default to null.
     */
    @Keep
    abstract class DynamicConfigurationLoadException(
        message: String? = null,
        cause: Throwable? = null
    ): Exception(
        message,
        cause
    )

    @Keep
    class DynamicConfigurationParsingException(
        message: String? = null,
        cause: Throwable? = null
    ): DynamicConfigurationLoadException(
        message,
        cause
    )

    sealed class Result {

        /**
         * Callers can tell a missing folder from a parse error by checking the exception's type.
         */
        data class Failure(val exception: DynamicConfigurationLoadException): Result()

        data class Success(val dynamicConfiguration: DynamicConfiguration): Result()

    }

}
