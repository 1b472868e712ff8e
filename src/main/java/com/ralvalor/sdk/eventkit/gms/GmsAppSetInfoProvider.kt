/*
 * Fetches the app set ID through ClientBridge and turns the outcome into a result. A lookup that
 * fails, times out or is interrupted gives a failure with a matching reason, a known scope gives a
 * success with the scope name and the ID, and an unknown scope gives null. The wait for the task
 * is limited to ten seconds.
 */
package com.ralvalor.sdk.eventkit.gms

import android.content.Context
import android.util.Log
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import unnamed.AppSetIdFailure as AppSetInfoError
import unnamed.AppSetIdFailure.Reason as AppSetInfoErrorReason
import unnamed.AppSetIdResult as AppSetInfoResult
import unnamed.AppSetIdSuccess as AppSetInfoSuccess
import unnamed.ClientBridge
import unnamed.DebugLog
import unnamed.FutureUtils

class GmsAppSetInfoProvider {
    fun getInfo(context: Context): AppSetInfoResult? {
        val appSetIdInfo = try {
            FutureUtils.getWithTimeout(ClientBridge(context, 14).fetchTask(), 10, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            Log.e(TAG, "Retrieve app set id failed", e)
            return AppSetInfoError(AppSetInfoErrorReason.OTHER)
        } catch (e: TimeoutException) {
            Log.e(TAG, "Retrieve app set id timed out", e)
            return AppSetInfoError(AppSetInfoErrorReason.TIMEOUT)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag, which is cleared when InterruptedException is thrown,
            // so code further up the stack can still see the interruption.
            Thread.currentThread().interrupt()
            return AppSetInfoError(AppSetInfoErrorReason.INTERRUPTED)
        }

        // Scope 1 maps to SCOPE_APP and 2 to SCOPE_DEVELOPER; any other value is logged and gives
        // null rather than a failure result.
        val scope = when(appSetIdInfo.scope) {
            1 -> "SCOPE_APP"
            2 -> "SCOPE_DEVELOPER"
            else -> {
                DebugLog.error("Unknown GMS app set id scope: ${appSetIdInfo.scope}")
                return null
            }
        }
        // requireNonNull throws NullPointerException if the fetched ID is null.
        return AppSetInfoSuccess(scope, Objects.requireNonNull(appSetIdInfo.id))
    }

    companion object {
        private const val TAG = "GmsAppSetInfoProvider"
    }
}
