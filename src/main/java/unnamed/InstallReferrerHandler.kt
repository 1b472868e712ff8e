package unnamed

import com.android.installreferrer.api.ReferrerDetails

/** Handles the install referrer details from the store. */
fun interface InstallReferrerHandler {
    fun handle(details: ReferrerDetails)
}
