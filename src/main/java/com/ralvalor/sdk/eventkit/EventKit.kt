package com.ralvalor.sdk.eventkit

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.ralvalor.sdk.eventkit.gms.GmsAppSetInfoProvider
import com.ralvalor.sdk.eventkit.gms.GmsDeviceIdentifierProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import unnamed.AnalyticsLogger
import unnamed.AttributionReporter
import unnamed.EventLogger
import unnamed.TaskRunnable

/**
 * The event kit's start: its GMS plug-ins read the advertising id and the app-set id off the main
 * thread (both block), and TaskRunnable kinds 24 and 25 log them with the app's analytics logger; the
 * attribution SDK's conversion data go to AttributionReporter, which logs the install's attribution once.
 */
object EventKit {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun start(context: Context, logger: AnalyticsLogger): Future<*> {
        val application = context.applicationContext
        val eventLogger = EventLogger { name, value -> logger.logEvent(name, value) }
        return executor.submit {
            TaskRunnable(24, eventLogger, GmsDeviceIdentifierProvider().getId(application)).run()
            GmsAppSetInfoProvider().getInfo(application)?.let { TaskRunnable(25, it, eventLogger).run() }
            AppsFlyerLib.start(application, AttributionReporter(application.getSharedPreferences("event_kit", 0), eventLogger))
        }
    }
}
