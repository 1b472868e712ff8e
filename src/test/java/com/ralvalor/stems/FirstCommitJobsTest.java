/*
 * Checks that the first-xp step's continue button, shown inside the onboarding placement's
 * horizontal multi-pages container, leads to a page_navigation event in AppContainer's screen
 * state. openOnboarding calls AppStart.fresh() and builds the placement activity from the intent
 * that MainHost.onboardingIntent() captures. eventNames then reads the names of the screen state's
 * events.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ralvalor.stems.MainHost.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesView;
import com.ralvalor.stems.application.StemzApplication;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppContainer;
import unnamed.FirstXpStepView;
import unnamed.ScreenState;

/** Jobs of first-commit classes that came back or joined the build, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class FirstCommitJobsTest {
    private StemzApplication app;

    /** Starts the program and opens the onboarding placement that MainActivity launches. */
    private Activity openOnboarding() {
        app = AppStart.fresh();
        Activity activity = Robolectric.buildActivity(PageContainerActivity.class, MainHost.onboardingIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ArrayList<String> eventNames() {
        ArrayList<String> names = new ArrayList<>();
        // Copies the events list before reading it, so the loop walks a snapshot rather than the
        // live list.
        for (ScreenState.Event event : new ArrayList<>(AppContainer.instance.screenState.events)) names.add(event.name);
        return names;
    }

    @Test
    public void firstXpContinueRunsTheContainersNextStepThroughTheHost() {
        Activity activity = openOnboarding();
        PageContainerHorizontalMultiPagesView container = find(activity.findViewById(android.R.id.content), PageContainerHorizontalMultiPagesView.class);
        // The third step page, at index 2, is expected to hold the FirstXpStepView; find returns
        // null when it does not, which the next line reports.
        FirstXpStepView step = find(container.stepPages.get(2), FirstXpStepView.class);
        assertNotNull("the first-xp view shows no step", step);
        // 3400 ms of looper time pass before the check, and still no page_navigation may be
        // recorded: only the click below should cause it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertFalse(eventNames().contains("page_navigation"));
        step.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(eventNames().contains("page_navigation"));
    }
}
