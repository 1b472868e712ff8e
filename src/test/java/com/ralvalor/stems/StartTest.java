/*
 * These Robolectric tests drive the app's start through AppStart.fresh and check what it leaves
 * behind: the embedded stems copied into the files directory, the stems cache storage reaching
 * INITIALIZED, and the launcher routing to an onboarding placement. The tests share the static
 * AppContainer2.instance and the main looper, which they idle after each step so that work posted
 * to it runs before anything is asserted. The onboarding test needs a fixed order: MainActivity
 * opens the placement, the page activity is finished and destroyed, and only after a further idle
 * does the navigator's destination clear.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.main_activity.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.AppContainer2;
import unnamed.DownloadState;
import unnamed.Navigator;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.StemsType;

/** The program's start: StemzApplication.onCreate as Robolectric runs it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startBuildsTheAppOnceCopiesTheStemsAndLoadsTheCache() throws Exception {
        StemzApplication app = AppStart.fresh();
        AppContainer2 container = AppContainer2.instance;
        assertNotNull(container);
        for (StemsType type : StemsType.values()) {
            File stem = new File(app.getFilesDir(), "embedded_tracks/mala_mia/" + type.id + ".opus");
            // A missing file also has length 0, so this one check proves each stem exists and is
            // not empty.
            assertTrue(stem.getPath(), stem.length() > 0);
        }
        StemifiedTrackCacheStorage storage = (StemifiedTrackCacheStorage) container.stemsCacheStorage.getValue();
        // Polls at most 250 times with a 20 ms sleep, about 5 seconds in all, idling the main
        // looper each round; the assert below fails if the state never reaches INITIALIZED.
        for (int i = 0; i < 250 && storage.state != DownloadState.INITIALIZED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DownloadState.INITIALIZED, storage.state);
        // A second onCreate must keep the container built by the first, which assertSame checks by
        // identity.
        app.onCreate();
        assertSame(container, AppContainer2.instance);
    }

    @Test
    public void launcherShowsTheOnboardingPlacementUntilTheUserGoesThroughItThenTheMainState() {
        StemzApplication app = AppStart.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the navigation that MainActivity posts run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PageContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("STMS#application_start_phone#onboarding", next.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        Navigator navigator = (Navigator) AppContainer2.instance.navigator.getValue();
        // The destination stays set while the onboarding placement is open, and it is cleared only
        // once that placement ends.
        assertNotNull(navigator.destination);

        // The user goes through the pages and presses Start: the flag is stored, the placement closes, the presenter routes again.
        ActivityController<PageContainerActivity> page = Robolectric.buildActivity(PageContainerActivity.class, next).setup();
        MainHost.goThroughOnboarding(page.get());
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        // Destroying the page and then idling lets the presenter route again; the nulls below show
        // that this routing starts no activity from main, page or app.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0).getBoolean("key.key_on_boarding_complete", false));
        assertNull(navigator.destination);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Under it, the main state: the player, the start destination of the host's composition.
        assertNotNull(main.composition.root().findByText("Library"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGetsTheTabletPlacementAndOnlyOneWhileTheOnboardingRuns() {
        AppStart.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The sw600dp qualifier is what selects the tablet placement key instead of the phone one.
        assertEquals("STMS#application_start_tablet#onboarding",
                shadowOf(main).getNextStartedActivity().getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A second MainActivity starts nothing while the first onboarding is still running, so
        // only one placement opens.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
