package unnamed

import android.os.Bundle

// Stand-in for the social login SDK's web-login handler: reads the result, then reports success or
// the error's type, message and code.
interface Controller {
    fun processResult(request: AuthRequest, values: Bundle?)

    fun handleSuccess(request: AuthRequest, values: Bundle?)

    fun handleError(request: AuthRequest, errorType: String?, errorMessage: String?, errorCode: String?)
}
