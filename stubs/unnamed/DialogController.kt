package unnamed

import android.os.Bundle

// Stand-in for the social login SDK's dialog-login handler: reads the result, then completes with
// the values or the error.
interface DialogController {
    fun processResult(request: AuthRequest, values: Bundle?)

    fun complete(request: AuthRequest, values: Bundle?, error: AuthException?)
}
