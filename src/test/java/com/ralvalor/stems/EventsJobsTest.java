package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralvalor.stems.main_activity.MainActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AnalyticsLogger;
import unnamed.AppSetIdInfo;
import unnamed.SdkInitializer;
import unnamed.TaskClient;

/** The event kit and the app's analytics from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class EventsJobsTest {
    static AnalyticsLogger startLogger() {
        BillingJobsTest.start();
        return SdkInitializer.instance.eventClient.analyticsLogger;
    }

    /** The value of the first event of that name, waited for up to 3 s; null if none. */
    static String awaitEvent(AnalyticsLogger logger, String name) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            synchronized (logger) {
                for (String[] event : logger.events) {
                    if (event[0].equals(name)) {
                        return event[1];
                    }
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    static int count(AnalyticsLogger logger, String name) {
        int n = 0;
        synchronized (logger) {
            for (String[] event : logger.events) {
                n += event[0].equals(name) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void eventKitReportsTheDeviceIdsOrTheErrorWhenUnavailable() throws Exception {
        AdvertisingIdClient.Info advertising = AdvertisingIdClient.service;
        AppSetIdInfo appSet = TaskClient.service;
        AnalyticsLogger logger = startLogger();
        JSONObject info = new JSONObject(awaitEvent(logger, "event_kit#gms#app_set_id_info_succeeded"));
        assertEquals(appSet.id, info.getString("app_set_id"));
        assertEquals("SCOPE_APP", info.getString("app_set_scope"));
        assertEquals(advertising.getId(), awaitEvent(logger, "advertising_id"));

        AdvertisingIdClient.service = null;
        TaskClient.service = null;
        try {
            logger = startLogger();
            String failed = awaitEvent(logger, "event_kit#gms#app_set_id_info_failed");
            assertNotNull(failed);
            assertEquals("other", new JSONObject(failed).getString("reason"));
            assertEquals(0, count(logger, "advertising_id"));
        } finally {
            AdvertisingIdClient.service = advertising;
            TaskClient.service = appSet;
        }
    }

    @Test
    public void firstOpenIsLoggedOnceNotOnASecondStart() {
        AnalyticsLogger first = startLogger();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, count(first, "first_open"));
        AnalyticsLogger second = startLogger();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, count(second, "first_open"));
    }
}
