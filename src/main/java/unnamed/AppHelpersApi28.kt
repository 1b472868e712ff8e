package unnamed

import android.content.pm.PackageManager
import android.content.pm.Signature

/** From API 28 on, the signatures come from the package's signing info. */
class AppHelpersApi28(mode: Int) : AppHelpers(mode) {
    override fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
}
