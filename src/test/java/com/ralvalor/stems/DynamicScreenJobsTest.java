/*
 * Drives the dynamic-screen placement flow end to end under Robolectric: a fresh program start
 * yields the onboarding intent, each test opens PageContainerActivity from it, clicks page views
 * by their @+id names, and checks visibility, stored preferences, the survey and form stores,
 * analytics events and started intents. The helpers share the app field, so startOnboarding or
 * AppStart.fresh must run before any check that reads files, preferences or started activities
 * through app. Clicking idles the main looper on both sides so posted actions have run before the
 * asserts. The last test adds a local HTTP server that serves a zipped configuration pack to check
 * how a synced manifest reaches an open placement.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralvalor.stems.MainHost.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;
import android.media.MediaPlayer;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.content.pm.ApplicationInfo;
import com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity.InputImageImportActivity;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;
import unnamed.UnhandledAction;
import android.widget.SeekBar;
import android.widget.TextView;
import android.text.method.HideReturnsTransformationMethod;
import android.graphics.drawable.GradientDrawable;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesView;
import com.ralvalor.android.sdk.ds3_embedded_ui.Ds3Ui20240606FirstXp5StepsView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenHorizontalMultiPageContainerStepIndicatorView;
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.main_activity.MainActivity;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.time.Duration;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AppContainer;
import unnamed.AndFilter;
import unnamed.AppHolder;
import unnamed.OpenUrlAction;
import unnamed.FormData;
import unnamed.ScreenState;
import unnamed.SurveyStateStore;
import unnamed.AttributeParser;

/** The dynamic-screen jobs, from the program's start: MainActivity -> onboarding placement -> PageContainerActivity. */
@RunWith(RobolectricTestRunner.class)
public class DynamicScreenJobsTest {
    /**
     * Set by startOnboarding or by a test calling AppStart.fresh itself; checks on its files dir,
     * shared preferences or started activities read a stale or null value unless one of those ran
     * first in the same test.
     */
    private StemzApplication app;

    /** Starts the program, lets MainActivity launch the onboarding placement and returns the intent it started. */
    private Intent startOnboarding() {
        // The fresh application is kept so later asserts see the same instance's files dir,
        // preferences and started-activity queue.
        app = AppStart.fresh();
        return MainHost.onboardingIntent();
    }

    /** The id a page's @+id/name gets. */
    private static int id(String name) {
        // Builds the attribute text "@+id/name" and lets AttributeParser turn it into an int, so
        // findViewById can reach views that exist only in page XML, e.g.
        // id("onboarding_welcome_next").
        return AttributeParser.parseResId("@+id/" + name);
    }

    private Activity open(Intent intent) {
        // setup takes the activity through create, start and resume. The idle then runs what the
        // activity posted while loading its page, so the page views exist before the caller looks
        // them up.
        Activity activity = Robolectric.buildActivity(PageContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the page view named name (past the action listener's 400 ms repeat guard) and runs what it posts. */
    private static void click(Activity activity, String name) {
        // Advancing the clock 500 ms before the click moves it past the 400 ms guard since the
        // previous click, so two clicks in a row both register. For example, a click at 0 ms, then
        // a second at 1000 ms (500 after plus 500 before), which is beyond 400. The 500 ms after
        // the click run the action it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View view = activity.findViewById(id(name));
        // The name as message makes a missing page view fail with the name that was looked up, not
        // with a NullPointerException from performClick.
        assertNotNull(name, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int selectedStep(DynamicScreenHorizontalMultiPageContainerStepIndicatorView indicator) throws Exception {
        // getDeclaredField finds only fields declared on the exact runtime class, so an indicator
        // that is a subclass instance would throw NoSuchFieldException here.
        Field field = indicator.getClass().getDeclaredField("selectedItem");
        field.setAccessible(true);
        return field.getInt(indicator);
    }

    /** Answers the pending permission request as the system does (so the activity may ask again). */
    private static void answerPermissions(Activity activity, String[] permissions, int result) {
        // The names and results arrays pair by index. A result of -1 is
        // PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED, which are the two values
        // the tests pass.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        // Going through Activity's own dispatch rather than calling onRequestPermissionsResult
        // ends the activity's pending-request state, which is what lets a second request be made
        // later. The request code is a fixed value passed with it.
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, 4243), ReflectionHelpers.ClassParameter.from(Intent.class, data));
        // Runs the permission callback's follow-up actions before the caller checks what they
        // changed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of the placement analytics events recorded so far. */
    private static ArrayList<String> eventNames() {
        ArrayList<String> names = new ArrayList<>();
        // Iterating a copy means an event appended during the loop cannot raise
        // ConcurrentModificationException on the live list.
        for (ScreenState.Event event : new ArrayList<>(AppContainer.instance.screenState.events)) names.add(event.name);
        return names;
    }

    /** Starts the onboarding and follows its "Create your profile" navigation; returns both activities. */
    private Activity[] openProfile() {
        Activity onboarding = open(startOnboarding());
        click(onboarding, "onboarding_welcome_profile");
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call on
        // the same onboarding activity sees only what was started after it.
        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        assertNotNull(intent);
        // Index 0 of the returned array is the onboarding activity and index 1 is the profile
        // container.
        assertEquals("container-profile", intent.getStringExtra(PageContainerActivity.EXTRA_KEY_PAGE_CONTAINER_UUID));
        return new Activity[] {onboarding, open(intent)};
    }

    @Test
    public void onboardingPlacementOpensPageContainerRetriesAFailedLoadAndAStaleRequestFinishes() throws Exception {
        // The placement request id in the intent must match the request AppHolder currently holds;
        // the stale-request check below relies on that match.
        Intent intent = startOnboarding();
        assertEquals(PageContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("STMS#application_start_phone#onboarding", intent.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        assertEquals(AppHolder.instance.placementState.placementRequest.getId(), intent.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_REQUEST_ID));
        // An unparseable manifest in the synced-configuration folder makes the page load fail, so
        // the activity shows its retry UI rather than finishing or inflating a page.
        File manifest = new File(app.getFilesDir(), "ds3_dynamic_configuration/manifest.json");
        manifest.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(manifest)) {
            out.write("{ broken");
        }
        Activity activity = open(intent);
        assertFalse(activity.isFinishing());
        View retry = activity.findViewById(R.id.dynamic_screen_page_container_activity_default_retry_custom_ui_retry_container);
        View loader = activity.findViewById(R.id.dynamic_screen_page_container_activity_default_loader_custom_ui_loader_container);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, loader.getVisibility());
        // No page was inflated, so the welcome button is absent.
        assertNull(activity.findViewById(id("onboarding_welcome_next")));

        // assertTrue checks that the broken file existed and is gone. With it removed, the retry
        // click below loads the welcome page.
        assertTrue(manifest.delete());
        activity.findViewById(R.id.dynamic_screen_page_container_activity_default_retry_custom_ui_retry).performClick();
        // The retry's reload is posted, so the looper must idle before the retry container hides
        // and the welcome page appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, retry.getVisibility());
        assertNotNull(activity.findViewById(id("onboarding_welcome_next")));

        // Only the request id differs. It no longer matches AppHolder's current request, so the
        // activity finishes as soon as it is set up.
        Intent stale = new Intent(intent).putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_REQUEST_ID, "other");
        assertTrue(open(stale).isFinishing());
    }

    @Test
    public void onboardingCompleteIsStoredAndTheNextStartGoesToTheMainState() {
        Activity activity = open(startOnboarding());
        // The survey's next button stays invisible until an answer is chosen (see the survey
        // test), so guitar is clicked before next to reach the done page.
        click(activity, "onboarding_welcome_next");
        click(activity, "onboarding_survey_guitar");
        click(activity, "onboarding_survey_next");
        click(activity, "onboarding_done_start");
        // Mode 0 is Context.MODE_PRIVATE. Finishing the onboarding writes the completion flag
        // under this file and key, and the web bridge test checks the same pair.
        assertTrue(app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0).getBoolean("key.key_on_boarding_complete", false));
        assertTrue(activity.isFinishing());

        // The stored flag outlasts the fresh start. With it set, MainActivity starts nothing,
        // either from itself or through the application context.
        AppStart.fresh();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void multiPageContainerPagesForwardBackAndOnTheSurveyWithItsStepIndicator() throws Exception {
        Activity activity = open(startOnboarding());
        View root = activity.findViewById(android.R.id.content);
        PageContainerHorizontalMultiPagesView container = find(root, PageContainerHorizontalMultiPagesView.class);
        DynamicScreenHorizontalMultiPageContainerStepIndicatorView indicator = find(root, DynamicScreenHorizontalMultiPageContainerStepIndicatorView.class);
        // The pager index and the indicator's selectedItem move together: 0 is welcome, 1 the
        // survey, 2 the done page.
        assertEquals(0, container.pager.getCurrentItem());
        assertEquals(0, selectedStep(indicator));

        click(activity, "onboarding_welcome_next");
        assertEquals(1, container.pager.getCurrentItem());
        assertEquals(1, selectedStep(indicator));
        click(activity, "onboarding_survey_back");
        assertEquals(0, container.pager.getCurrentItem());
        assertEquals(0, selectedStep(indicator));

        click(activity, "onboarding_welcome_next");
        // A choice is needed before next takes effect. It also produces the survey_answered event
        // read below.
        click(activity, "onboarding_survey_bass");
        click(activity, "onboarding_survey_next");
        assertEquals(2, container.pager.getCurrentItem());
        assertEquals(2, selectedStep(indicator));
        ScreenState.Event answered = null;
        // Keeps the last matching event, so an earlier survey_answered would not mask the bass
        // answer.
        for (ScreenState.Event event : new ArrayList<>(AppContainer.instance.screenState.events)) {
            if (event.name.equals("survey_answered")) answered = event;
        }
        assertNotNull(answered);
        // Values at indexes 2 and 3 hold the question id and its answer list.
        assertEquals(Arrays.asList("instruments", Arrays.asList("bass")), answered.values.subList(2, 4));
    }

    @Test
    public void navigateOpensTheTargetContainerAndReturnToAppClosesThePlacement() {
        Activity[] activities = openProfile();
        // A navigated-to container carries the placement key of the container that opened it.
        assertEquals("STMS#application_start_phone#onboarding",
                activities[1].getIntent().getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        assertFalse(activities[1].isFinishing());
        // profile_done returns to the app: it finishes the profile and the onboarding activity
        // beneath it, and records return_to_app.
        click(activities[1], "profile_done");
        assertTrue(activities[1].isFinishing());
        assertTrue(activities[0].isFinishing());
        assertTrue(eventNames().contains("return_to_app"));
    }

    @Test
    public void closingTheOnboardingWithoutCompletingItLeavesItClosed() {
        app = AppStart.fresh();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // This back behaviour makes back pressed on the placement close it rather than step back
        // through pages.
        assertEquals(PageContainerActivity.CLOSE_ACTION_FINISH_AFFINITY, intent.getStringExtra(PageContainerActivity.EXTRA_KEY_BACK_PRESSED_BEHAVIOUR));
        ActivityController<PageContainerActivity> onboarding = Robolectric.buildActivity(PageContainerActivity.class, intent).setup();
        onboarding.get().onBackPressed();
        assertTrue(onboarding.get().isFinishing());
        // Destroying the finished activity is what clears AppHolder's placement request. The idle
        // then runs any callbacks that destroy posted, before checking that nothing else was
        // started.
        onboarding.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppHolder.instance.placementState.placementRequest);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pageContainersPauseAndResumeWithTheirActivity() {
        ActivityController<PageContainerActivity> onboarding = Robolectric.buildActivity(PageContainerActivity.class, startOnboarding()).setup();
        // A live reference, so each events.get(events.size() - 1) sees what the latest pause or
        // resume appended.
        ArrayList<ScreenState.Event> events = AppContainer.instance.screenState.events;
        click(onboarding.get(), "onboarding_welcome_profile");
        ActivityController<PageContainerActivity> profile =
                Robolectric.buildActivity(PageContainerActivity.class, shadowOf(onboarding.get()).getNextStartedActivity()).setup();
        VideoView video = find(profile.get().findViewById(id("profile_video")), VideoView.class);
        profile.pause();
        assertEquals("page_paused", events.get(events.size() - 1).name);
        // On a paused page event, the second value's text names the container, here
        // container-profile.
        assertTrue(String.valueOf(events.get(events.size() - 1).values.get(1)).contains("container-profile"));
        // The page's video follows its activity, pausing on pause and starting again on resume.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        profile.resume();
        assertEquals("page_resumed", events.get(events.size() - 1).name);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        click(onboarding.get(), "onboarding_welcome_next");
        onboarding.pause();
        assertEquals("page_paused", events.get(events.size() - 1).name);
        onboarding.resume();
        ScreenState.Event resumed = events.get(events.size() - 1);
        assertEquals("page_resumed", resumed.name);
        // After one next the second value is 1, matching the pager index that the multi-page test
        // shows for the survey page.
        assertEquals(1, resumed.values.get(1));
    }

    @Test
    public void theWelcomePageLeadsToTheLoginPage() {
        Activity onboarding = open(startOnboarding());
        click(onboarding, "onboarding_welcome_login");
        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        assertEquals("container-login", intent.getStringExtra(PageContainerActivity.EXTRA_KEY_PAGE_CONTAINER_UUID));
        assertNotNull(open(intent).findViewById(id("login_magic_link")));
    }

    @Test
    public void surveyChoicesAndSeekBarAreStoredAndShowTheNextButtonAndHideTheAddMarker() {
        Activity activity = open(startOnboarding());
        click(activity, "onboarding_welcome_next");
        SurveyStateStore survey = (SurveyStateStore) AppHolder.instance.surveyState.getValue();
        View next = activity.findViewById(id("onboarding_survey_next"));
        View guitar = activity.findViewById(id("onboarding_survey_guitar"));
        // The next button is INVISIBLE, not GONE, before any answer, so the layout keeps its
        // space.
        assertEquals(View.INVISIBLE, next.getVisibility());

        click(activity, "onboarding_survey_guitar");
        assertEquals(Arrays.asList("guitar"), survey.getAnswerIds("instruments"));
        assertTrue(guitar.isSelected());
        assertEquals(View.INVISIBLE, activity.findViewById(id("onboarding_survey_guitar_add")).getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        // A second click on the same choice toggles it off. That empties the answers, shows the
        // add marker again and hides next.
        click(activity, "onboarding_survey_guitar");
        assertTrue(survey.getAnswerIds("instruments").isEmpty());
        assertFalse(guitar.isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(id("onboarding_survey_guitar_add")).getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());

        // The user moves the bar with the arrow key, seven presses of one step each.
        SeekBar years = activity.findViewById(id("onboarding_survey_years"));
        // Focus must land on the bar so the arrow key events reach it and not another view. Both
        // DOWN and UP are sent so each press is a complete key stroke.
        assertTrue(years.requestFocus());
        for (int i = 0; i < 7; i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The stored answer is the bar's progress as text, "7" after seven one-step presses from
        // zero. The idle lets the posted store write happen first.
        assertEquals(Arrays.asList("7"), survey.getAnswerIds("years_playing"));
    }

    @Test
    public void inputTextKeepsItsLengthRulesAndShowPasswordAndInjectedTextsApply() {
        Activity activity = openProfile()[1];
        FormData form = AppHolder.instance.screenInputStore.getValue();
        EditText name = activity.findViewById(id("profile_name"));
        // One character fails the minimum length. The error shows and nothing is stored for name.
        name.setText("A");
        assertEquals("Too short", String.valueOf(name.getError()));
        assertNull(form.texts.get("name"));
        name.setText("Ada");
        assertNull(name.getError());
        assertEquals("Ada", form.texts.get("name"));
        // The greeting is built from the stored name, so it changes only once the input passes its
        // rules.
        assertEquals("Hello, Ada", ((TextView) activity.findViewById(id("profile_greeting"))).getText().toString());
        // This text is 34 characters, so the maximum lies between 3 and 33. The failing check
        // removes the stored "Ada" rather than keeping the last valid value.
        name.setText("Ada Lovelace, Countess of Lovelace");
        assertEquals("Too long", String.valueOf(name.getError()));
        assertNull(form.texts.get("name"));

        EditText password = activity.findViewById(id("profile_password"));
        assertFalse(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity, "profile_show_password");
        // HideReturnsTransformationMethod shows the characters in plain text, so the toggle
        // switched the field out of its masked mode.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        assertEquals("Your profile", ((TextView) activity.findViewById(id("profile_title"))).getText().toString());
        // Opening the profile page sets the profile_seen status in the form store.
        assertEquals(Boolean.TRUE, form.statuses.get("profile_seen"));
    }

    @Test
    public void permissionRunsItsNextActionsOnlyWhenGrantedAndUrlAndRatingActionsRun() {
        Activity activity = openProfile()[1];
        View notificationsOn = activity.findViewById(id("profile_notifications_on"));
        String[] permission = {"android.permission.POST_NOTIFICATIONS"};
        click(activity, "profile_notifications");
        assertEquals(Arrays.asList(permission), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Denied, so the permission's next actions do not run and the confirmation view stays
        // GONE.
        answerPermissions(activity, permission, -1);
        assertEquals(View.GONE, notificationsOn.getVisibility());
        // The second request works only because answerPermissions ended the first one. Granting it
        // runs the next actions and shows the view.
        click(activity, "profile_notifications");
        answerPermissions(activity, permission, 0);
        assertEquals(View.VISIBLE, notificationsOn.getVisibility());

        click(activity, "profile_terms");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/terms", view.getDataString());
        click(activity, "profile_rate");
        assertTrue(eventNames().contains("rating_requested"));
        click(activity, "profile_photo");
        // The import activity is started through the application context, so it appears on the
        // app's shadow queue rather than the activity's.
        Intent importImage = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity.InputImageImportActivity", importImage.getComponent().getClassName());
        // The metadata sent to the importer is the input's id and its maximum image size, 512 by
        // 512.
        assertEquals("{\"id\":\"avatar\",\"image_max_width\":512,\"image_max_height\":512}", importImage.getStringExtra("INPUT_IMAGE_IMPORT_METADATA"));
    }

    @Test
    public void webViewAndroidInterfaceRunsTheSameActionsAndAnswersThroughJavascript() throws Exception {
        Activity profile = openProfile()[1];
        click(profile, "profile_about");
        Activity about = open(shadowOf(profile).getNextStartedActivity());
        DynamicScreenWebView web = about.findViewById(id("about_web"));
        // The about page loads its HTML from the packaged assets.
        assertEquals("file:///android_asset/dynamic_configuration/page_about.html", shadowOf(web).getLastLoadedUrl());
        DynamicScreenWebView.AndroidInterface bridge =
                (DynamicScreenWebView.AndroidInterface) shadowOf(web).getJavascriptInterface("AndroidInterface");

        // Navigation actions arrive as JSON with a kind field. This one opens the store container,
        // as a native navigate action would.
        bridge.executeNavigationAction("{\"kind\": \"navigate_to_target_action\", \"target\": \"store\"}");
        assertEquals("container-store", shadowOf(about).getNextStartedActivity().getStringExtra(PageContainerActivity.EXTRA_KEY_PAGE_CONTAINER_UUID));
        bridge.setAnswerIds("instruments", new String[] {"voice"});
        // Answers written through the bridge come back as a JSON array string.
        assertEquals("[\"voice\"]", bridge.getAnswerIds("instruments"));
        bridge.requestRating("op1");
        shadowOf(Looper.getMainLooper()).idle();
        // The rating answer is posted, hence the idle. It reaches the page by loading a
        // javascript: URL that calls the pending operation registered under the same id, op1, with
        // undefined.
        assertEquals("javascript:pendingOperations.get(\"op1\")(undefined);", shadowOf(web).getLastLoadedUrl());
        bridge.markOnboardingAsCompleted();
        // The bridge writes the same preference file and key as finishing the native onboarding.
        assertTrue(app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0).getBoolean("key.key_on_boarding_complete", false));
        bridge.executeNavigationAction("{\"kind\": \"close_navigation_graph_action\"}");
        assertTrue(about.isFinishing());
    }

    @Test
    public void embeddedUiHostInstantiatesTheNamedViewAndHandsItsActionsAndUserStatus() {
        Activity activity = open(startOnboarding());
        PageContainerHorizontalMultiPagesView container = find(activity.findViewById(android.R.id.content), PageContainerHorizontalMultiPagesView.class);
        // The embedded host sits on the third step page, index 2, which is the done page.
        DynamicScreenEmbeddedUiHostView host = find(container.stepPages.get(2), DynamicScreenEmbeddedUiHostView.class);
        assertEquals(1, host.getChildCount());
        Ds3Ui20240606FirstXp5StepsView steps = (Ds3Ui20240606FirstXp5StepsView) host.getChildAt(0);
        // Reference equality: the embedded view's view model is the host's own EmbeddedUiHost
        // object, not a copy.
        assertTrue(steps.getDynamicScreenViewModel() == host.getEmbeddedUiHost());

        DynamicScreenEmbeddedUiHostView.EmbeddedUiHost.UserStatus status = steps.getDynamicScreenViewModel().getUserStatus();
        assertFalse(status.isPremium());
        // On a fresh start the status reports neither a premium user nor a registered account.
        assertFalse(status.isAccountRegistered());
    }

    @Test
    public void readVideoStartsWithThePageAndAnImportedImageShowsInItsPreview() throws Exception {
        Activity profile = openProfile()[1];
        VideoView video = find(profile.findViewById(id("profile_video")), VideoView.class);
        assertEquals("https://www.example.com/intro.mp4", shadowOf(video).getVideoURIString());
        // The read-video view starts playing as soon as its page opens, with no user action.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        ImageView preview = profile.findViewById(id("profile_photo_preview"));
        assertNull(preview.getDrawable());
        click(profile, "profile_photo");
        // The importer is built from the intent queued on the app. On setup it asks the system to
        // pick content via a result request.
        Activity importer = Robolectric.buildActivity(InputImageImportActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(importer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        // A 1024 by 256 PNG written with the JVM's ImageIO gives the importer a file wider than
        // the 512 limit it was given.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1024, 256, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked);
        // Hands the picked file back as the OK result of the importer's own content request.
        shadowOf(importer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(importer.isFinishing());
        String stored = AppHolder.instance.screenInputStore.getValue().images.get("avatar");
        assertEquals(new File(app.getFilesDir(), "dynamic_screen_input_images/avatar.jpg").getAbsolutePath(), stored);
        // 1024 exceeds image_max_width 512, so the stored image, and the preview that shows it, is
        // scaled down to 512 wide.
        assertEquals(512, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void surveyAddAndRemoveSetTheVideoLoopingAndAnOrFilteredChildNeverRuns() {
        Activity profile = openProfile()[1];
        SurveyStateStore survey = (SurveyStateStore) AppHolder.instance.surveyState.getValue();
        // The prepared listener is called by hand with a fresh MediaPlayer to read the looping
        // flag the page sets on prepare.
        MediaPlayer.OnPreparedListener prepared = shadowOf(find(profile.findViewById(id("profile_video")), VideoView.class)).getOnPreparedListener();
        MediaPlayer player = new MediaPlayer();
        click(profile, "profile_video_loop");
        // Unlike the instrument choice, a second click on the loop choice leaves "loop" stored, so
        // this one adds rather than toggles.
        click(profile, "profile_video_loop");
        assertEquals(Arrays.asList("loop"), survey.getAnswerIds("video_playback"));
        assertTrue(profile.findViewById(id("profile_video_loop")).isSelected());
        prepared.onPrepared(player);
        assertTrue(player.isLooping());

        // The once choice removes the stored answer, so the next prepare turns looping off.
        click(profile, "profile_video_once");
        assertTrue(survey.getAnswerIds("video_playback").isEmpty());
        prepared.onPrepared(player);
        assertFalse(player.isLooping());
        // The hint stays GONE: the action guarded by the OR filter never ran.
        assertEquals(View.GONE, profile.findViewById(id("profile_video_hint")).getVisibility());
    }

    @Test
    public void decorativeViewsInflateFromPageXmlAndApplyTheirAttributes() {
        Activity onboarding = open(startOnboarding());
        click(onboarding, "onboarding_welcome_next");
        click(onboarding, "onboarding_survey_guitar");
        click(onboarding, "onboarding_survey_next");
        // The premium button on the done page opens the store container, whose decorative views
        // are checked below.
        click(onboarding, "onboarding_done_premium");
        Activity store = open(shadowOf(onboarding).getNextStartedActivity());

        GradientDrawable header = (GradientDrawable) store.findViewById(id("store_header")).getBackground();
        // Two gradient colors drawn left to right, in the order the page XML gives them.
        assertTrue(Arrays.equals(new int[] {0xFF6C4DFF, 0xFF2B1A80}, header.getColors()));
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, header.getOrientation());
        GradientDrawable badge = (GradientDrawable) store.findViewById(id("store_badge")).getBackground();
        // A 4 dp radius is converted with the display density, and all eight corner-radius values
        // equal it; at density 1 that is 4 px.
        float radius = 4 * store.getResources().getDisplayMetrics().density;
        assertTrue(Arrays.equals(new float[] {radius, radius, radius, radius, radius, radius, radius, radius}, badge.getCornerRadii()));
        assertEquals(0xFFFFC107, badge.getColor().getDefaultColor());

        // Template views: the rule text's action is collected but bound to nothing, and with the template
        // state's mode NONE neither the metadata view nor the highlight layout highlights anything.
        PageContainerHorizontalMultiPagesPageView page = find(store.findViewById(android.R.id.content), PageContainerHorizontalMultiPagesPageView.class);
        UnhandledAction rule = null;
        // Keeps the last unhandled action the page presenter collected; the rule text is expected
        // to be the one that owns it.
        for (Object action : page.presenter.actions) if (action instanceof UnhandledAction) rule = (UnhandledAction) action;
        assertEquals(id("store_rule"), rule.viewId);
        assertFalse(store.findViewById(id("store_rule")).hasOnClickListeners());
        View metadata = store.findViewById(R.id.ds_metadata_id);
        // The metadata view takes no space: width plus height is 0.
        assertEquals(0, metadata.getWidth() + metadata.getHeight());
        assertNull(page.getChildAt(0).getForeground());
        assertNull(store.findViewById(id("store_rule")).getForeground());
        View debug = store.findViewById(id("store_debug"));
        assertEquals(1, ((ViewGroup) debug).getChildCount());
        boolean debuggable = (store.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The debug view's visibility follows the application's FLAG_DEBUGGABLE bit, and it holds
        // one child either way.
        assertEquals(debuggable ? View.VISIBLE : View.GONE, debug.getVisibility());
    }

    @Test
    public void configSyncAppliesTheServersManifestToAnOpenPlacementAndKeepsThePackOnABrokenOne() throws Exception {
        // The configured server answers the posted app manifest with a zipped pack that maps the phone onboarding
        // placement to the store graph, once the placement is open. On the next start its pack's manifest is broken.
        String manifest;
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dynamic_configuration/manifest.json")) {
            // The server's pack is the bundled pack with one change: the phone onboarding
            // placement maps to graph-store instead of graph-onboarding.
            manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("\"STMS#application_start_phone#onboarding\": \"graph-onboarding\"", "\"STMS#application_start_phone#onboarding\": \"graph-store\"");
        }
        // Holds each response until the test has opened the placement, so the first page is the
        // bundled onboarding and the switch can only come from the sync.
        java.util.concurrent.CountDownLatch opened = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
        // A one-element array lets the handler lambda, which runs on the server's thread, record
        // the posted installation id.
        String[] installationId = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dynamic_configuration", exchange -> {
            try {
                installationId[0] = new org.json.JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getString("installation_id");
            } catch (org.json.JSONException e) {
                // The handler may throw only IOException, so the JSON error is wrapped in one.
                throw new java.io.IOException(e);
            }
            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
                for (String name : app.getAssets().list("dynamic_configuration")) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(name));
                    // The first response, while served is still 0, carries the rewritten manifest.
                    // Any later response carries a broken one, with the other asset files
                    // unchanged.
                    zip.write(name.equals("manifest.json") ? (served.get() == 0 ? manifest : "{ broken").getBytes(StandardCharsets.UTF_8)
                            : app.getAssets().open("dynamic_configuration/" + name).readAllBytes());
                }
            }
            byte[] body = zipped.toByteArray();
            try {
                opened.await();
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // served is incremented only after the exchange closes, so served reaching 2 means the
            // second response was fully sent.
            served.incrementAndGet();
        });
        server.start();
        // Port 0 lets the OS choose a free port. The system property points the app's
        // configuration requests at this server and is cleared again in finally.
        System.setProperty("stems.config.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Intent intent = startOnboarding();
            assertNotNull(open(intent).findViewById(id("onboarding_welcome_next")));
            opened.countDown();
            File synced = new File(app.getFilesDir(), "ds3_dynamic_configuration/manifest.json");
            // Polls for up to 250 times 20 ms, 5 seconds, until the synced manifest on disk equals
            // the one served.
            for (int i = 0; i < 250 && !(synced.isFile() && manifest.equals(new String(java.nio.file.Files.readAllBytes(synced.toPath()), StandardCharsets.UTF_8))); i++) {
                Thread.sleep(20);
            }
            assertNotNull(installationId[0]);
            Thread.sleep(200);
            // The pause and the idle let the main thread pick up the new configuration before the
            // same intent is opened again.
            shadowOf(Looper.getMainLooper()).idle();
            Activity page = open(intent);
            assertNotNull(page.findViewById(id("store_premium")));
            // The same placement key now resolves to the store graph, not the onboarding.
            assertNull(page.findViewById(id("onboarding_welcome_next")));

            // A new start triggers a second sync, which receives the broken manifest.
            Intent next = startOnboarding();
            for (int i = 0; i < 250 && served.get() < 2; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(200);
            // The broken pack did not replace the stored one: the synced manifest is still the
            // first one served, and the store page still opens.
            assertEquals(manifest, new String(java.nio.file.Files.readAllBytes(synced.toPath()), StandardCharsets.UTF_8));
            assertNotNull(open(next).findViewById(id("store_premium")));
        } finally {
            System.clearProperty("stems.config.baseUrl");
            // Stopping the server with no delay frees its port, and clearing the property keeps
            // later tests off the local URL.
            server.stop(0);
        }
    }
}
