package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.ralvalor.stems.application.StemzApplication;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppContainer2;
import unnamed.Session;

/** The first commit's composables that the program hosts, reached as a user does on the main screen's composition. */
@RunWith(RobolectricTestRunner.class)
public class ComposeJobsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player with the demo track loaded (Library, the demo, Load). */
    private static MainHost loadedPlayer() throws InterruptedException {
        Session session = (Session) AppContainer2.instance.session.getValue();
        MainHost main = MainHost.open().click("Library").click("Mala Mía").click("Load");
        await(() -> session.playerLoaded && session.analysisFinished);
        main.idle();
        return main;
    }

    /** The mixer's stem sheet: a stem's row opens its controls, its export row after "Export only", Back to the controls, Back closes it. */
    @Test
    public void stemSheetShowsTheStemsControlsAndItsExportRow() throws Exception {
        StemzApplication app = AppStart.fresh();
        MainHost main = loadedPlayer();
        String mute = app.getString(R.string.instrument_action__mute);
        assertFalse(main.texts().contains(mute));
        main.click("Bass");
        assertTrue(main.texts().toString(), main.texts().contains(mute));
        assertTrue(main.texts().indexOf(mute) > main.texts().lastIndexOf("Bass"));
        // Its close icon: 24 dp inside a 48 dp touch target (at this density a dp is a pixel).
        ViewGroup top = (ViewGroup) ((ViewGroup) StartProgram.findLast(main.activity.getWindow().getDecorView(), "Bass").getParent()).getChildAt(0);
        View target = top.getChildAt(top.getChildCount() - 1);
        View icon = ((ViewGroup) target).getChildAt(0);
        assertEquals(48, target.getWidth());
        assertEquals(24, icon.getWidth() - icon.getPaddingLeft() - icon.getPaddingRight());

        main.click(app.getString(R.string.instrument_action__export_only));
        assertFalse(main.texts().contains(mute));
        assertTrue(main.texts().contains(app.getString(R.string.instrument_action__export_only)));
        main.activity.onBackPressed();
        main.idle();
        assertTrue(main.texts().toString(), main.texts().contains(mute));
        main.activity.onBackPressed();
        main.idle();
        assertFalse(main.texts().contains(mute));
        assertFalse(main.activity.isFinishing());
    }
}
