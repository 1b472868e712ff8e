/*
 * Emits the mixer's stem rows through the composer directly. StemVolumeList opens a column layout
 * node and calls StemVolumeRow for each stem. Each row opens a row node holding a name button, a
 * volume slider, and mute and solo buttons. Every callback gets the row's stem, and the slider's
 * callback also gets the new value. Both functions wrap their node in a restart group and register
 * an ActionInvoker as its block, so the composer can rerun them with the same arguments.
 */
package unnamed

import com.ralvalor.stems.R

/**
 * The mixer's stem rows: per stem its name (a tap opens the stem's sheet), its volume slider and its
 * mute and solo buttons. Their restart blocks are ActionInvoker kinds 1 and 2.
 */
object VolumeControls {
    @JvmStatic
    fun StemVolumeRow(stem: StemVolume, onVolume: Function2<*, *, *>, onMute: Function1<*, *>, onSolo: Function1<*, *>,
                      onOpen: Function1<*, *>, modifier: RenderOptions, composer: Composer, changed: Int) {
        // The start and end restart-group calls pair up around the whole row; the constant key
        // lets the composer match this group across recompositions.
        composer.startRestartGroup(-1093560721)
        @Suppress("UNCHECKED_CAST")
        val volume = onVolume as (Any?, Any?) -> Any?
        composer.startReusableNode()
        // While inserting, the composer creates a fresh layout node; otherwise it reuses the
        // existing one, and the two setters below update its measure policy and modifier either
        // way.
        if (composer.inserting) composer.createNode(NodeFactories.layoutNode) else composer.useNode()
        NodeUpdater.set(composer, LayoutMeasurePolicy.row(Arrangement.START, Alignments.top, composer, 0), NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, modifier, NodeSetters.setModifier)
        Widgets.button({ (onOpen as (Any?) -> Any?)(stem.stem) }, RenderOptions.EMPTY, true, null, null, null, null, null,
                { c: Composer, _: Int -> Texts.text(stem.stem.displayName, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0) },
                composer, 0, 0)
        Widgets.slider(stem.volume, { value: Any? -> volume(stem.stem, value) }, RenderOptions.EMPTY, true, null, null, composer)
        AppUtils2.ActionButton({ (onMute as (Any?) -> Any?)(stem.stem) }, UiResources.string(R.string.instrument_action__mute, composer),
                RenderOptions.EMPTY, null, composer, 0, 8)
        AppUtils2.ActionButton({ (onSolo as (Any?) -> Any?)(stem.stem) }, UiResources.string(R.string.instrument_action__solo, composer),
                RenderOptions.EMPTY, null, composer, 0, 8)
        composer.endNode()
        // endRestartGroup gives null when no restart scope exists, so the ActionInvoker block is
        // set only when there is a scope to rerun.
        composer.endRestartGroup()?.block = ActionInvoker(stem, onVolume, onMute, onSolo, onOpen, modifier, changed, 1)
    }

    @JvmStatic
    fun StemVolumeList(stems: List<*>, onVolume: Function2<*, *, *>, onMute: Function1<*, *>, onSolo: Function1<*, *>,
                       onOpen: Function1<*, *>, modifier: RenderOptions, composer: Composer, changed: Int) {
        composer.startRestartGroup(1520343011)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(NodeFactories.layoutNode) else composer.useNode()
        NodeUpdater.set(composer, LayoutMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0), NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, modifier, NodeSetters.setModifier)
        for (stem in stems) {
            // Each element is cast to StemVolume, so any other element type throws
            // ClassCastException. Rows get the empty modifier and changed 0, so the list's own
            // modifier applies only to the column.
            StemVolumeRow(stem as StemVolume, onVolume, onMute, onSolo, onOpen, RenderOptions.EMPTY, composer, 0)
        }
        composer.endNode()
        composer.endRestartGroup()?.block = ActionInvoker(stems, onVolume, onMute, onSolo, onOpen, modifier, changed, 2)
    }
}
