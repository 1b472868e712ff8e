/*
 * Robolectric tests that start the app fresh and drive its activities and the SDK billing kit
 * against PlayStore's static catalogue and purchase list. They check price text, trial
 * eligibility, purchase outcomes and the premium checks. Each page after the main activity is
 * opened from the intent the previous activity started. Views are clicked by id name, and the main
 * looper is idled so that posted work runs. Web page calls are answered by polling the web view's
 * last loaded URL. Every test begins with AppStart.fresh(), and PlayStore.purchases is shared
 * static state that is emptied after each test.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView;
import com.ralvalor.sdk.billingkit.BillingClient;
import com.ralvalor.stems.main_activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AnalyticsLogger;
import unnamed.AppContainer;
import unnamed.AppContainer2;
import unnamed.AttributeParser;
import unnamed.BillingText;
import unnamed.EmbeddedUiUtils;
import unnamed.InAppProductDetailsProvider;
import unnamed.InAppProductId;
import unnamed.NetworkMonitor;
import unnamed.DynamicScreenFilters;
import unnamed.FilterMatcher;
import unnamed.PlayStore;
import unnamed.PredicateFilter;
import unnamed.PredicateValue;
import unnamed.SdkInitializer;
import unnamed.StoreProduct;

/** Billing from the program's start: the SDK graph's billing kit over the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {
    /**
     * Idles the main looper twenty times rather than once, so tasks that post further tasks also
     * run before callers read the access flags.
     */
    static NetworkMonitor premiumRules() {
        NetworkMonitor rules = (NetworkMonitor) AppContainer2.instance.networkMonitor.getValue();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rules;
    }

    @After
    public void unpaid() {
        // Without this, the purchase added in paidStoreOpensThePremiumChecks would leave later
        // tests starting as premium.
        PlayStore.purchases.clear();
    }

    @Test
    public void productListReachesTheBillingTextAndTheTrialLabels() {
        AppStart.fresh();
        InAppProductDetailsProvider provider = AppContainer.instance.getInAppProductDetailsProvider();
        for (StoreProduct product : PlayStore.catalogue) {
            InAppProductId id = new InAppProductId(product.id);
            // Both placeholders are filled from the catalogue entry, so the result is its
            // formattedPrice, one space, then its currencyCode.
            String text = BillingText.format(provider, "{{price}} {{currency}}", id, "", null, null);
            assertEquals(product.formattedPrice + " " + product.currencyCode, text);
            // Only subscriptions are checked, and each is eligible for the intro offer exactly
            // when the catalogue gives it a free trial period.
            if (product.type.equals("subs")) {
                assertEquals(product.freeTrialPeriod != null, EmbeddedUiUtils.isEligibleToIntroOffer(Collections.singletonList(id), provider));
            }
        }
        // An id absent from the catalogue leaves the placeholder text unchanged instead of
        // failing.
        assertEquals("{{price}}", BillingText.format(provider, "{{price}}", new InAppProductId("unknown"), "", null, null));
    }

    /** Clicks the page view named name (past the action listener's 400 ms repeat guard) and runs what it posts. */
    static void click(Activity activity, String name) {
        // Idling first lets several clicks on the same activity in a row each get past the repeat
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View view = activity.findViewById(AttributeParser.parseResId("@+id/" + name));
        assertNotNull(name, view);
        view.performClick();
        // The second idle runs what the click posted, such as starting the next activity, so its
        // intent can be read afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Activity open(Intent intent) {
        // setup() moves the activity through create, start and resume, and the idle runs what the
        // page posts while it is shown.
        Activity activity = Robolectric.buildActivity(PageContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user goes from the onboarding to the profile's about page, a web page. */
    static WebView aboutPage() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Activity onboarding = open(shadowOf(main).getNextStartedActivity());
        click(onboarding, "onboarding_welcome_profile");
        Activity profile = open(shadowOf(onboarding).getNextStartedActivity());
        click(profile, "profile_about");
        // The about page is opened from the intent the profile's click started, and its web view
        // is found by the about_web id.
        return open(shadowOf(profile).getNextStartedActivity()).findViewById(AttributeParser.parseResId("@+id/about_web"));
    }

    /** What the web page's script calls. */
    static DynamicScreenWebView.AndroidInterface bridge(WebView web) {
        // Returns the object the app registered for the page's script under the name
        // AndroidInterface.
        return (DynamicScreenWebView.AndroidInterface) shadowOf(web).getJavascriptInterface("AndroidInterface");
    }

    /** Waits for the app's answer to the page's pending operation id. */
    static String answer(WebView web, String id) throws InterruptedException {
        // The app answers by loading a URL such as
        // javascript:pendingOperations.get("buy1")({...}); the method drops that prefix and the
        // last two characters, which close the call, to leave the payload.
        String prefix = "javascript:pendingOperations.get(\"" + id + "\")(";
        // The answer can arrive from another thread, so each pass idles the looper and then sleeps
        // 10 ms, giving up after 500 passes, about five seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && url.startsWith(prefix)) return url.substring(prefix.length(), url.length() - 2);
            Thread.sleep(10);
        }
        throw new AssertionError("no answer to " + id);
    }

    /** The web page buys: the user leaves the store's purchase screen (a cancel); a product the store lacks fails. */
    @Test
    public void webPagePurchaseHearsTheCancelAndTheUnavailableProduct() throws Exception {
        AppStart.fresh();
        WebView web = aboutPage();
        // Catalogue entry 1 is bought under operation id buy1, and PlayStore ends the purchase as
        // a user cancel.
        bridge(web).purchaseProduct(PlayStore.catalogue.get(1).id, "buy1");
        assertEquals("{\"ok\":false,\"reason\":\"user_canceled\"}", answer(web, "buy1"));
        AnalyticsLogger logger = SdkInitializer.instance.eventClient.analyticsLogger;
        // The events list is read while holding the logger's monitor, because events can be logged
        // from another thread.
        synchronized (logger) {
            assertTrue(logger.events.stream().anyMatch(event -> event[0].equals("ds3_operation_buy_started")));
            assertTrue(logger.events.stream().anyMatch(event -> event[0].equals("ds3_operation_buy_failed")));
        }
        bridge(web).purchaseProduct("unknown", "buy2");
        // For a product id the store lacks, only the reason field is checked, and it must be
        // "error".
        assertEquals("error", new JSONObject(answer(web, "buy2")).getString("reason"));
    }

    /** The user goes from the onboarding to the store page and asks for premium there. */
    @Test
    public void premiumOfferReachesTheStoreEndsUnpaidAndIsLogged() throws Exception {
        AppStart.fresh();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Activity onboarding = open(shadowOf(main).getNextStartedActivity());
        // All four buttons are on the same onboarding activity, and the last one starts the store
        // page.
        for (String button : new String[] {"onboarding_welcome_next", "onboarding_survey_guitar", "onboarding_survey_next", "onboarding_done_premium"}) {
            click(onboarding, button);
        }
        // The store page shows its product's price and period, from the store.
        Activity store = open(shadowOf(onboarding).getNextStartedActivity());
        assertEquals("$39.99 per year", ((TextView) store.findViewById(AttributeParser.parseResId("@+id/store_price"))).getText().toString());
        click(store, "store_premium");

        AnalyticsLogger logger = SdkInitializer.instance.eventClient.analyticsLogger;
        List<String> names = new ArrayList<>();
        JSONObject failed = null;
        // Polls up to 100 times at 20 ms intervals until a purchase_operation_failed event
        // appears. names is rebuilt from the full list on every pass, so it always matches the
        // latest snapshot.
        for (int i = 0; i < 100 && failed == null; i++) {
            Thread.sleep(20);
            names.clear();
            synchronized (logger) {
                for (String[] event : logger.events) {
                    names.add(event[0]);
                    if (event[0].equals("purchase_operation_failed")) {
                        failed = new JSONObject(event[1]);
                    }
                }
            }
        }
        // The collected names are the assertion message, so a failure shows the order in which
        // events were logged.
        assertTrue(names.toString(), names.indexOf("purchase_operation_started") < names.indexOf("purchase_operation_failed"));
        // The failed event's second field is a JSON object holding the store's response code and
        // the purchased product id, and here that product is catalogue entry 0.
        assertEquals(PlayStore.USER_CANCELED, failed.getInt("response_code"));
        assertEquals(PlayStore.catalogue.get(0).id, failed.getString("product_id"));
        // After the cancel, the billing client, the network rules and both dynamic-screen filters
        // must all still report no premium access.
        assertFalse(((BillingClient) AppContainer.instance.getInAppProductDetailsProvider()).isPremium());
        assertFalse(premiumRules().hasFullAccess());
        FilterMatcher filters = new FilterMatcher(DynamicScreenFilters.getContext());
        assertFalse(filters.matches(new PredicateFilter("has_access", PredicateValue.TRUE)));
        assertFalse(filters.matches(new PredicateFilter("owns_app", PredicateValue.TRUE)));
    }

    /** A purchase that the store lists after the start counts once the user is back in the app. */
    @Test
    public void paidStoreOpensThePremiumChecks() {
        AppStart.fresh();
        assertFalse(premiumRules().hasFullAccess());
        // The purchase is listed only after the start, and building a new MainActivity stands for
        // the user coming back. premiumRules() then idles until the refreshed state has settled.
        PlayStore.purchases.add(PlayStore.catalogue.get(0).id);
        Robolectric.buildActivity(MainActivity.class).setup();
        NetworkMonitor rules = premiumRules();
        assertTrue(rules.hasFullAccess());
        // Full access also unlocks any track id and allows sync, and the has_access and owns_app
        // filters now match.
        assertTrue(rules.isTrackUnlocked("any"));
        assertTrue(rules.isSyncAllowed());
        FilterMatcher filters = new FilterMatcher(DynamicScreenFilters.getContext());
        assertTrue(filters.matches(new PredicateFilter("has_access", PredicateValue.TRUE)));
        assertTrue(filters.matches(new PredicateFilter("owns_app", PredicateValue.TRUE)));
    }
}
