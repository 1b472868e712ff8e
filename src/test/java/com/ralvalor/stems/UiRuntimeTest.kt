/*
 * Runs the composable UI runtime inside a Robolectric activity and checks the view texts it
 * produces. Two state holders feed the tempo controls and an action button, and the composition
 * lays these out as views in a frame. The test reads the texts once after layout, again after a
 * click, and again after a seek-bar change. Every state write is followed by idling the main
 * looper before the texts are read.
 */
package com.ralvalor.stems

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppUtils2
import unnamed.Composer
import unnamed.Composition
import unnamed.CompositionLocalMap
import unnamed.RenderOptions
import unnamed.StateFlowFactory

/** The UI runtime stand-in lays the app's composables out as views in the window that hosts them. */
@RunWith(RobolectricTestRunner::class)
class UiRuntimeTest {
    @Test
    fun hostedComposablesShowTheirTextsAsViewsAndFollowClicksAndKotlinStateWrites() {
        AppStart.fresh()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        val elapsed = StateFlowFactory.mutableStateOf(1.5f)
        val taps = StateFlowFactory.mutableStateOf(0)
        val composition = Composition(CompositionLocalMap.EMPTY_MAP)
        composition.attachTo(frame)
        // The times show as minutes and seconds: 1.5 becomes 01:30 and 2.25 becomes -02:15.
        composition.setContent { composer, _ ->
            AppUtils2.TempoControls({ 0.25f }, { elapsed.value }, { 2.25f }, { fraction: Any? -> elapsed.value = fraction as Float * 3.75f },
                {}, RenderOptions.EMPTY, composer as Composer, 0)
            AppUtils2.ActionButton({ taps.value = taps.value + 1 }, "Taps ${taps.value}", RenderOptions.EMPTY, null, composer, 0, 8)
        }
        assertEquals(listOf("01:30", "-02:15", "Taps 0"), texts(frame))

        var button: View = find(frame, "Taps 0")!!
        // The TextView holding the label need not be the clickable view, so this climbs to the
        // nearest clickable ancestor.
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("01:30", "-02:15", "Taps 1"), texts(frame))

        // Progress 800 must reach the callback as fraction 0.8, so 0.8 × 3.75 = 3.0 shows as
        // 03:00. The remaining time comes from the fixed 2.25 lambda, so it stays -02:15.
        seekBar(frame)!!.progress = 800
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("03:00", "-02:15", "Taps 1"), texts(frame))
    }

    /**
     * Visits children by index, depth first, so the list follows the order of the view tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun seekBar(view: View): SeekBar? = when (view) {
        is SeekBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { seekBar(view.getChildAt(it)) }
        else -> null
    }
}
