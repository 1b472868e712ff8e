package unnamed

/** Why a picked file cannot become a stems project. */
enum class CreatingRemoteStemsStatus {
    INTERNAL_MEDIA_METADATA,
    FREE_FILE_DURATION_LIMIT_REACH,
    FILE_DURATION_NOT_SUPPORTED,
    FILE_MIME_TYPE_NOT_SUPPORTED,
    FILE_SIZE_NOT_SUPPORTED,
}
