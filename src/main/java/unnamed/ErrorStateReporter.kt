/*
 * Looks through the system's list of processes in an error state for a not-responding entry with
 * this process's uid. For each one it captures the main thread's stack as a JSON array of frame
 * strings and saves it through FormEntry with the entry's short message. lastStackTrace persists
 * between reportAnr calls so that the same stack is not saved twice.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object ErrorStateReporter {
    @JvmField
    val uid = android.os.Process.myUid()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace = ""

    @JvmField
    val detectorTask = DetectorRunnable(0)

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        // Returns at once when CrashShield has listed this class as disabled.
        if (CrashShield.disabledClasses.contains(ErrorStateReporter::class.java)) return
        try {
            // A null list means no process is in an error state, so nothing is reported.
            val processesInErrorState = manager.processesInErrorState ?: return
            for (info in processesInErrorState) {
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == uid) {
                    val thread = Looper.getMainLooper().thread
                    val stackTrace = thread.stackTrace.let {
                        val jsonArray = JSONArray()

                        it.forEach { element ->
                            jsonArray.put(element.toString())
                        }

                        jsonArray.toString()
                    }

                    // A stack equal to the last saved one is skipped, and ThreadChecks must accept
                    // the thread before anything is stored.
                    if (stackTrace != lastStackTrace && ThreadChecks.isRelevantThread(thread)) {
                        lastStackTrace = stackTrace
                        FormEntry.create(info.shortMsg, stackTrace).save()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including a failing save, goes to CrashShield instead of escaping the
            // caller.
            CrashShield.handleThrowable(ErrorStateReporter::class.java, e)
        }
    }
}
