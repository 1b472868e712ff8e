package unnamed

/**
 * Where a stemified track came from; stored by name in the cache table's source column.
 */
enum class SourceType { SYNC, RECORD, FILES, GALLERY, URL, EXTERNAL_INTENT }
