package unnamed

/*
 * The app composables and callbacks that ComposeContent's bodies call: the option buttons, the
 * track menu, the metronome panel and an item collector. Each composable records a node with the
 * texts and callbacks it is given (the stand-in renderer draws nothing).
 */

/** A host that item collectors render into. */
interface CollectorHost

/** Collects composable items during a pass and renders them in order. */
class ItemCollector {
    @JvmField val items: MutableList<Any?> = ArrayList()

    fun render(host: CollectorHost, composer: Composer, changed: Int) {
        val node = composer.leaf("collector")
        node.attributes["host"] = host
        for (item in items) {
            Widgets.content(item, composer)
        }
        composer.endNode()
    }
}

/** An option with a label, shown as one of a row of option buttons. */
interface LabeledOption {
    val label: String
    val ordinal: Int
}

object OptionButtons {
    @JvmStatic
    fun optionButton(option: LabeledOption, labelSize: Long, selected: Boolean, onClick: () -> Any?, modifier: RenderOptions,
                     composer: Composer, changed: Int) {
        val node = composer.leaf("optionButton")
        node.modifier = modifier
        node.attributes["text"] = option.label
        node.attributes["fontSize"] = TextUnits.rawValue(labelSize)
        node.attributes["selected"] = selected
        node.attributes["onClick"] = onClick
        composer.endNode()
    }
}

/** Kind 23: selects the option in the selection state. */
class PairLambda(@JvmField val kind: Int, @JvmField val selection: ObservableState<Any?>, @JvmField val option: Any?) : () -> Any? {
    override fun invoke(): Any? {
        selection.value = option
        return Unit
    }
}

/**
 * The library track's sheet model (ComposeContent kind 3): the item card's subtitle, loading,
 * sync banner, image, image signature and title, in that order, and its actions 0 (close),
 * 1 (sync), 2 (rename), 3 (sync now) and 4 (delete).
 */
interface TrackMenuModel {
    fun nameState(): ObservableState<*>
    fun selectedState(): ObservableState<*>
    fun unsyncedState(): ObservableState<*>
    fun subtitleState(): ObservableState<*>
    fun durationState(): ObservableState<*>
    fun coverState(): ObservableState<*>
    fun onMenuAction(action: Int)
}

/** Told when the track menu's header is tapped. */
fun interface MenuListener {
    fun onHeaderClicked()
}

class MenuActionLambda(@JvmField val model: TrackMenuModel, @JvmField val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        model.onMenuAction(action)
        return Unit
    }
}

/** Kind 29: the header tap, handed to the listener. */
class ListenerLambda(@JvmField val kind: Int, @JvmField val listener: MenuListener) : () -> Any? {
    override fun invoke(): Any? {
        listener.onHeaderClicked()
        return Unit
    }
}

object TrackMenuViews {
    private var sync: VectorImage? = null

    @JvmStatic
    fun syncIcon(): VectorImage {
        sync?.let { return it }
        // Two arrows' heads around a circle, as a plain diamond outline.
        val path = PathBuilder(0)
        path.moveTo(12f, 3f).lineTo(21f, 12f).lineTo(12f, 21f).lineTo(3f, 12f).close()
        val builder = ImageVectorBuilder("Plain.Sync", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        ImageVectorBuilder.addPath(builder, path.nodes, SolidBrush(ColorUtils.DEFAULT))
        return builder.build().also { sync = it }
    }
}

/** The metronome panel's model: presets (a pair), actions 1 to 5 and value changes 0 to 5. */
interface MetronomeModel {
    fun presetsState(): ObservableState<*>
    fun onMetronomeAction(action: Int)
    fun onMetronomeValue(kind: Int, value: Any?)
}

class MetronomeAction(@JvmField val model: MetronomeModel, @JvmField val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        model.onMetronomeAction(action)
        return Unit
    }
}

class MetronomeValueAction(@JvmField val model: MetronomeModel, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        model.onMetronomeValue(kind, value)
        return Unit
    }
}

/** State callbacks by kind: 3 and 4 flip a boolean state, 6 reads the state's value. */
class StateLambda(@JvmField val state: ObservableState<Any?>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 6) return state.value
        state.value = !(state.value as Boolean)
        return Unit
    }
}

object MetronomeViews {
    private fun row(kind: String, modifier: RenderOptions, composer: Composer, vararg callbacks: Any?) {
        val node = composer.leaf(kind)
        node.modifier = modifier
        callbacks.forEachIndexed { index, callback -> node.attributes["callback$index"] = callback }
        composer.endNode()
    }

    @JvmStatic
    fun topBar(onToggle: () -> Any?, onValue: (Any?) -> Any?, modifier: RenderOptions, composer: Composer, changed: Int) =
        row("metronomeTopBar", modifier, composer, onToggle, onValue)

    @JvmStatic
    fun playControls(onToggle: () -> Any?, onPlay: () -> Any?, onValue: (Any?) -> Any?, modifier: RenderOptions, composer: Composer, changed: Int) =
        row("metronomePlayControls", modifier, composer, onToggle, onPlay, onValue)

    @JvmStatic
    fun tempoControls(onTempo: () -> Any?, onValue: (Any?) -> Any?, onSecond: (Any?) -> Any?, modifier: RenderOptions, composer: Composer, changed: Int) =
        row("metronomeTempoControls", modifier, composer, onTempo, onValue, onSecond)

    @JvmStatic
    fun settingsRow(first: () -> Any?, second: () -> Any?, third: () -> Any?, presets: Pair<*, *>, onValue: (Any?) -> Any?,
                    onSecondValue: (Any?) -> Any?, modifier: RenderOptions, composer: Composer, changed: Int) {
        val node = composer.leaf("metronomeSettings")
        node.modifier = modifier
        node.attributes["presets"] = presets
        node.attributes["callbacks"] = listOf(first, second, third, onValue, onSecondValue)
        composer.endNode()
    }
}
