/*
 * Checks, on Robolectric, which named analytics events the program records after a start, reading
 * them from the AnalyticsLogger that startLogger returns. Each logged event is a String pair, name
 * then value, and most values are JSON objects that the tests parse and compare field by field.
 * awaitEvent polls for up to 3 s because events may arrive after the triggering call returns,
 * while count reads once and is used only after a wait or after the main looper has been idled.
 * The tests drive MainActivity and PageContainerActivity through Robolectric controllers and
 * shadows, idling the main looper between clicks so that queued work runs.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView;
import com.ralvalor.stems.main_activity.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.AnalyticsLogger;
import unnamed.AppHolder;
import unnamed.AppSetIdInfo;
import unnamed.AttributeParser;
import unnamed.SdkInitializer;
import unnamed.TaskClient;

/** The event kit and the app's analytics from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class EventsJobsTest {
    /**
     * Calls AppStart.fresh() first, then reads the logger from SdkInitializer.instance, so the
     * logger returned is the one current after that call.
     */
    static AnalyticsLogger startLogger() {
        AppStart.fresh();
        return SdkInitializer.instance.eventClient.analyticsLogger;
    }

    /** The value of the first event of that name, waited for up to 3 s; null if none. */
    static String awaitEvent(AnalyticsLogger logger, String name) throws InterruptedException {
        // 150 passes with a 20 ms sleep give the 3 s limit; the sleep is outside the synchronized
        // block, so the logger's monitor is not held while waiting.
        for (int i = 0; i < 150; i++) {
            synchronized (logger) {
                // Returns the first match in the list's iteration order, so a later event with the
                // same name is never returned here.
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

    /**
     * Counts matches once without waiting, so a result of 0 shows absence only when an earlier
     * wait or looper idle has already let the program run.
     */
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
        // Keeps the two services held in static fields so that the finally block can put them back
        // for later tests.
        AdvertisingIdClient.Info advertising = AdvertisingIdClient.service;
        AppSetIdInfo appSet = TaskClient.service;
        AnalyticsLogger logger = startLogger();
        JSONObject info = new JSONObject(awaitEvent(logger, "event_kit#gms#app_set_id_info_succeeded"));
        assertEquals(appSet.id, info.getString("app_set_id"));
        assertEquals("SCOPE_APP", info.getString("app_set_scope"));
        assertEquals(advertising.getId(), awaitEvent(logger, "advertising_id"));

        // With both services null, the event kit is expected to report the app set id failure with
        // reason "other" and to log no advertising_id event.
        AdvertisingIdClient.service = null;
        TaskClient.service = null;
        try {
            logger = startLogger();
            String failed = awaitEvent(logger, "event_kit#gms#app_set_id_info_failed");
            assertNotNull(failed);
            assertEquals("other", new JSONObject(failed).getString("reason"));
            // count does not wait; it relies on the awaitEvent call above having already given the
            // program time to run.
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
        // A second start within the same test must log no first_open, so the record of the first
        // open has to survive AppStart.fresh().
        assertEquals(0, count(second, "first_open"));
    }

    @Test
    public void dynamicScreenPlacementRequestClicksPagesOperationsAndTheClosedContainerBecomeNamedAnalyticsEvents() throws Exception {
        AnalyticsLogger logger = startLogger();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the launcher's posted work, after which the onboarding intent is among its
        // started activities and AppHolder holds the placement request whose id the ds3 events
        // below are matched against.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String requestId = AppHolder.instance.placementState.placementRequest.getId();
        // A pack that doesn't load shows the retry button; once it loads, the click shows the pages;
        // then the welcome page's "profile" navigation is clicked, the profile's "about" web page reports
        // an action, the survey is answered, the onboarding completed, and a back press closes the placement.
        File manifest = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ds3_dynamic_configuration/manifest.json");
        // The unparsable manifest is written before the container is built, so its first load
        // fails (checked below as failure_reason "no_configuration"); deleting the file before the
        // retry click lets the second load succeed.
        manifest.getParentFile().mkdirs();
        Files.write(manifest.toPath(), "{ broken".getBytes());
        ActivityController<PageContainerActivity> onboarding = Robolectric.buildActivity(PageContainerActivity.class, intent).setup();
        manifest.delete();
        onboarding.get().findViewById(R.id.dynamic_screen_page_container_activity_default_retry_custom_ui_retry).performClick();
        // 500 ms of looper time lets the retried load finish and the pages appear before any ids
        // are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        onboarding.get().findViewById(AttributeParser.parseResId("@+id/onboarding_welcome_profile")).performClick();
        // Robolectric records each navigation's intent on the starting activity without launching
        // it, so the test builds each new PageContainerActivity from that intent.
        Activity profile = Robolectric.buildActivity(PageContainerActivity.class, shadowOf(onboarding.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        profile.findViewById(AttributeParser.parseResId("@+id/profile_about")).performClick();
        Activity about = Robolectric.buildActivity(PageContainerActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The web page's action is sent by calling the object registered as the JavaScript
        // interface "AndroidInterface" directly, as the page's script would.
        DynamicScreenWebView web = about.findViewById(AttributeParser.parseResId("@+id/about_web"));
        ((DynamicScreenWebView.AndroidInterface) shadowOf(web).getJavascriptInterface("AndroidInterface")).sendActionDoneEvent("share", "profile");
        // Back in the onboarding container, each click follows 500 ms of looper time so that the
        // step it targets is shown: Next, the guitar answer, Next, then Start.
        for (String page : new String[] {"onboarding_welcome_next", "onboarding_survey_guitar", "onboarding_survey_next", "onboarding_done_start"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            onboarding.get().findViewById(AttributeParser.parseResId("@+id/" + page)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Back closes the placement, and then the controller is taken through pause, stop and
        // destroy and the looper is idled, so that the dismissal events are logged before the
        // checks run.
        onboarding.get().onBackPressed();
        onboarding.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject requested = new JSONObject(awaitEvent(logger, "ds3_pl_placement_requested"));
        assertEquals("STMS#application_start_phone#onboarding", requested.getString("placement_key"));
        assertEquals(requestId, requested.getString("placement_request_id"));
        assertEquals("no_configuration", new JSONObject(awaitEvent(logger, "ds3_pl_placement_request_failed")).getString("failure_reason"));
        assertEquals(requestId, new JSONObject(awaitEvent(logger, "ds3_pl_placement_request_succeeded")).getString("placement_request_id"));
        // Exactly one success is allowed, so the failed first load must not also count as a
        // success.
        assertEquals(1, count(logger, "ds3_pl_placement_request_succeeded"));
        JSONObject retry = new JSONObject(awaitEvent(logger, "ds3_pl_retry_btn_clicked"));
        assertEquals(requestId, retry.getString("placement_request_id"));
        // Only presence and a non-negative value are checked, because the elapsed time depends on
        // timing.
        assertTrue(retry.getLong("elapsed_ms_since_placement_requested") >= 0);

        // awaitEvent gives the first page_displayed event, and the first page_dismissed event must
        // name the same page_id.
        JSONObject shown = new JSONObject(awaitEvent(logger, "ds3_pgl_page_displayed"));
        assertEquals("STMS#application_start_phone#onboarding", shown.getString("placement_key"));
        assertEquals(requestId, shown.getString("placement_request_id"));
        assertEquals("container-onboarding", shown.getString("page_container_id"));
        assertEquals("pack-1", shown.getString("navigation_pack_id"));
        assertEquals("graph-onboarding", shown.getString("navigation_graph_id"));
        assertNotNull(shown.getJSONArray("page_capabilities"));
        JSONObject hidden = new JSONObject(awaitEvent(logger, "ds3_pgl_page_dismissed"));
        assertEquals(shown.getString("page_id"), hidden.getString("page_id"));
        assertEquals(requestId, hidden.getString("placement_request_id"));

        JSONObject navigation = new JSONObject(awaitEvent(logger, "ds3_nfl_navigation_action_done"));
        assertEquals("container-onboarding", navigation.getString("from_page_container_id"));
        assertEquals("container-profile", navigation.getString("to_page_container_id"));
        assertEquals("graph-onboarding", navigation.getString("navigation_graph_id"));
        // The navigation flow id equals the placement request id, both here and in the web action
        // and completion events below.
        assertEquals(requestId, navigation.getString("navigation_flow_id"));
        assertNotNull(awaitEvent(logger, "ds3_pcl_page_container_displayed"));
        JSONObject webAction = new JSONObject(awaitEvent(logger, "ds3_wpl_action_done"));
        assertEquals("container-about", webAction.getString("page_container_id"));
        assertEquals("share", webAction.getString("action_type"));
        assertEquals("graph-onboarding", webAction.getString("navigation_graph_id"));
        assertEquals(requestId, webAction.getString("navigation_flow_id"));
        // The survey answer is the guitar choice clicked above, taken from the onboarding
        // container with origin "user"; the completion event below reports origin "background".
        JSONObject survey = new JSONObject(awaitEvent(logger, "ds3_operation_survey_answered"));
        assertEquals("instruments", survey.getString("survey_choice_question_id"));
        assertEquals("guitar", survey.getJSONArray("survey_choice_selected_answer_ids").getString(0));
        assertEquals("container-onboarding", survey.getString("operation_chain_origin_page_container_id"));
        assertEquals("user", survey.getString("operation_origin"));
        assertEquals("graph-onboarding", survey.getString("navigation_graph_id"));
        JSONObject completed = new JSONObject(awaitEvent(logger, "ds3_operation_onboarding_completed"));
        assertEquals(requestId, completed.getString("navigation_flow_id"));
        assertEquals("background", completed.getString("operation_origin"));
        JSONObject closed = new JSONObject(awaitEvent(logger, "ds3_pcl_page_container_dismissed"));
        assertEquals(requestId, closed.getString("placement_request_id"));
        assertEquals("container-onboarding", closed.getString("page_container_id"));
        assertEquals("hmp_container", closed.getString("page_container_type"));
    }
    @Test
    public void pageEventsCarryTheRequestOfTheirOwnPlacement() throws Exception {
        AnalyticsLogger logger = startLogger();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The request id is read once the launcher has run, so it can be compared with the
        // onboarding's dismissed-page event at the end.
        String requestId = AppHolder.instance.placementState.placementRequest.getId();
        ActivityController<PageContainerActivity> onboarding =
                Robolectric.buildActivity(PageContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        onboarding.get().findViewById(AttributeParser.parseResId("@+id/onboarding_welcome_profile")).performClick();
        ActivityController<PageContainerActivity> profile =
                Robolectric.buildActivity(PageContainerActivity.class, shadowOf(onboarding.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Return to app ends the placement; the onboarding's pages are hidden after that.
        profile.get().findViewById(AttributeParser.parseResId("@+id/profile_done")).performClick();
        // The profile is destroyed before the onboarding, so the onboarding's page dismissals come
        // after the placement has ended.
        profile.pause().stop().destroy();
        onboarding.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject hidden = null;
        // This custom poll replaces awaitEvent because the first ds3_pgl_page_dismissed may belong
        // to another container, so it keeps only values containing "container-onboarding", and the
        // last match wins within a pass. The sleep runs in the update clause after each pass, for
        // at most 150 passes (3 s).
        for (int i = 0; i < 150 && hidden == null; i++, Thread.sleep(20)) {
            synchronized (logger) {
                for (String[] event : logger.events) {
                    if (event[0].equals("ds3_pgl_page_dismissed") && event[1].contains("container-onboarding")) hidden = new JSONObject(event[1]);
                }
            }
        }
        assertNotNull(hidden);
        assertEquals(requestId, hidden.getString("placement_request_id"));
        assertEquals("STMS#application_start_phone#onboarding", hidden.getString("placement_key"));
    }

    /** A stems action that ends (here offline, a failed project creation) becomes the job-finished event. */
    @Test
    public void finishedStemsActionBecomesTheJobFinishedEvent() throws Exception {
        AnalyticsLogger logger = startLogger();
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so project creation is expected to
        // fail with the cause network_connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        File song = new File(app.getCacheDir(), "record.opus");
        // Copies an embedded track into the cache as the recording; Files.copy without a replace
        // option throws if record.opus already exists.
        Files.copy(new File(app.getFilesDir(), "embedded_tracks/mala_mia/vocals.opus").toPath(), song.toPath());
        // What the recorder's share does (ScrollingPanel).
        ((unnamed.CreateStemsController) unnamed.AppContainer2.instance.createStemsController.getValue())
                .startStemification(android.net.Uri.fromFile(song), unnamed.AudioSourceType.RECORD);
        // The loop runs up to 250 passes of 20 ms (5 s), idling the main looper each time so that
        // work posted to it runs. It stops as soon as one job-finished event is counted.
        for (int i = 0; i < 250 && count(logger, "action_executor_job_finished") == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject finished = new JSONObject(awaitEvent(logger, "action_executor_job_finished"));
        assertEquals("create_stems_project", finished.getString("action_type"));
        assertEquals("failed", finished.getString("result"));
        assertEquals("network_connection", finished.getString("result_failed_cause"));
    }
}
