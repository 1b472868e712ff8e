package com.ralvalor.stems;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.stems.main_activity.MainActivity;
import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.UiNode;

/** Test helper: the main screen as a user sees it, the composition that MainActivity hosts; clicks and typing on its nodes. */
final class MainHost {
    final MainActivity activity;
    /** The activity's lifecycle, when this helper started it. */
    final ActivityController<MainActivity> controller;

    MainHost(MainActivity activity) {
        this(activity, null);
    }

    private MainHost(MainActivity activity, ActivityController<MainActivity> controller) {
        this.activity = activity;
        this.controller = controller;
    }

    /** Starts the launcher activity on a fresh start and returns the onboarding placement's intent that it starts. */
    static Intent onboardingIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) intent = shadowOf(main.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        return intent;
    }

    /** Starts the launcher activity; on a fresh start it opens the onboarding placement over the main screen, which the user leaves with Back. */
    static MainHost open() {
        return open(false);
    }

    /** Starts the launcher activity as a new user who goes through the onboarding to its end (Start), so that it is done. */
    static MainHost openOnboarded() {
        return open(true);
    }

    private static MainHost open(boolean throughOnboarding) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainHost host = new MainHost(main.get(), main);
        host.idle();
        Intent next = shadowOf(host.activity).peekNextStartedActivity();
        if (next != null && String.valueOf(next.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY)).endsWith("#onboarding")) {
            // The user leaves the onboarding (Back, or its pages to Start), so the launcher is free for the placements the screens open.
            main.pause();
            ActivityController<PageContainerActivity> onboarding =
                    Robolectric.buildActivity(PageContainerActivity.class, shadowOf(host.activity).getNextStartedActivity()).setup();
            if (throughOnboarding) {
                goThroughOnboarding(onboarding.get());
            } else {
                onboarding.get().onBackPressed();
            }
            onboarding.pause();
            main.resume();
            onboarding.stop().destroy();
            host.idle();
        }
        return host;
    }

    /** The user goes through the onboarding placement's pages (Next, a pick, Next) and presses Start. */
    static void goThroughOnboarding(PageContainerActivity page) {
        for (String label : new String[] {"Next", "Guitar", "Next", "Start"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View view = StartProgram.find(page.getWindow().getDecorView(), label);
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Another app shares to the running main screen (the intent it is handed anew). */
    MainHost share(Intent intent) {
        controller.newIntent(intent);
        idle();
        return this;
    }

    /** Clicks the node labelled so inside the first node of the kind ("bottomSheet", "dialog"). */
    MainHost clickInside(String kind, String label) {
        UiNode part = first(activity.composition.root(), node -> kind.equals(node.kind));
        if (part == null || !Boolean.TRUE.equals(clickIn(part, label))) {
            throw new AssertionError("No \"" + label + "\" in a " + kind + " in " + texts());
        }
        idle();
        return this;
    }

    /** Whether a node of the kind shows. */
    boolean shows(String kind) {
        return first(activity.composition.root(), node -> kind.equals(node.kind)) != null;
    }

    /** Clicks the first node labelled so that follows the text in tree order (a row's button), or its nearest clickable ancestor. */
    MainHost clickAfter(String after, String label) {
        if (!clickAfter(activity.composition.root(), after, label)) {
            throw new AssertionError("No \"" + label + "\" after " + after + " in " + texts());
        }
        idle();
        return this;
    }

    /** The same click, with no time for the program to run after it. */
    static boolean clickAfter(UiNode root, String after, String label) {
        return Boolean.TRUE.equals(clickAfter(root, after, label, new boolean[1]));
    }

    private static Boolean clickAfter(UiNode node, String after, String label, boolean[] seen) {
        if (seen[0] && label.equals(node.attributes.get("text"))) {
            return node.click();
        }
        seen[0] |= after.equals(node.attributes.get("text"));
        for (UiNode child : node.children) {
            Boolean clicked = clickAfter(child, after, label, seen);
            if (clicked != null) {
                return clicked || node.click();
            }
        }
        return null;
    }

    /** The first node under node, in tree order, that matches. */
    static UiNode first(UiNode node, java.util.function.Predicate<UiNode> match) {
        if (match.test(node)) {
            return node;
        }
        for (UiNode child : node.children) {
            UiNode found = first(child, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The program's worker threads and the main looper run for half a second. */
    void idle() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    List<String> texts() {
        return activity.composition.root().texts();
    }

    /** The first view of type type under root (depth first), or null. */
    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the node labelled so, or its nearest clickable ancestor. */
    MainHost click(String label) {
        if (!Boolean.TRUE.equals(clickIn(activity.composition.root(), label))) {
            throw new AssertionError("No \"" + label + "\" to click in " + texts());
        }
        idle();
        return this;
    }

    /** Clicks the node labelled so in the row that shows the given name (a stem's row). */
    MainHost click(String label, String row) {
        if (!Boolean.TRUE.equals(clickIn(row(activity.composition.root(), row), label))) {
            throw new AssertionError("No \"" + label + "\" in the row of " + row + " in " + texts());
        }
        idle();
        return this;
    }

    /** Clicks the first clickable node in the row that shows the text (a tag's icon button beside its label). */
    MainHost clickRow(String text) {
        UiNode row = row(activity.composition.root(), text);
        for (UiNode child : row == null ? java.util.Collections.<UiNode>emptyList() : row.children) {
            if (child.click()) {
                idle();
                return this;
            }
        }
        throw new AssertionError("Nothing to click in the row of " + text + " in " + texts());
    }

    /** Clicks the icon button whose icon is described so ("play", "+15s"...). */
    MainHost clickIcon(String description) {
        if (!Boolean.TRUE.equals(clickIn(activity.composition.root(), description))) {
            throw new AssertionError("No icon \"" + description + "\"");
        }
        idle();
        return this;
    }

    /** Whether an icon so described shows. */
    boolean showsIcon(String description) {
        return first(activity.composition.root(), node -> description.equals(node.attributes.get("description"))) != null;
    }

    /** Moves the first slider that follows the node labelled so (the first of all for null) to the value, and lets go. */
    MainHost slide(String after, float value) {
        List<UiNode> nodes = new java.util.ArrayList<>();
        flatten(activity.composition.root(), nodes);
        boolean seen = after == null;
        for (UiNode node : nodes) {
            seen |= after != null && after.equals(node.attributes.get("text"));
            if (seen && "slider".equals(node.kind)) {
                ((kotlin.jvm.functions.Function1) node.attributes.get("onValueChange")).invoke(value);
                Object done = node.attributes.get("onValueChangeFinished");
                if (done != null) {
                    ((kotlin.jvm.functions.Function0) done).invoke();
                }
                idle();
                return this;
            }
        }
        throw new AssertionError("No slider after " + after);
    }

    private static void flatten(UiNode node, List<UiNode> out) {
        out.add(node);
        for (UiNode child : node.children) {
            flatten(child, out);
        }
    }

    /** Types into the screen's text field. */
    MainHost type(String text) {
        UiNode field = first(activity.composition.root(), node -> "textField".equals(node.kind));
        ((kotlin.jvm.functions.Function1) field.attributes.get("onValueChange")).invoke(text);
        idle();
        return this;
    }

    /** Whether the control labelled so takes clicks. */
    boolean enabled(String label) {
        return !Boolean.FALSE.equals(enabledIn(activity.composition.root(), label));
    }

    /** Clicks the node with the text (or the icon so described), or its nearest clickable ancestor; null when none has it. */
    static Boolean clickIn(UiNode node, String label) {
        Boolean found = null;
        if (label.equals(String.valueOf(node.attributes.get("text"))) || label.equals(node.attributes.get("description"))) {
            if (node.click()) {
                return true;
            }
            found = false;
        }
        for (UiNode child : node.children) {
            Boolean clicked = clickIn(child, label);
            if (clicked != null) {
                if (clicked || node.click()) {
                    return true;
                }
                found = false;
            }
        }
        return found;
    }

    private static UiNode row(UiNode node, String text) {
        for (UiNode child : node.children) {
            if (text.equals(child.attributes.get("text"))) {
                return node;
            }
            UiNode found = row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object enabledIn(UiNode node, String label) {
        if (label.equals(node.attributes.get("text"))) {
            return node.attributes.getOrDefault("enabled", "");
        }
        for (UiNode child : node.children) {
            Object enabled = enabledIn(child, label);
            if (enabled != null) {
                return "".equals(enabled) ? node.attributes.getOrDefault("enabled", "") : enabled;
            }
        }
        return null;
    }
}
