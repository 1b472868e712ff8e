package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference

// Stand-in for the crash reporter's core (an outside service): keeps the user id and the open
// session, and holds persisted non-fatal events in memory.
class CrashReportHost {
    @JvmField
    val controller = Controller()

    class Controller {
        @JvmField
        val metadata = Metadata()
        @JvmField
        var crashHandler: CrashHandler? = null
        @JvmField
        val reportStore = ReportStore()
        @JvmField
        var sessionId: String? = null

        fun currentSessionId(): String? = sessionId
    }

    class Metadata {
        @JvmField
        val userId: Any = AtomicMarkableReference<String?>(null, false)
        @JvmField
        val worker: Any = WorkerHolder()
        /** The user id as last written by the worker (UserIdWriteTask). */
        @JvmField
        @Volatile
        var writtenUserId: String? = null
    }

    class CrashHandler {
        @JvmField
        val isHandlingCrash = AtomicBoolean()
    }

    class ReportStore {
        @JvmField
        val events = ArrayList<Pair<Throwable, EventMetadata>>()

        fun persistEvent(th: Throwable, thread: Thread, type: String, metadata: EventMetadata, fatal: Boolean) {
            events.add(Pair(th, metadata))
        }
    }
}
