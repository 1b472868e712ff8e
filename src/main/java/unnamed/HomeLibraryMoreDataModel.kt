/*
 * Carries the selected stemified track id as a single-field value.
 */
package unnamed

data class HomeLibraryMoreDataModel(
    val selectedStemifiedTrackId: String,
)
