package unnamed

/** What an export writes: the mix alone, one file per selected stem group, or one stem group. */
abstract class ExportScope

/** The mix, in one file. */
object NoStemsScope : ExportScope()

/** One file per selected instrument, plus the group of the other stems. */
object AllStemsScope : ExportScope()

data class SingleStemScope(@JvmField val stemType: StemsType) : ExportScope()

/** The file formats the export offers; the extension names the output file. */
enum class AudioFileFormat(@JvmField val extension: String) {
    OPUS("opus"),
    M4A("m4a"),
    AAC("aac"),
    FLAC("flac"),
    WAV("wav"),
}

/** Loaded stems exported together into one file named <base>_<suffix>; indexes in loaded order. */
data class ExportStemGroup(@JvmField val suffix: String, @JvmField val indexes: List<Int>) {
    val stems: List<Int> get() = indexes
}

sealed class ExportResult

data class ExportSucceeded(@JvmField val files: List<java.io.File>) : ExportResult()

object ExportFailed : ExportResult()

object ExportCancelled : ExportResult()

fun interface ExportResultListener {
    fun onExportResult(result: ExportResult)
}

/**
 * Delivers an export result to its screen. Kind 16: the export view model hides its loader; a
 * success reports the finished files (the done dialog), anything else cancels the screen's callback.
 */
class CallbackHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
) : ExportResultListener {
    override fun onExportResult(result: ExportResult) {
        if (kind != 16) return
        val viewModel = owner as ExportViewModel
        viewModel.hideLoading()
        if (result is ExportSucceeded) {
            viewModel.progressReporter.report(ExportFinished(ArrayList(result.files.map { it.path })))
        } else {
            (callback as CancelableCallback).cancel()
        }
    }
}

/**
 * The formats the export screen offers, in AudioFileFormat's order. supported marks the formats
 * kept for paying users: ExportViewModel exports the others at once and sends these to the paywall
 * unless the user has full access, and lists them as the locked ones.
 */
enum class ExportOptions(@JvmField val supported: Boolean) {
    OPUS(false),
    M4A(false),
    AAC(false),
    FLAC(true),
    WAV(true),
}

object ExportFormats {
    @JvmField
    val all: List<ExportOptions> = ExportOptions.values().toList()
}
