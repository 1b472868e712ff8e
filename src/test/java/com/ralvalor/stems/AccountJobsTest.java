/*
 * Drives the app's account features end to end under Robolectric. Most tests start the application
 * fresh and open the login page through the main activity and the onboarding. They type into the
 * page's fields and press its buttons, then check the manager's token, identity and provider and
 * the SDK's logged events. The main looper runs only when idled by hand, and results from other
 * threads are polled for. Sign-in activities are built from the intents the page starts and fed
 * results. The signed-in account is logged out after each test.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView;
import com.ralvalor.sdk.accountkit2.internal.webview.apple.AppleSignInActivity;
import com.ralvalor.sdk.appkits.authentication.facebook.FacebookSignInActivity;
import com.ralvalor.sdk.appkits.authentication.google.GoogleSignInActivity;
import com.ralvalor.stems.application.StemzApplication;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import qe.AuthResult;
import se.FacebookSignInActivityHelperImpl;
import se.FacebookSignInHelper;
import te.GoogleSignInHelper;
import te.GoogleSignInResultHandler;
import unnamed.AccountAuthManager;
import unnamed.AccountKit;
import unnamed.AccountLoginFlow;
import unnamed.AccountRepository;
import unnamed.AccountServer;
import unnamed.AnalyticsLogger;
import unnamed.AnalyticsTracker;
import unnamed.AppContainer2;
import unnamed.AttributeParser;
import unnamed.AuthProvider;
import unnamed.ConnectionCodeError;
import unnamed.ConnectionCodeFailure;
import unnamed.DownloadError;
import unnamed.EmailAuthMethod;
import unnamed.LoginError;
import unnamed.LoginFailure;
import unnamed.MagicLinkError;
import unnamed.OneTimeCodeRequestError;
import unnamed.OneTimeCodeRequestFailure;
import unnamed.OneTimeCodeSubmitError;
import unnamed.OneTimeCodeSubmitFailure;
import unnamed.Placement;
import unnamed.ProviderAuthMethod;
import unnamed.RegistrationError;
import unnamed.RegistrationFailure;
import unnamed.SdkInitializer;

/**
 * The account jobs from the program's start: the login placement (STMS#settings#login) opened as the app opens
 * placements, its account actions run through the LoginFlow the program builds (AccountKit over AccountAuthManager)
 * against the account server stand-in that the kit starts on 127.0.0.1, and the sign-in activities launched with the
 * intents that the flow starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StemzApplication app;
    private AccountLoginFlow kit;
    /**
     * Kept with the activity so the sign-in helpers can pause and resume the login page around the
     * provider activities.
     */
    private ActivityController<PageContainerActivity> pageController;
    private Activity page;
    /**
     * The intent the page started for the Apple activity, kept so the result can be delivered back
     * to the page against that same request.
     */
    private Intent appleRequest;

    private void openLoginPage() {
        app = AppStart.fresh();
        kit = AccountKit.get(app);
        // The shipped pack leads from the onboarding's "Sign in" to the login page.
        Activity main = Robolectric.buildActivity(com.ralvalor.stems.main_activity.MainActivity.class).setup().get();
        // Runs the tasks posted during setup before the next started activity is read, so a start
        // posted to the looper is included.
        idle();
        page = Robolectric.buildActivity(PageContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        press("onboarding_welcome_login");
        // This second container, opened by the onboarding's sign-in press, replaces page; its
        // controller is kept for later pause and resume calls.
        pageController = Robolectric.buildActivity(PageContainerActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        page = pageController.get();
        idle();
    }

    /** The account signed in here must not reach the next test (the kit's store outlives the test). */
    @After
    public void logOut() {
        // kit is null in a test that never fetched it, so logout runs only where a kit was used.
        if (kit != null) manager().logout();
    }

    private static void idle() {
        // Runs every task queued on the main looper; with a paused looper nothing posted runs
        // until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 times, idling before each check and sleeping 10 ms after a miss. A value
     * counts once it is neither null nor Boolean false, so a Boolean callable waits for true and
     * any other waits for non-null. The first such value is returned; otherwise the wait fails
     * with "timed out".
     */
    private static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private View view(String name) {
        // Builds the id the way a layout's "@+id/name" attribute is parsed, then looks it up in
        // whichever page is current.
        return page.findViewById(AttributeParser.parseResId("@+id/" + name));
    }

    private void type(String name, String text) {
        ((TextView) view(name)).setText(text);
    }

    /** Presses a button of the page (the page drops a press within 400 ms of the last one). */
    private void press(String name) {
        // Advancing the looper clock by 500 ms first gets past the page's 400 ms guard, so
        // back-to-back presses are not dropped. performClick returns true only when a click
        // listener ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(view(name).performClick());
    }

    /** Clicks a button of the page and waits until its account action has answered (the loader is off). */
    private void click(String name) throws Exception {
        press(name);
        // The loader must be showing right after the press, which proves the button started an
        // account action; the wait then lasts until the page hides it.
        assertEquals(View.VISIBLE, loader().getVisibility());
        awaitLoaderOff();
    }

    private View loader() {
        return page.findViewById(R.id.dynamic_screen_page_container_activity_default_loader_custom_ui_loader_container);
    }

    private void awaitLoaderOff() throws Exception {
        // Only GONE ends the wait; a loader left INVISIBLE keeps polling until the timeout.
        await(() -> loader().getVisibility() == View.GONE);
    }

    /** The events that reached the SDK's analytics logger. */
    private static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        AnalyticsLogger logger = SdkInitializer.instance.eventClient.analyticsLogger;
        // Copies under a lock on the logger; element 0 of each event array is the event's name.
        synchronized (logger) {
            for (String[] event : logger.events) names.add(event[0]);
        }
        return names;
    }

    private AccountAuthManager manager() {
        return kit.getManager();
    }

    private String userId() {
        return manager().value().getIdentity().remoteId;
    }

    private static String mailedCode(String to) {
        // Takes the newest mail, so call it right after the request that mailed it. An empty
        // outbox throws at index -1, and the recipient check catches a mail sent to someone else.
        List<AccountServer.Mail> outbox = AppStart.accountServer.getOutbox();
        AccountServer.Mail mail = outbox.get(outbox.size() - 1);
        assertEquals(to, mail.getTo());
        return mail.getCode();
    }

    @Test
    public void registerWithEmailAndPasswordThenLogIn() throws Exception {
        openLoginPage();
        // The page's email field takes text, as an email address.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ((TextView) view("login_email")).getInputType());
        type("login_email", "ana@example.com");
        type("login_password", "secret-pass1");
        // The first register press runs with the terms box unchecked: the action still raises and
        // drops the loader, but no token is issued.
        click("login_register");
        assertNull("the terms are not accepted", kit.getCurrentAccessToken());
        ((CheckBox) view("login_terms")).setChecked(true);
        click("login_register");
        // Kept to show that the later email sign-in returns the same account.
        String registered = userId();
        assertNotNull(registered);
        assertTrue(eventNames().contains("sign_up_operation_succeeded"));
        assertEquals("ana@example.com", ((EmailAuthMethod) kit.currentAuthProvider()).getEmail().email);

        // Logout clears the token but leaves the fields filled, so the sign-in press reuses the
        // typed email and password.
        manager().logout();
        assertNull(kit.getCurrentAccessToken());
        click("login_sign_in");
        assertEquals(registered, userId());
        assertNotNull(kit.getCurrentAccessToken());

        // Direct manager calls: a wrong password and an empty email both fail login as
        // InvalidCredentials, while registering with an empty email fails as EmailNotValid.
        assertEquals(LoginError.InvalidCredentials, ((LoginFailure) manager().loginWithEmail("ana@example.com", "wrong-pass1")).getError());
        assertEquals(LoginError.InvalidCredentials, ((LoginFailure) manager().loginWithEmail("", "secret-pass1")).getError());
        assertEquals(RegistrationError.EmailNotValid, ((RegistrationFailure) manager().registerWithEmail("", "secret-pass1")).getError());
    }

    @Test
    public void oneTimeCodeAndMagicLinkSignIn() throws Exception {
        openLoginPage();
        type("login_email", "bo@example.com");
        click("login_request_code");
        String code = mailedCode("bo@example.com");
        // Picks a six-digit value certain to differ from the mailed code, since the mailed code
        // itself would succeed.
        String wrong = code.equals("000000") ? "000001" : "000000";
        type("login_code", wrong);
        // The page's submit with the wrong code leaves the user signed out; the direct manager
        // call then shows the error that such a submit yields.
        click("login_submit_code");
        assertNull(kit.getCurrentAccessToken());
        assertEquals(OneTimeCodeSubmitError.InvalidCode,
                ((OneTimeCodeSubmitFailure) manager().submitOneTimeCode("bo@example.com", wrong)).getError());
        type("login_code", code);
        click("login_submit_code");
        assertNotNull(kit.getCurrentAccessToken());
        // A sign-in by one-time code marks the account's email as verified.
        assertTrue(((EmailAuthMethod) kit.currentAuthProvider()).getEmail().verified);

        // Logout keeps the page open; the magic-link path reuses the same code field with a
        // different submit button.
        manager().logout();
        type("login_email", "cy@example.com");
        click("login_magic_link");
        type("login_code", mailedCode("cy@example.com"));
        click("login_submit_link_code");
        assertNotNull(kit.getCurrentAccessToken());
        assertEquals("cy@example.com", ((EmailAuthMethod) kit.currentAuthProvider()).getEmail().email);
    }

    /**
     * The about page's script asks for a password reset (the email sign-in resets passwords): the account server mails
     * the reset link, whose page sets the new password.
     */
    @Test
    public void passwordResetFromTheWebPageMailsTheResetLink() throws Exception {
        app = AppStart.fresh();
        kit = AccountKit.get(app);
        // The account is created through the manager and signed out again, so the reset targets an
        // existing account while no one is signed in.
        manager().registerWithEmail("dee@example.com", "secret-pass1");
        manager().logout();
        // The about page, its bridge and its answers all come from the billing test's helpers.
        WebView web = BillingJobsTest.aboutPage();
        // The page it loads starts the app's bootstrap (which calls back the function it names) and offers the reset: an
        // email field, and a button that hands the field's value to the host's account extension, whose answer it shows.
        String html;
        // The last loaded URL points into the app's assets; stripping the asset URL prefix gives
        // the path that AssetManager.open expects.
        try (InputStream in = app.getAssets().open(shadowOf(web).getLastLoadedUrl().substring("file:///android_asset/".length()))) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Captures the function name the page hands to the deferred initializer, then checks that
        // the page defines it and wires the reset field's value to the host's reset call.
        Matcher start = Pattern.compile("webViewHostDeferredInitializer\\.init\\('(\\w+)'\\)").matcher(html);
        assertTrue(html, start.find() && html.contains("function " + start.group(1) + "(") && html.contains("<input id=\"reset_email\"")
                && html.contains("MWMWebViewHost.accountExtension.requestResetPassword(document.getElementById('reset_email').value)"));
        ((DynamicScreenWebView.WebViewHostDeferredInitializer) shadowOf(web).getJavascriptInterface("webViewHostDeferredInitializer")).init(start.group(1));
        shadowOf(Looper.getMainLooper()).idle();
        String bootstrap = shadowOf(web).getLastLoadedUrl();
        // The bootstrap must be a javascript: URL that defines the host object and ends by calling
        // the page's named function.
        assertTrue(bootstrap, bootstrap.startsWith("javascript:") && bootstrap.contains("window.MWMWebViewHost")
                && bootstrap.trim().endsWith(start.group(1) + "();"));
        // The bridge call carries an operation id; answer reads the reply sent back for that same
        // id.
        BillingJobsTest.bridge(web).requestResetPassword("dee@example.com", "op1");
        assertEquals("{\"ok\":true}", BillingJobsTest.answer(web, "op1"));
        List<AccountServer.Mail> outbox = AppStart.accountServer.getOutbox();
        AccountServer.Mail mail = outbox.get(outbox.size() - 1);
        assertEquals("dee@example.com", mail.getTo());
        // Opening the mailed link with an added password parameter does what the reset page's form
        // would; the 200 status and the login below show that the password changed.
        HttpURLConnection page = (HttpURLConnection) new URL(mail.getLink() + "&password=new-secret2").openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(manager().loginWithEmail("dee@example.com", "new-secret2") instanceof unnamed.LoginSuccess);

        // An unknown email still gets an answer, but one whose ok field is false.
        BillingJobsTest.bridge(web).requestResetPassword("nobody@example.com", "op2");
        assertTrue(BillingJobsTest.answer(web, "op2").startsWith("{\"ok\":false"));
    }

    /** The event kit hands the attribution SDK's conversion data (an organic install) to the SDK's analytics. */
    @Test
    public void installAttributionReachesTheAnalytics() throws Exception {
        AppStart.fresh();
        AnalyticsLogger logger = SdkInitializer.instance.eventClient.analyticsLogger;
        // The attribution event may arrive some time after start, so it is polled for; the
        // callable returns the event's payload, or null to keep waiting.
        String payload = await(() -> {
            synchronized (logger) {
                for (String[] event : logger.events) {
                    if (event[0].equals("event_kit#appsflyer#user_attribution_succeeded")) return event[1];
                }
            }
            return null;
        });
        // The payload doubles as the failure message, so a mismatch shows what arrived.
        assertTrue(payload, payload.contains("Organic"));
    }

    /** Starts the provider's sign-in from its page button: the sign-in activity comes up over the page. */
    private <T extends Activity> ActivityController<T> startSignIn(String button, Class<T> type) {
        press(button);
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The started intent must target the expected activity class; the page is then paused, as
        // the sign-in activity takes the foreground, before that activity is built from the
        // intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        pageController.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The provider's screen, which the sign-in activity started for a result, answers; the page comes back. */
    private void answer(ActivityController<? extends Activity> signIn, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(signIn.get());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The result goes to the request that the sign-in activity itself started for a result.
        // The activity must finish in response; then the page resumes and the sign-in activity is
        // torn down.
        shadow.receiveResult(started.intent, resultCode, data);
        assertTrue(signIn.get().isFinishing());
        pageController.resume();
        signIn.pause().stop().destroy();
    }

    private void awaitProvider(AuthProvider provider) throws Exception {
        // Waits until the current method is a provider method for the wanted provider; the token
        // and user id are then checked at once.
        await(() -> kit.currentAuthProvider() instanceof ProviderAuthMethod
                && ((ProviderAuthMethod) kit.currentAuthProvider()).getProvider() == provider);
        assertNotNull(kit.getCurrentAccessToken());
        assertNotNull(userId());
    }

    /** The Apple sign-in: the page starts the account kit's Apple activity for a result (from a worker thread). */
    private ActivityController<AppleSignInActivity> startAppleSignIn() throws Exception {
        press("login_apple");
        // The Apple activity is started from a worker thread, so the started-for-result intent is
        // polled for. Any other intent polled along the way is consumed and skipped.
        appleRequest = await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
            return next != null && next.intent.getComponent().getClassName().equals(AppleSignInActivity.class.getName()) ? next.intent : null;
        });
        pageController.pause();
        return Robolectric.buildActivity(AppleSignInActivity.class, appleRequest).setup();
    }

    private void returnAppleResult(ActivityController<AppleSignInActivity> apple) {
        ShadowActivity shadow = shadowOf(apple.get());
        assertTrue(apple.get().isFinishing());
        apple.pause().stop().destroy();
        // Hands the Apple activity's own result code and data to the page against the original
        // request, as the platform does after the activity finishes.
        shadowOf(page).receiveResult(appleRequest, shadow.getResultCode(), shadow.getResultIntent());
        pageController.resume();
    }

    /** Plays the user on the Apple page that the WebView loaded: signs in with appleUser, returns the redirect. */
    private static String signInOnApplePage(String pageUrl, String appleUser) throws Exception {
        String html;
        try (InputStream in = new URL(pageUrl).openStream()) {
            html = new String(in.readAllBytes(), "UTF-8");
        }
        // Takes the first action attribute as the form target. The hidden-field pattern then
        // collects every name/value pair written in that order, each URL-encoded and appended
        // after apple_user.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(action.find());
        StringBuilder query = new StringBuilder("apple_user=" + URLEncoder.encode(appleUser, "UTF-8"));
        Matcher hidden = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(html);
        while (hidden.find()) {
            query.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8"));
        }
        URL base = new URL(pageUrl);
        // The action is resolved against the page URL. Redirects are not followed, so the 302's
        // Location, the redirect the WebView would receive, can be returned.
        HttpURLConnection connection = (HttpURLConnection) new URL(base, action.group(1) + "?" + query).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    @Test
    public void googleFacebookAndAppleSignInThroughTheirActivities() throws Exception {
        openLoginPage();
        GoogleSignInResultHandler googleResults = (GoogleSignInResultHandler) GoogleSignInHelper.getResultHandler();
        FacebookSignInActivityHelperImpl facebookResults = (FacebookSignInActivityHelperImpl) FacebookSignInHelper.getActivityHelper();
        List<AuthResult> results = new ArrayList<>();

        ActivityController<GoogleSignInActivity> google = startSignIn("login_google", GoogleSignInActivity.class);
        GoogleSignInResultHandler.ResultListener flow = googleResults.listener;
        // Wraps the handler's current listener so each AuthResult is recorded and still passed on
        // to the flow. Results are indexed in arrival order: 0 is the Google cancel, 1 the
        // Facebook cancel.
        googleResults.listener = result -> {
            results.add(result);
            flow.onResult(result);
        };
        // A canceled Google answer carries a Status in its extras; the handler reports it as a
        // FAILURE whose error text names the cancellation.
        answer(google, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals(AuthResult.FAILURE, results.get(0).kind);
        assertTrue(results.get(0).error, results.get(0).error.contains("Sign in action cancelled"));
        google = startSignIn("login_google", GoogleSignInActivity.class);
        answer(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-user-1", "ana@gmail.example")));
        awaitProvider(AuthProvider.GOOGLE);
        String googleUser = userId();

        manager().logout();
        ActivityController<FacebookSignInActivity> facebook = startSignIn("login_facebook", FacebookSignInActivity.class);
        FacebookSignInActivityHelperImpl.ResultListener facebookFlow = facebookResults.listener;
        facebookResults.listener = result -> {
            results.add(result);
            facebookFlow.onResult(result);
        };
        // A Facebook cancel with no data comes back as CANCELED, unlike Google's FAILURE, and
        // leaves no token.
        answer(facebook, Activity.RESULT_CANCELED, null);
        assertEquals(AuthResult.CANCELED, results.get(1).kind);
        assertNull(kit.getCurrentAccessToken());
        facebook = startSignIn("login_facebook", FacebookSignInActivity.class);
        answer(facebook, Activity.RESULT_OK, new Intent().putExtra("access_token", "facebook-user-1").putExtra("user_id", "facebook-user-1"));
        awaitProvider(AuthProvider.FACEBOOK);
        // The Facebook sign-in yields a different user than the Google one, so each provider
        // account maps to its own user.
        assertFalse(googleUser.equals(userId()));

        manager().logout();
        ActivityController<AppleSignInActivity> apple = startAppleSignIn();
        // A back press ends the Apple activity without a sign-in; the page receives that result
        // and hides its loader with no token set.
        apple.get().onBackPressed();
        returnAppleResult(apple);
        awaitLoaderOff();
        assertNull(kit.getCurrentAccessToken());

        apple = startAppleSignIn();
        // The activity's content view holds the WebView as its first child; its last loaded URL is
        // the Apple sign-in page.
        WebView web = (WebView) ((ViewGroup) apple.get().findViewById(android.R.id.content)).getChildAt(0);
        String redirect = signInOnApplePage(shadowOf(web).getLastLoadedUrl(), "apple-user-1");
        // The WebView client must claim the redirect URL (returning true), which finishes the
        // activity with the sign-in result that returnAppleResult checks.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));
        returnAppleResult(apple);
        awaitProvider(AuthProvider.APPLE);
    }

    /** The sign-in dialog the flow shows over the page, once it is up. */
    private static AlertDialog awaitDialog(AlertDialog previous) throws Exception {
        return await(() -> {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // Accepts only a showing dialog that is not previous, so a second call skips the
            // dialog from the earlier answer even while it is still the latest.
            return dialog != previous && dialog != null && dialog.isShowing() ? dialog : null;
        });
    }

    /** A provider sign-in over a registered account asks first: staying keeps the account, switching signs in the provider's. */
    @Test
    public void providerSignInOverARegisteredAccountAsksToSwitch() throws Exception {
        openLoginPage();
        manager().registerWithEmail("eve@example.com", "secret-pass1");
        String registered = userId();
        ActivityController<GoogleSignInActivity> google = startSignIn("login_google", GoogleSignInActivity.class);
        answer(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-user-2", null)));
        AlertDialog ask = awaitDialog(null);
        // The negative button keeps the email account: the same user id and an email provider
        // remain.
        assertTrue(ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
        awaitLoaderOff();
        assertEquals(registered, userId());
        assertTrue(kit.currentAuthProvider() instanceof EmailAuthMethod);

        google = startSignIn("login_google", GoogleSignInActivity.class);
        answer(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-user-2", null)));
        // The positive button switches accounts: the Google account replaces the registered one
        // under a different user id.
        assertTrue(awaitDialog(ask).getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        awaitProvider(AuthProvider.GOOGLE);
        assertFalse(registered.equals(userId()));
    }

    /** Each rejection of the account server reaches the caller as the code's error for its status and error name. */
    @Test
    public void accountServerRejectionsGiveTheCodesErrors() throws Exception {
        openLoginPage();
        AccountAuthManager m = manager();
        assertEquals(RegistrationError.PasswordTooShort, ((RegistrationFailure) m.registerWithEmail("fay@example.com", "a-1")).getError());
        assertEquals(RegistrationError.PasswordNoSpecial, ((RegistrationFailure) m.registerWithEmail("fay@example.com", "secretpass1")).getError());
        // This registration signs the account in, so the next registration fails because a user is
        // already signed in, not because of its email.
        m.registerWithEmail("fay@example.com", "secret-pass1");
        assertEquals(RegistrationError.UserAlreadyRegistered, ((RegistrationFailure) m.registerWithEmail("fay2@example.com", "secret-pass1")).getError());
        m.logout();
        assertEquals(RegistrationError.EmailAlreadyExist, ((RegistrationFailure) m.registerWithEmail("fay@example.com", "secret-pass1")).getError());
        assertEquals(OneTimeCodeRequestError.BadEmail, ((OneTimeCodeRequestFailure) m.requestOneTimeCode("fay")).getError());
        assertEquals(OneTimeCodeSubmitError.CodeNotFound, ((OneTimeCodeSubmitFailure) m.submitOneTimeCode("gus@example.com", "123456")).getError());
        // A magic-link failure arrives as a DownloadError whose type holds the MagicLinkError.
        assertEquals(MagicLinkError.BadEmail, ((DownloadError) m.requestMagicLink("fay", "https://www.example.com/login")).getType());
        assertEquals(ConnectionCodeError.CodeNotFound, ((ConnectionCodeFailure) m.submitConnectionCode("123456")).getError());
        // None of the rejected calls leaves a token behind.
        assertNull(kit.getCurrentAccessToken());
    }

    @Test
    public void accountStateReachesTheListenersAndLogoutClearsIt() throws Exception {
        openLoginPage();
        AccountRepository repository = (AccountRepository) AppContainer2.instance.accountRepository.getValue();
        // An array cell lets the listener lambda increment a counter that the test reads later.
        int[] delegateChanges = {0};
        kit.addListener(() -> delegateChanges[0]++);
        // Idles so any state posted at start has been delivered before the logged-out check.
        idle();
        assertFalse(repository.getAccountState().isLoggedIn());

        manager().registerWithEmail("dan@example.com", "secret-pass1");
        // The repository's account state updates asynchronously, so it is polled until the
        // registration shows.
        await(() -> repository.getAccountState().isLoggedIn());
        assertEquals(userId(), repository.getAccountState().getUserId());
        assertEquals("dan@example.com", repository.getAccountState().getEmail());
        assertTrue(delegateChanges[0] > 0);

        // The count taken before logout shows that logout notifies the listener again.
        int before = delegateChanges[0];
        manager().logout();
        await(() -> !repository.getAccountState().isLoggedIn());
        assertNull(repository.getAccountState().getUserId());
        assertNull(kit.getCurrentAccessToken());
        assertTrue(delegateChanges[0] > before);
    }
}
