package unnamed

import android.app.Activity
import android.content.Intent

/*
 * Activity results for the account kit: a screen that hosts a ResultRegistry can start the Apple
 * sign-in activity and hand its redirect URL back to the waiting sign-in call.
 */

/** An activity that can start another one for a result and hand the result on. */
interface ResultHostActivity {
    fun resultRegistry(): ResultRegistry
}

/** Kind 3: the redirect URL that the Apple sign-in screen returns ("" when none). */
class IntentResultContract(val kind: Int) {
    fun parseResult(resultCode: Int, data: Intent?): String = data?.getStringExtra("redirectUrlReturnedBuilt") ?: ""
}

/** The activity results of one host activity, by request code. */
class ResultRegistry(private val host: Activity) {
    private val pending = HashMap<Int, Pair<IntentResultContract, (String) -> Unit>>()
    private var nextCode = 0x7100

    fun register(key: String, contract: IntentResultContract, callback: (String) -> Unit): ResultLauncher {
        val code = synchronized(pending) { nextCode++ }
        return ResultLauncher(this, code, contract, callback)
    }

    fun launch(launcher: ResultLauncher, intent: Intent) {
        synchronized(pending) { pending[launcher.code] = launcher.contract to launcher.callback }
        host.runOnUiThread { host.startActivityForResult(intent, launcher.code) }
    }

    fun unregister(code: Int) {
        synchronized(pending) { pending.remove(code) }
    }

    /** True when the result was for one of this registry's launches. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = synchronized(pending) { pending.remove(requestCode) } ?: return false
        entry.second(entry.first.parseResult(resultCode, data))
        return true
    }
}

class ResultLauncher(
    val registry: ResultRegistry,
    val code: Int,
    val contract: IntentResultContract,
    val callback: (String) -> Unit,
) {
    fun launch(intent: Intent) = registry.launch(this, intent)

    fun unregister() = registry.unregister(code)
}
