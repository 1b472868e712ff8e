package unnamed

/** The kind of media a new project's file was read as: the same file picker answers for media and files. */
enum class PickedSource { MEDIA, GALLERY, RECORD, URL }
