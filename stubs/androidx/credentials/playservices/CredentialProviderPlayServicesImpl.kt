package androidx.credentials.playservices

import unnamed.CredentialCallback
import unnamed.TaskResult

// Stand-in for the credential provider's two task callbacks (sign-in is an outside service):
// each hands the exception or the task's error on to the callback.
object CredentialProviderPlayServicesImpl {
    @JvmStatic
    fun `$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(callback: CredentialCallback, e: Exception) = callback.deliver(e)

    @JvmStatic
    fun `$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(callback: CredentialCallback, result: TaskResult) = callback.deliver(result.error)
}
