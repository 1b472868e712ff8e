/*
 * Immutable bundle of application identity, version, installation, environment and debug settings;
 * toString lists every field in declaration order under the label App.
 */
package unnamed

import android.app.Application

data class AppInfo(

    val application: Application,

    val appId: String,

    val appVersionName: String,

    val installationId: String,

    val environment: Environment2,

    val isDebug: Boolean
) {
    override fun toString(): String {

        return "App(application=" + this.application + ", appId=" + this.appId + ", appVersionName=" + this.appVersionName + ", installationId=" + this.installationId + ", environment=" + this.environment + ", isDebug=" + isDebug + ")"
    }
}
