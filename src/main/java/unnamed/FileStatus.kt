package unnamed

/** Server status of an uploaded source file. */
enum class FileStatus { WAITING_UPLOAD, READY }
