package unnamed

/** The server's answer for a source file: its id, status and where to upload it. */
data class FileResponse(val id: String, val status: FileStatus, val uploadUrl: String)
