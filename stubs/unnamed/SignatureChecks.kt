package unnamed

import android.content.Context
import android.content.pm.PackageManager

// Stand-in for the social SDK's package signature check: a package counts as trusted when it is
// installed and signed with the same certificate as this app.
object SignatureChecks {
    @JvmStatic
    fun isTrusted(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.checkSignatures(context.packageName, packageName) == PackageManager.SIGNATURE_MATCH
        } catch (e: Exception) {
            false
        }
}
