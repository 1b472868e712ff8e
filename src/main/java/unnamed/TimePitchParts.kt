package unnamed

/*
 * The time and pitch panel's composables, model and callbacks that ComposeHelpers2 calls. Each
 * composable records a node with the values and callbacks it is given (the stand-in renderer draws
 * nothing).
 */

/** The time and pitch panel's model: its content, whether it shows, and its dismissal. */
interface PanelModel {
    fun contentState(): Any?
    fun isVisible(): Text<*>
    fun dismiss()
}

/** The panel's view model is the tempo sheet's (BpmSliderViewModel). */
typealias PanelViewModel = BpmSliderViewModel

/** The panel's model in previews (kind 20): hidden, with no content. */
class PreviewPanelModel(@JvmField val kind: Int) : PanelModel {
    private val visible = ObservableState<Any?>(false)

    override fun contentState(): Any? = null

    override fun isVisible(): ObservableState<*> = visible

    override fun dismiss() {
        visible.value = false
    }
}

/** Kind 19: the panel view model's initializer, fed by the app container (the mixer's session, its sheet and rules). */
class IndexedInitializer(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(extras: Any?): Any? {
        val container = AppContainer2.instance
        val mixer = container.stemMixer.value as StemMixer
        return BpmSliderViewModel(container.analyticsTracker.value as AnalyticsTracker, container.analyticsModule.value as AnalyticsModule,
            LoadObserverHolder(mixer.playerHolder), mixer, container.networkMonitor.value as NetworkMonitor)
    }
}

/** Kind 0: dismisses the panel. */
class PanelDismiss(@JvmField val model: PanelModel, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        model.dismiss()
        return Unit
    }
}

/**
 * Kind 4: the panel sheet's content: the BPM picker over the content's step count, then the
 * metronome's switch, subdivision and volume, each fed by the model.
 */
class PanelContent(@JvmField val kind: Int, @JvmField val content: Any?, @JvmField val model: PanelModel) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val tempo = model as BpmSliderViewModel
        val steps = { (content as Text<*>).value }
        val metronomeOn = { tempo.getOffsetState().value }
        ComposeHelpers2.bpmSection({ tempo.onFractionChanged(0.5f) }, steps, { tempo.getBpmState().value }, tempo.getBpmLabelState().value as Pair<*, *>?,
            { bpm: Any? -> tempo.onFractionChanged(tempo.bpmToFraction((bpm as Number).toInt())) },
            { step: Any? -> tempo.onFractionChanged((step as Number).toFloat() / ((steps() as Number).toInt() - 1)) }, RenderOptions.EMPTY, composer, 0)
        ComposeHelpers2.metronomeHeader(metronomeOn, { on: Any? -> tempo.setSyncEnabled(on as Boolean) }, RenderOptions.EMPTY, composer, 0)
        ComposeHelpers2.subdivisionSection(metronomeOn, { division: MetronomeDivision -> tempo.getStepState().value == division },
            { division: Any? -> tempo.addTempoListener(division as MetronomeDivision) }, RenderOptions.EMPTY, composer, 0)
        ComposeHelpers2.metronomeVolumeSection(metronomeOn, { tempo.getTempoState().value }, { volume: Any? -> tempo.setTempo((volume as Number).toFloat()) },
            RenderOptions.EMPTY, composer, 0)
        return Unit
    }
}

/** Kind 1: the BPM picker's title block, a button that runs the title action. */
class TitleContent(@JvmField val kind: Int, @JvmField val action: Function0<*>) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val node = composer.leaf("titleAction")
        node.attributes["onClick"] = action
        composer.endNode()
        return Unit
    }
}

/** Value callbacks by kind (6 to 11): hand the value on to the wrapped callback. */
class IndexedCallback(@JvmField val callback: Function1<*, *>, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (callback as (Any?) -> Any?)(value)
        return Unit
    }
}

/**
 * Clicks by kind: 9 selects the subdivision it holds; 8 toggles, handing on the opposite of the
 * provider's current value.
 */
class PairedCallback(@JvmField val kind: Int, @JvmField val callback: Function1<*, *>, @JvmField val arg: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = callback as (Any?) -> Any?
        if (kind == 8) target(!((arg as Function0<*>)() as Boolean)) else target(arg)
        return Unit
    }
}

/** Kind 0: the switch's change, handed on to the toggle callback. */
class ToggleCallback(@JvmField val kind: Int, @JvmField val callback: Function1<*, *>, @JvmField val provider: Function0<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Any?): Any? {
        (callback as (Any?) -> Any?)(checked)
        return Unit
    }
}

/**
 * Contents by kind: 7 is a subdivision button's label; 11 is the label's layout block (it reads
 * the label progress).
 */
class IndexedContent(@JvmField val kind: Int, @JvmField val value: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        if (kind == 7) {
            val label = when (value as MetronomeDivision) {
                MetronomeDivision.HALF -> "1/2"
                MetronomeDivision.QUARTER -> "1"
                MetronomeDivision.EIGHTH -> "2"
            }
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, second as Composer, 0, 0, 0)
            return Unit
        }
        return (value as Function0<*>)()
    }
}

object TimePitchWidgets {
    @JvmStatic
    fun bpmPicker(bpm: Float, fraction: Float, step: Int, range: Pair<*, *>?, modifier: RenderOptions, title: Any?,
                  onBpmChange: Function1<*, *>, onStepChange: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.leaf("bpmPicker")
        node.modifier = modifier
        node.attributes["text"] = bpm.toInt().toString()
        node.attributes["step"] = step
        node.attributes["range"] = range
        node.attributes["onBpmChange"] = onBpmChange
        node.attributes["onStepChange"] = onStepChange
        Widgets.content(title, composer)
        composer.endNode()
    }

    @JvmStatic
    fun visibilitySheet(visible: Boolean, onDismiss: Function0<*>, content: Any?, composer: Composer, changed: Int) {
        Widgets.bottomSheet(visible, onDismiss, content, composer, changed)
    }
}
