package unnamed

/** Where the file of a new stems project was picked from. */
enum class AudioSourceType { EXTERNAL_INTENT, FILES, GALLERY, RECORD, URL }
