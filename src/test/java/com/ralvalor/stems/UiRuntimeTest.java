package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.Arrays;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppUtils2;
import unnamed.Composer;
import unnamed.Composition;
import unnamed.CompositionLocalMap;
import unnamed.ObservableState;
import unnamed.RenderOptions;
import unnamed.StateFlowFactory;

/** The UI runtime stand-in runs the app's composables and records what they emit. */
@RunWith(RobolectricTestRunner.class)
public class UiRuntimeTest {
    @Test
    public void tempoControlsShowTheTimesFormattedFromTheirInputAndFollowItsState() {
        AppStart.fresh();
        ObservableState<Float> elapsed = StateFlowFactory.mutableStateOf(1.5F);
        Composition composition = new Composition(CompositionLocalMap.EMPTY_MAP);
        composition.setContent((composer, changed) -> {
            AppUtils2.TempoControls(() -> 0.25F, elapsed::getValue, () -> 2.25F, value -> Unit.INSTANCE,
                    () -> Unit.INSTANCE, RenderOptions.EMPTY, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("01:30", "-02:15"), composition.root().texts());

        elapsed.setValue(3.0F);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("03:00", "-02:15"), composition.root().texts());
        composition.dispose();
    }
}
