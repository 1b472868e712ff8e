package unnamed

import com.google.android.gms.tasks.Task
import java.util.UUID

// Stand-in for the installations service: a random installation id kept for the process, and an
// auth token task that the service cannot fill here (it fails, and callers fall back to "").
class Installations : InstallationsApi {
    private val id = UUID.randomUUID().toString()

    fun getId(): Task<String> = Task<String>().also { it.setResult(id) }

    fun getToken(): Task<InstallationToken> =
        Task<InstallationToken>().also { it.setException(IllegalStateException("no installations service")) }
}
