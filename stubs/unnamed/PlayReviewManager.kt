// Stand-in for Play's in-app review API (com.google.android.play.core.review, an AAR): the review
// manager, the info a review flow is launched with, and the error a launch fails with.
package unnamed

import android.app.Activity
import android.app.PendingIntent
import com.google.android.gms.tasks.Task

interface PlayReviewManager {
    fun requestReviewFlow(): Task<*>

    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<*>
}

open class ReviewInfo

/** The info of a requested review flow: the intent that would show it. */
class PendingReviewInfo(val pendingIntent: PendingIntent, val isNoOp: Boolean) : ReviewInfo()

class ReviewException(val errorCode: Int) : Exception("Review error code: $errorCode")
