package com.ralvalor.stems;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AppContainer2;
import unnamed.Navigator;
import unnamed.UiNode;
import com.ralvalor.stems.main_activity.MainActivity;

/**
 * Starts the program under Robolectric: the Application named by the manifest, then the launcher activity.
 * Prints the view tree (with its texts) of what the launcher shows and saves a screenshot to target/start-screenshot.png:
 * on a fresh start the onboarding placement; after going through it, a second start shows the main state
 * (target/start-screenshot-2.png). There it walks the main screen's composition as a user does (the library with the
 * demo track, its presets, the player: play, a stem muted and its sheet closed with Back, tempo, the pitch sheet, export; new song, URL import, record, account) and
 * prints the composition's node tree after each step.
 * Run: mvn -q test -Dtest=StartProgram (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp") // a tall window: each screenshot shows the whole screen
public class StartProgram {
    @Test
    public void start() throws Exception {
        // The program starts with its account setting pointed at the stand-in account server on this machine.
        Application app = AppStart.fresh();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("No launcher activity in the manifest yet: nothing more is started.");
            return;
        }
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // First start (fresh data): what the main screen's presenter shows, the onboarding placement.
        ActivityController<? extends Activity> shown = show(Robolectric.buildActivity(cls, launch).setup(), "start-screenshot");
        if (shown.get().getClass() == cls) {
            return;
        }
        // The user goes through the onboarding and presses Start; the placement closes. Second start: the main state.
        for (String label : new String[] {"Next", "Guitar", "Next", "Start"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Click: \"" + label + "\"");
            View view = find(shown.get().getWindow().getDecorView(), label);
            // A label is clicked where it takes clicks: on itself or on its nearest clickable ancestor (the "Guitar" row).
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        if (shown.get().isFinishing()) {
            shown.pause().stop().destroy();
        }
        System.out.println("Onboarding complete: " + app.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0)
                .getBoolean("key.key_on_boarding_complete", false));
        MainActivity main = (MainActivity) show(Robolectric.buildActivity(cls, launch).setup(), "start-screenshot-2").get();
        // The main state: the composition of the app's screens, from its start destination (the player), as a user walks it.
        step(main, "the player, nothing loaded", null);
        step(main, "the library, with the demo track", "Library");
        step(main, "the demo track's presets", "Mala Mía");
        step(main, "loaded into the player", "Load");
        step(main, "play: the time moves", "play");
        step(main, "the guitar stem's sheet", "Guitar");
        step(main, "mute the guitar stem", "Mute");
        step(main, "the sheet closed: the player alone", "system Back");
        System.out.println("Step: tempo +1 (the tempo slider moved one step right of its middle)");
        new MainHost(main).slide("Tempo", 0.5F + 0.01F);
        step(main, "tempo changed", null);
        step(main, "the tuning tag: the pitch sheet", "0#tag");
        step(main, "the pitch sheet closed", "system Back");
        // The user allows the storage access that the export asks for.
        shadowOf(app).grantPermissions(unnamed.StemsUiUtils.storagePermissions());
        step(main, "the export sheet", "Export");
        step(main, "OPUS chosen", "OPUS");
        step(main, "export", "Export#sheet");
        step(main, "the export done", null);
        step(main, "new song", "New song");
        step(main, "URL import", "URL");
        System.out.println("Step: the link field left empty: Continue stays disabled");
        step(main, "a link typed", "https://example.com/song.mp3");
        step(main, "continue", "Continue");
        step(main, "back", "Back");
        step(main, "the record screen", "Record");
        step(main, "back", "Back");
        step(main, "back to the player", "Back");
        step(main, "the account screen", "Account");
    }

    /** Clicks the node with the given text (or types into the field), lets the program run, and prints the composition's tree. */
    private static void step(MainActivity main, String what, String target) {
        System.out.println("Step: " + what);
        if ("system Back".equals(target)) {
            main.onBackPressed(); // the device's Back key
        } else if (target != null && target.startsWith("https://")) {
            android.widget.EditText field = MainHost.find(main.getWindow().getDecorView(), android.widget.EditText.class);
            if (field != null) field.setText(target); // typed into the field's view
        } else if (target != null) {
            // The user clicks the view that shows the label (in the sheet over the screen for "Label#sheet"; the
            // button beside a tag's label for "Label#tag"), or its nearest clickable ancestor.
            View window = main.getWindow().getDecorView();
            View view = target.endsWith("#sheet") ? findLast(window, target.replace("#sheet", "")) : find(window, target.replace("#tag", ""));
            if (target.endsWith("#tag") && view != null) {
                view = ((ViewGroup) view.getParent()).getChildAt(0); // a tag's icon button, before its label
            }
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null || !view.performClick()) {
                System.out.println("Nothing to click: " + target);
            }
        }
        // The program's worker threads and the main looper run for a second.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        // The engine loads the track on its own thread: after Load the walk waits until the player shows its remaining time.
        for (int i = 0; "Load".equals(target) && i < 1500 && main.composition.root().texts().contains("-00:00"); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        print(main.composition.root(), "");
        View window = main.getWindow().getDecorView();
        print(window, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File out = new File(String.format("target/start-step-%02d.png", ++steps));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static int steps;

    /** The last shown view, in tree order, whose text or description is the given one (the sheet's, over the screen). */
    static View findLast(View view, String text) {
        View last = null;
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            last = view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findLast(((ViewGroup) view).getChildAt(i), text);
            last = found != null ? found : last;
        }
        return last;
    }

    private static void print(UiNode node, String indent) {
        Object text = node.attributes.get("text");
        Object description = node.attributes.get("description");
        System.out.println(indent + node.kind + (text == null ? "" : " \"" + text + "\"") + (description == null ? "" : " [" + description + "]")
                + (Boolean.FALSE.equals(node.attributes.get("enabled")) ? " (disabled)" : ""));
        for (UiNode child : node.children) {
            print(child, indent + "  ");
        }
    }

    /** Prints the window of the activity that the started one opens (if it opens one, else its own) and saves a screenshot. */
    private static ActivityController<? extends Activity> show(ActivityController<? extends Activity> started, String name)
            throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(started.get()).getNextStartedActivity();
        ActivityController<? extends Activity> shown = started;
        if (next != null) {
            System.out.println("Started: " + next.getComponent().getClassName() + " " + next.getExtras());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object destination = ((Navigator) AppContainer2.instance.navigator.getValue()).destination;
        System.out.println("Shown: " + shown.get().getClass().getName() + "; main screen destination: "
                + (destination == null ? "none (main state)" : destination.getClass().getSimpleName()));
        View root = shown.get().getWindow().getDecorView();
        print(root, "");
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        return shown;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
