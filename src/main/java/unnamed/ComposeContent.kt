/*
 * One three-argument function object serves as several UI content blocks and one text-styling
 * callback. The integer payload chooses which block invoke runs, and the two captured values,
 * context and payload2, supply that block's inputs. Most branches treat the second argument as a
 * composer and emit layout nodes or child calls, keeping lambdas and helper objects in remembered
 * slots so later runs can reuse them. Payload 5 and the default branch instead return a modifier
 * built from remembered state, and payload 6 applies a font span to a spannable. Every branch
 * casts its arguments to fixed types, so a caller must pair each payload with matching captured
 * values and arguments.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.ralvalor.stems.R
import kotlin.coroutines.EmptyCoroutineContext

/**
 * payload selects the branch in invoke: 0 to 6 pick their own cases, and any other value,
 * negatives included, falls to the gesture case. The expected types of context and payload2 change
 * with payload.
 */
class ComposeContent(
    @JvmField val payload: Int,
    @JvmField val context: Any?,
    @JvmField val payload2: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the payload 5 instance. The first lambda becomes payload2 and is read as the offset
     * source, and the second becomes context and turns the animated reader into the returned
     * modifier.
     */
    constructor(payload2: () -> Any?, context: (Any?) -> Any?) : this(5, context, payload2)

    /**
     * Returns Unit from the composable branches and from the span branch, and returns the built
     * modifier from payload 5 and the default branch. An argument of the wrong type for the chosen
     * payload fails at its cast before any work is done.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val kind = payload
        // Node factory that createNode uses when the composer is inserting a new layout node
        // rather than reusing one.
        val nodeFactory = NodeFactories.layoutNode
        val root = RenderOptions.EMPTY
        // Sentinel that rememberedValue returns for a slot holding nothing yet. Every branch
        // compares with it by identity, so a value is stored only on the first run or when its
        // keys changed.
        val empty = EmptyMarker.EMPTY
        when (kind) {
            0 -> {
                val build = context as (Any?) -> Any?
                val host = payload2 as CollectorHost
                val scope = first as LayoutScope
                val composer = second as Composer
                val changed = third as Int
                // shouldExecute receives the low bit of changed and whether bits 0x11 differ from
                // 16. For changed = 16 that flag is false, and for changed = 17 or 0 it is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The collector is remembered without keys, so one instance lives for as long
                    // as this group stays in composition.
                    var collectorSlot = composer.rememberedValue()
                    if (collectorSlot === empty) {
                        collectorSlot = ItemCollector()
                        composer.updateRememberedValue(collectorSlot)
                    }
                    val collector = collectorSlot as ItemCollector
                    // The same collector is reused on every run, so clearing it before build stops
                    // items from earlier runs from piling up.
                    collector.items.clear()
                    build(collector)
                    // Renders the freshly collected items into the host captured in payload2.
                    collector.render(host, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val icon = context as Painter
                val label = payload2 as String
                val rowScope = first as LayoutScope
                val composer = second as Composer
                var changed = third as Int
                // When bits 6 are zero, the caller has not stated whether rowScope changed, so the
                // composer is asked and 4 (changed) or 2 (same) is merged in. For example, changed
                // = 16 with an unchanged scope becomes 18, and 18 and 0x13 equals 18, so the flag
                // passed below is false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The vertical padding is read from a dimension resource on each run of the
                    // body. The horizontal padding passed with it is 0.
                    val verticalPadding = UiResources.dimension(
                        R.dimen.core_view_instrument_button_section_button_vertical_padding, composer
                    )
                    val base = RenderOptions.EMPTY
                    // The padding is wrapped by rowScope.modify, so the row's own modifier is
                    // derived from the scope the caller supplied.
                    val modifier = rowScope.modify(PaddingModifiers.paddingSymmetric(base, 0.0f, verticalPadding, 1))
                    val policy = LayoutMeasurePolicy.row(
                        Arrangement.CENTER, Alignments.centerVertically, composer, 54
                    )
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierChain.materialize(composer, modifier)
                    // Node setup keeps a fixed order: start a reusable node, create it on insert
                    // or reuse the existing one, then set measure policy, local map and key hash,
                    // prepare the node, set the modifier, and only then emit children.
                    // endGroup(true) closes this node after the children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, hash, NodeSetters.setCompositeKeyHash)
                    NodeUpdater.prepareNode(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The icon is drawn first with a null description, so it sits before the label
                    // in the centred row.
                    Widgets.icon(icon, null, null, 0L, composer, 56, 12)
                    val weight = TextWeight(500)
                    // The text size is built from the text-height dimension resource, paired with
                    // weight 500 for the label.
                    val textSize = TextUnits.pack(
                        4294967296L,
                        UiResources.dimension(
                            R.dimen.core_view_instrument_button_section_button_text_height, composer
                        )
                    )
                    Texts.text(
                        label, PaddingModifiers.paddingEach(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), 0L, textSize, weight, 0L,
                        null, 0L, 2, false, 1, 0, null, composer, 1572912, 24960, 241580
                    )
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val options = context as List<*>
                // selection holds the currently chosen option. Each button compares against it and
                // writes to it through its click lambda.
                val selection: ObservableState<Any?> = payload2 as ObservableState<Any?>
                val scope = first as ConstraintScope
                val composer = second as Composer
                var changed = third as Int
                // Merges 4 or 2 for the constraint scope when the caller left bits 6 unset,
                // exactly as in the row branch above.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(scope)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val scopeDensity = scope.density
                    val constraints = scope.constraints
                    // Each item gets an equal share of the available width after the 12 dp gaps
                    // between items. For example, 360 dp across 3 options gives (360 - 2 * 12) / 3
                    // = 112 dp. An unbounded width makes itemWidth infinite.
                    val itemWidth = ((if (ConstraintsValue.hasBoundedWidth(constraints))
                        scopeDensity.toDp(ConstraintsValue.maxWidth(constraints))
                    else Float.POSITIVE_INFINITY) - (options.size - 1) * 12.0f) / options.size
                    // Collects only the labels, since they alone are measured when picking the
                    // shared font size.
                    val labels = ArrayList<Any?>(CollectionUtils.sizeOrDefault(options, 10))
                    val iterator = options.iterator()
                    while (iterator.hasNext()) {
                        labels.add((iterator.next() as LabeledOption).label)
                    }
                    val densityKey = Locals.density
                    // Density is consumed twice from the same local. This copy keys and drives the
                    // font-size result, and the second keys the sizer.
                    val density = composer.consume(densityKey) as ScreenDensity
                    val fontResolver = composer.consume(Locals.fontResolver) as FontResolver
                    val measureDensity = composer.consume(densityKey) as ScreenDensity
                    val direction = composer.consume(Locals.layoutDirection) as LayoutDirectionKind
                    // The sizer is re-created when the font resolver, density or layout direction
                    // changes, because its measurements depend on all three.
                    val sizerChanged = composer.changed(fontResolver) or composer.changed(measureDensity) or
                        composer.changedInt(direction.ordinal) or composer.changedInt(8)
                    var sizerSlot = composer.rememberedValue()
                    if (sizerChanged || sizerSlot === empty) {
                        sizerSlot = TextSizer(fontResolver, measureDensity, direction)
                        composer.updateRememberedValue(sizerSlot)
                    }
                    val sizer = sizerSlot as TextSizer
                    val style = composer.consume(Locals.textStyle) as TextStyleValue
                    // The chosen font size is recomputed only when item width, density, label list
                    // or ambient text style changes. Otherwise the remembered size is reused
                    // without measuring.
                    val sizeChanged = composer.changedFloat(itemWidth) or composer.changed(density) or
                        composer.changed(labels) or composer.changed(style)
                    var sizeSlot = composer.rememberedValue()
                    if (sizeChanged || sizeSlot === empty) {
                        // Leaves 8 dp of slack inside each item. For example, 112 dp becomes 104
                        // dp, which is 208 px at density 2.
                        val maxWidthPx = density.roundToPx(itemWidth - 8.0f)
                        // Shrinks the font size step by step until every label fits into one item.
                        var fontSize = TextUnits.sp(17)
                        // The loop yields a size from 17 sp down to 11 sp. For example, if some
                        // label overflows at 17, 16 and 15 sp but all fit at 14 sp, the result is
                        // 14 sp.
                        shrink@ while (true) {
                            val minFontSize = TextUnits.sp(11)
                            TextUnits.requireSameType(fontSize, minFontSize)
                            // Stops shrinking once the size is at or below 11 sp, without
                            // measuring at that size, so 11 sp is kept even if a label still
                            // overflows. It also stops at once when there are no labels, which
                            // keeps 17 sp.
                            if (TextUnitBox.valueOf(fontSize).compareTo(TextUnitBox.valueOf(minFontSize)) <= 0 ||
                                labels.isEmpty()
                            ) {
                                break
                            }
                            val count = labels.size
                            var index = 0
                            while (index < count) {
                                val entry = labels[index]
                                index++
                                val text = entry as String
                                // Copies the ambient style with the current candidate font size,
                                // so each measurement reflects the size being tried.
                                val itemStyle = TextStyleValue.copy(
                                    style, 0L, fontSize, null, null, 0L, 0L, null, 16777213
                                )
                                val limits = ConstraintsValue.create(0, 0, 0, 0, 15)
                                val layoutDirection = sizer.direction
                                val sizerDensity = sizer.density
                                val sizerResolver = sizer.fontResolver
                                val richText = RichText(text)
                                val noItems = EmptyItems.instance
                                val cache = sizer.cache
                                val input = LayoutInput(
                                    richText, itemStyle, noItems, Int.MAX_VALUE, true, 1, sizerDensity,
                                    layoutDirection, sizerResolver, limits
                                )
                                // The sizer cache is either an LRU map or a single last-key and
                                // last-value slot. A hit is used only if its paragraph intrinsics
                                // are not stale, otherwise the text is measured again.
                                val cached: LayoutResult?
                                if (cache != null) {
                                    val key = TextMeasureKey(input)
                                    val lru = cache.lru as LruMap?
                                    var found: LayoutResult?
                                    if (lru != null) {
                                        found = lru.get(key) as LayoutResult?
                                    } else if (cache.lastKey as TextMeasureKey? == key) {
                                        found = cache.lastValue as LayoutResult?
                                    } else {
                                        found = null
                                    }
                                    if (found == null || found.paragraph.intrinsics.isStale()) {
                                        found = null
                                    }
                                    cached = found
                                } else {
                                    cached = null
                                }
                                val measured: LayoutResult
                                if (cached != null) {
                                    val paragraph = cached.paragraph
                                    // Packs the ceiled width into the high 32 bits and the ceiled
                                    // height into the low 32 bits, then constrains the result to
                                    // the limits. For example, 120.3 by 20.0 packs as (121 shl 32)
                                    // or 20.
                                    val size = ConstraintsValue.constrain(
                                        limits,
                                        (Math.ceil(paragraph.width.toDouble()).toFloat().toInt().toLong() shl 32) or
                                            (Math.ceil(paragraph.height.toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                                    )
                                    measured = LayoutResult(input, paragraph, size)
                                } else {
                                    val resolvedStyle = StyleDefaults.resolve(itemStyle, layoutDirection)
                                    val intrinsics = TextIntrinsics(
                                        richText, sizerDensity, sizerResolver, resolvedStyle, noItems, true
                                    )
                                    val minWidth = ConstraintsValue.minWidth(limits)
                                    var maxWidth: Int
                                    if (ConstraintsValue.hasBoundedWidth(limits)) {
                                        maxWidth = ConstraintsValue.maxWidth(limits)
                                    } else {
                                        maxWidth = Int.MAX_VALUE
                                    }
                                    // When min and max width differ, the paragraph width is
                                    // narrowed to the text's ceiled max intrinsic width, clamped
                                    // into the min..max range. For example, intrinsic 95.2 with
                                    // range 0..Int.MAX_VALUE gives 96.
                                    if (minWidth != maxWidth) {
                                        maxWidth = Ranges.coerceIn(
                                            Math.ceil(intrinsics.maxIntrinsicWidth().toDouble()).toFloat().toInt(),
                                            minWidth,
                                            maxWidth
                                        )
                                    }
                                    val paragraphConstraints = ConstraintsValue.make(
                                        0, maxWidth, 0, ConstraintsValue.maxHeight(limits)
                                    )
                                    val paragraph = TextParagraph(intrinsics, paragraphConstraints, Int.MAX_VALUE, 1)
                                    val size = ConstraintsValue.constrain(
                                        limits,
                                        (Math.ceil(paragraph.width.toDouble()).toFloat().toInt().toLong() shl 32) or
                                            (Math.ceil(paragraph.height.toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                                    )
                                    measured = LayoutResult(input, paragraph, size)
                                    // Stores the fresh result in whichever cache shape the lookup
                                    // used, so the same label, style and limits are served from
                                    // cache next time.
                                    if (cache != null) {
                                        val lru = cache.lru as LruMap?
                                        if (lru != null) {
                                            lru.put(TextMeasureKey(input), measured)
                                        } else {
                                            cache.lastKey = TextMeasureKey(input)
                                            cache.lastValue = measured
                                        }
                                    }
                                }
                                // Reads the width back from the high 32 bits. If it exceeds
                                // maxWidthPx, the size drops by 1 sp and the outer loop restarts
                                // from the first label, so labels that already passed are measured
                                // again at the smaller size.
                                if ((measured.size shr 32).toInt() > maxWidthPx) {
                                    fontSize = TextUnits.pack(4294967296L, TextUnitBox.valueOf(fontSize) - 1.0f)
                                    continue@shrink
                                }
                            }
                            // Reached only when every label fits at the current size, which then
                            // becomes the result.
                            break
                        }
                        // Stored boxed in the remembered slot, so runs with unchanged keys reuse
                        // the size instead of measuring again.
                        sizeSlot = TextUnitBox(fontSize)
                        composer.updateRememberedValue(sizeSlot)
                    }
                    val labelSize = (sizeSlot as TextUnitBox).packed
                    val alignment = Alignment(28)
                    // The 12 dp spacing between buttons matches the 12 dp per gap subtracted when
                    // itemWidth was computed.
                    val policy = LayoutMeasurePolicy.row(
                        Arrangement(12.0f, alignment), Alignments.top, composer, 6
                    )
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierChain.materialize(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, hash, NodeSetters.setCompositeKeyHash)
                    NodeUpdater.prepareNode(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The replace group wraps the button loop and is closed by endGroup(false)
                    // after it. The following endGroup(true) closes the row node.
                    composer.startReplaceGroup(1132743652)
                    for (option in options as Iterable<LabeledOption>) {
                        // Selection is compared by identity, so an equal but distinct option
                        // object is not shown as selected.
                        val selected = selection.value === option
                        // Each option's click lambda is rebuilt when the selection state object or
                        // the option's ordinal changes, and is otherwise taken from its remembered
                        // slot.
                        val clickChanged = composer.changed(selection) or composer.changedInt(option.ordinal)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            onClick = PairLambda(23, selection, option)
                            composer.updateRememberedValue(onClick)
                        }
                        // Every button gets weight 1 and the same shared font size, so labels stay
                        // uniform and items split the row evenly.
                        OptionButtons.optionButton(
                            option, labelSize, selected, onClick as () -> Any?, WeightModifier(1.0f, true),
                            composer, 0
                        )
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val model = context as TrackMenuModel
                // The listener is used only through the lambda remembered for the card's listener
                // action.
                val listener = payload2 as MenuListener
                val scope = first as LayoutScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Every MenuActionLambda here is keyed on the model instance, so a new model
                    // rebuilds all of its actions. The second argument (0 to 4) distinguishes the
                    // close, card, sync and delete actions.
                    val closeChanged = composer.changedInstance(model)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = MenuActionLambda(model, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    // The close icon row is aligned to the top end of the scope before padding is
                    // added.
                    ComposeHelpers.drawIconRow(
                        onClose as () -> Any?,
                        PaddingModifiers.paddingEach(scope.align(root, Alignments.topEnd), 0.0f, 0.0f, 16.0f, 8.0f, 3),
                        composer,
                        0
                    )
                    val name = model.nameState().value as String?
                    val selected = model.selectedState().value as Boolean
                    // The unsynced flag is read here for the card and read again below to decide
                    // whether the sync row is shown.
                    val unsynced = model.unsyncedState().value as Boolean
                    val listenerChanged = composer.changedInstance(listener)
                    var onListener = composer.rememberedValue()
                    if (listenerChanged || onListener === empty) {
                        onListener = ListenerLambda(29, listener)
                        composer.updateRememberedValue(onListener)
                    }
                    val listenerAction = onListener as () -> Any?
                    val firstChanged = composer.changedInstance(model)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst === empty) {
                        onFirst = MenuActionLambda(model, 1)
                        composer.updateRememberedValue(onFirst)
                    }
                    val firstAction = onFirst as () -> Any?
                    val secondChanged = composer.changedInstance(model)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = MenuActionLambda(model, 2)
                        composer.updateRememberedValue(onSecond)
                    }
                    // The card takes the title, flags, three actions, subtitle, duration as a Long
                    // and cover string from the model's states. A duration that is not a Number
                    // fails at the cast.
                    ComposeHelpers.drawItemCard(
                        name, selected, unsynced, listenerAction, firstAction, onSecond as () -> Any?,
                        model.subtitleState().value as String?,
                        (model.durationState().value as Number).toLong(),
                        model.coverState().value as String, null, composer, 0
                    )
                    // Both outcomes open a replace group with its own key and close it. This keeps
                    // the group structure balanced whether or not the sync row is shown.
                    if (model.unsyncedState().value as Boolean) {
                        composer.startReplaceGroup(1263134770)
                        val rowModifier = PaddingModifiers.paddingSymmetric(root, 8.0f, 0.0f, 2)
                        val syncIcon = TrackMenuViews.syncIcon()
                        val title = UiResources.string(
                            R.string.library__track__contextual_menu__not_synchronised, composer
                        )
                        val actionLabel = UiResources.string(
                            R.string.library__track__contextual_menu__sync_now, composer
                        )
                        val syncChanged = composer.changedInstance(model)
                        var onSync = composer.rememberedValue()
                        if (syncChanged || onSync === empty) {
                            onSync = MenuActionLambda(model, 3)
                            composer.updateRememberedValue(onSync)
                        }
                        // The sync row shows the not-synchronised title with a sync-now action
                        // label wired to model action 3.
                        ComposeHelpers.drawEmptyState(
                            syncIcon, title, onSync as () -> Any?, rowModifier, actionLabel, composer, 3072, 0
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1263546388)
                        composer.endGroup(false)
                    }
                    // The delete entry is emitted on every run, after the optional sync row, with
                    // 8 and 4 padding.
                    val deleteModifier = PaddingModifiers.paddingSymmetric(root, 8.0f, 4.0f)
                    val deleteIcon = Icons.deleteIcon()
                    val deleteLabel = UiResources.string(R.string.library__bottom_sheet_delete, composer)
                    val deleteChanged = composer.changedInstance(model)
                    var onDelete = composer.rememberedValue()
                    if (deleteChanged || onDelete === empty) {
                        onDelete = MenuActionLambda(model, 4)
                        composer.updateRememberedValue(onDelete)
                    }
                    ComposeHelpers.drawEmptyState(
                        deleteIcon, deleteLabel, onDelete as () -> Any?, deleteModifier, null, composer, 3072, 16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // expanded is a state toggled by the top bar and the play controls, and model
                // supplies every other action.
                val expanded = context as ObservableState<Any?>
                val model = payload2 as MetronomeModel
                val scope = first as LayoutScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Both StateLambda instances built from expanded are rebuilt when that state
                    // object changes. Variants 3 and 4 let the top bar and the play controls each
                    // get their own toggle.
                    val toggleChanged = composer.changed(expanded)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = StateLambda(expanded, 3)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggleAction = onToggle as () -> Any?
                    val topValueChanged = composer.changedInstance(model)
                    var onTopValue = composer.rememberedValue()
                    if (topValueChanged || onTopValue === empty) {
                        // Each MetronomeAction and MetronomeValueAction is keyed on the model
                        // instance and tagged with a distinct integer, so every control gets its
                        // own callback into the model.
                        onTopValue = MetronomeValueAction(model, 5)
                        composer.updateRememberedValue(onTopValue)
                    }
                    val topValueAction = onTopValue as (Any?) -> Any?
                    val base = RenderOptions.EMPTY
                    // The top bar spans the full width with extra padding below the metronome
                    // content area.
                    MetronomeViews.topBar(
                        toggleAction, topValueAction,
                        PaddingModifiers.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7),
                        composer, 384
                    )
                    // The control row takes its height from a dimension resource, with extra
                    // vertical padding.
                    val rowModifier = SizeModifiers.height(
                        PaddingModifiers.paddingEach(base, 0.0f, 8.0f, 0.0f, 16.0f, 5),
                        UiResources.dimension(R.dimen.metronome_view_container_height, composer)
                    )
                    val policy = LayoutMeasurePolicy.row(Arrangement.START, Alignments.top, composer, 0)
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierChain.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, hash, NodeSetters.setCompositeKeyHash)
                    NodeUpdater.prepareNode(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    val playToggleChanged = composer.changed(expanded)
                    var onPlayToggle = composer.rememberedValue()
                    if (playToggleChanged || onPlayToggle === empty) {
                        onPlayToggle = StateLambda(expanded, 4)
                        composer.updateRememberedValue(onPlayToggle)
                    }
                    val playToggleAction = onPlayToggle as () -> Any?
                    val playChanged = composer.changedInstance(model)
                    var onPlay = composer.rememberedValue()
                    if (playChanged || onPlay === empty) {
                        onPlay = MetronomeAction(model, 1)
                        composer.updateRememberedValue(onPlay)
                    }
                    val playAction = onPlay as () -> Any?
                    val playValueChanged = composer.changedInstance(model)
                    var onPlayValue = composer.rememberedValue()
                    if (playValueChanged || onPlayValue === empty) {
                        onPlayValue = MetronomeValueAction(model, 0)
                        composer.updateRememberedValue(onPlayValue)
                    }
                    // Play and tempo controls each get weight 1, so they share the row equally.
                    MetronomeViews.playControls(
                        playToggleAction, playAction, onPlayValue as (Any?) -> Any?, WeightModifier(1.0f, true),
                        composer, 0
                    )
                    val tempoChanged = composer.changedInstance(model)
                    var onTempo = composer.rememberedValue()
                    if (tempoChanged || onTempo === empty) {
                        onTempo = MetronomeAction(model, 2)
                        composer.updateRememberedValue(onTempo)
                    }
                    val tempoAction = onTempo as () -> Any?
                    val tempoValueChanged = composer.changedInstance(model)
                    var onTempoValue = composer.rememberedValue()
                    if (tempoValueChanged || onTempoValue === empty) {
                        onTempoValue = MetronomeValueAction(model, 1)
                        composer.updateRememberedValue(onTempoValue)
                    }
                    val tempoValueAction = onTempoValue as (Any?) -> Any?
                    val tempoSecondChanged = composer.changedInstance(model)
                    var onTempoSecond = composer.rememberedValue()
                    if (tempoSecondChanged || onTempoSecond === empty) {
                        onTempoSecond = MetronomeValueAction(model, 2)
                        composer.updateRememberedValue(onTempoSecond)
                    }
                    MetronomeViews.tempoControls(
                        tempoAction, tempoValueAction, onTempoSecond as (Any?) -> Any?, WeightModifier(1.0f, true),
                        composer, 0
                    )
                    // Closes the control row node opened by startReusableNode, before the divider
                    // is emitted outside it.
                    composer.endGroup(true)
                    // Draws a 1-high, full-width divider in the theme content colour at 10% alpha
                    // with a rectangle shape, padded below.
                    PaddingModifiers.spacer(
                        composer,
                        PaddingModifiers.paddingEach(
                            Modifiers.background(
                                SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 1.0f),
                                ColorUtils.withAlpha((composer.consume(Locals.colors) as AppColors).content, 0.1f),
                                Shapes.RECTANGLE
                            ),
                            0.0f, 0.0f, 0.0f, 8.0f, 7
                        )
                    )
                    // The presets value must be a Pair, otherwise the cast fails before the
                    // settings row is built.
                    val presets = model.presetsState().value as Pair<*, *>
                    val settingsModifier = PaddingModifiers.paddingEach(base, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                    val firstSettingChanged = composer.changedInstance(model)
                    var onFirstSetting = composer.rememberedValue()
                    if (firstSettingChanged || onFirstSetting === empty) {
                        onFirstSetting = MetronomeAction(model, 3)
                        composer.updateRememberedValue(onFirstSetting)
                    }
                    val firstSettingAction = onFirstSetting as () -> Any?
                    val secondSettingChanged = composer.changedInstance(model)
                    var onSecondSetting = composer.rememberedValue()
                    if (secondSettingChanged || onSecondSetting === empty) {
                        onSecondSetting = MetronomeAction(model, 4)
                        composer.updateRememberedValue(onSecondSetting)
                    }
                    val secondSettingAction = onSecondSetting as () -> Any?
                    val thirdSettingChanged = composer.changedInstance(model)
                    var onThirdSetting = composer.rememberedValue()
                    if (thirdSettingChanged || onThirdSetting === empty) {
                        onThirdSetting = MetronomeAction(model, 5)
                        composer.updateRememberedValue(onThirdSetting)
                    }
                    val thirdSettingAction = onThirdSetting as () -> Any?
                    val presetValueChanged = composer.changedInstance(model)
                    var onPresetValue = composer.rememberedValue()
                    if (presetValueChanged || onPresetValue === empty) {
                        onPresetValue = MetronomeValueAction(model, 3)
                        composer.updateRememberedValue(onPresetValue)
                    }
                    val presetValueAction = onPresetValue as (Any?) -> Any?
                    val presetSecondChanged = composer.changedInstance(model)
                    var onPresetSecond = composer.rememberedValue()
                    if (presetSecondChanged || onPresetSecond === empty) {
                        onPresetSecond = MetronomeValueAction(model, 4)
                        composer.updateRememberedValue(onPresetSecond)
                    }
                    // The settings row receives three tap actions, the presets pair and two value
                    // callbacks, all keyed on the model instance.
                    MetronomeViews.settingsRow(
                        firstSettingAction, secondSettingAction, thirdSettingAction, presets, presetValueAction,
                        onPresetSecond as (Any?) -> Any?, settingsModifier, composer, 12585984
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val source = payload2 as () -> Any?
                val wrap = context as (Any?) -> Any?
                val modifier = first as RenderOptions
                val composer = second as Composer
                composer.startReplaceGroup(759876635)
                // The derived state is remembered without keys, so it is built once from the first
                // source lambda, and a different lambda passed on later runs is not used.
                var stateSlot = composer.rememberedValue()
                if (stateSlot === empty) {
                    stateSlot = StateFlowFactory.derivedState(source)
                    composer.updateRememberedValue(stateSlot)
                }
                val offsetState = stateSlot as ObservableState<Any?>
                // The animation is created once, starting at the offset the derived state holds on
                // the first run, with default spring settings and threshold.
                var animSlot = composer.rememberedValue()
                if (animSlot === empty) {
                    val startOffset = (offsetState.value as OffsetBox).packed
                    val start = OffsetBox(startOffset)
                    val spec = SpringDefaults.spec
                    val threshold = OffsetBox(SpringDefaults.threshold)
                    animSlot = Animated(start, spec, threshold, 8)
                    composer.updateRememberedValue(animSlot)
                }
                val animated = animSlot as Animated
                // The effect key is Unit, which never changes between runs. The effect block is
                // rebuilt in its remembered slot only when the animated instance changes.
                val effectKey = Unit
                val animChanged = composer.changedInstance(animated)
                var effect = composer.rememberedValue()
                if (animChanged || effect === empty) {
                    effect = EffectBlock(offsetState, animated, null, 21)
                    composer.updateRememberedValue(effect)
                }
                StateFlowFactory.launchedEffect(composer, effectKey, effect as Function2<*, *, *>)
                val animState = animated.state
                val stateChanged = composer.changed(animState)
                var reader = composer.rememberedValue()
                // The reader lambda is rebuilt when the animation's state object changes. wrap
                // receives it rather than a current value, so reading the offset is left to the
                // returned modifier.
                if (stateChanged || reader === empty) {
                    reader = StateLambda(animState, 6)
                    composer.updateRememberedValue(reader)
                }
                // wrap must return a RenderOptions, which becomes this branch's result.
                val result = wrap(reader as () -> Any?) as RenderOptions
                composer.endGroup(false)
                return result
            }
            6 -> {
                // Applies a font span over start until end in the spannable, using the style's
                // font attributes.
                val spannable = context as Spannable
                val spanContext = payload2 as SpanContext
                val style = first as SpanStyleValue
                val start = second as Int
                val end = third as Int
                val fontFamily = style.fontFamily
                val weight = style.fontWeight
                // A missing weight falls back to normal, a missing style to 0 and a missing
                // synthesis to 65535 before resolving.
                val resolvedWeight = if (weight == null) TextWeight.normal else weight
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val synthesis = style.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val owner = spanContext.host as TypefaceOwner
                val result = (owner.resolver as FontResolverImpl).resolve(
                    fontFamily, resolvedWeight, styleValue, synthesisValue
                )
                val typeface: Typeface
                // A result that is not an ImmutableTypeface is wrapped in a link pushed onto the
                // owner's typeface chain, so the owner keeps every such result, and the typeface
                // is read from that link.
                if (result !is ImmutableTypeface) {
                    val previous = owner.typefaceChain
                    val link = TypefaceLink(result, previous)
                    owner.typefaceChain = link
                    typeface = link.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at
                // either edge of the range does not take this font.
                spannable.setSpan(FontSpan(1, typeface), start, end, 33)
                return Unit
            }
            else -> {
                val callbacks = context as GestureCallbacks
                val key = payload2 as GestureKey
                val modifier = first as RenderOptions
                val composer = second as Composer
                composer.startReplaceGroup(-102778667)
                // The coroutine scope is remembered without keys and lasts as long as this group
                // stays in composition. The handler below uses it.
                var scopeSlot = composer.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = StateFlowFactory.coroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val scope = scopeSlot as kotlinx.coroutines.CoroutineScope
                var holderSlot = composer.rememberedValue()
                // The holder starts as null and is shared by the disposer and the pointer handler.
                if (holderSlot === empty) {
                    holderSlot = StateFlowFactory.mutableStateOf(null)
                    composer.updateRememberedValue(holderSlot)
                }
                val holder = holderSlot as ObservableState<Any?>
                // Wrapping callbacks in updated state lets the handler read the latest callbacks
                // without being rebuilt each time they change.
                val latestCallbacks = StateFlowFactory.rememberUpdatedState(callbacks, composer)
                val keyChanged = composer.changed(key)
                var disposer = composer.rememberedValue()
                // The dispose lambda is rebuilt when the key changes, so cleanup is tied to the
                // key the effect was registered with.
                if (keyChanged || disposer === empty) {
                    disposer = DisposeLambda(17, holder, key)
                    composer.updateRememberedValue(disposer)
                }
                StateFlowFactory.disposableEffect(key, disposer as (Any?) -> Any?, composer)
                // The handler is rebuilt when the scope instance, the key or the updated-state
                // object changes.
                val handlerChanged = composer.changedInstance(scope) or composer.changed(key) or
                    composer.changed(latestCallbacks)
                var handler = composer.rememberedValue()
                if (handlerChanged || handler === empty) {
                    handler = PointerHandler(scope, holder, key, latestCallbacks)
                    composer.updateRememberedValue(handler)
                }
                // The pointer input modifier is keyed on the gesture key and returned as this
                // branch's result.
                val result = Modifiers.pointerInput(root, key, handler as PointerInputEventHandler)
                composer.endGroup(false)
                return result
            }
        }
    }
}
