/*
 * Collects app-wide static helpers for a composer-driven UI: getters that pull shared objects out
 * of AppContainer2.instance, composable sections for a BPM picker, metronome controls, a side
 * panel and a styled text field, and plain utilities for binary search, Bundle building,
 * credential error mapping and paragraph painting. Each composable follows one call order: open a
 * restart group, fold the argument comparisons into dirty bit words, then either emit nodes or
 * skip to the group end, close the group and give the returned scope a block that can rerun the
 * call. Remembered objects are read with rememberedValue and are built only when it returns
 * EmptyMarker.EMPTY or when a compared input changed. Each start or create call on the composer is
 * matched by an end call in the same branch. The abstract members at the bottom are left to
 * subclasses and work on a future's waiter, listener and value entries.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.SystemClock
import android.text.Html
import android.util.Size
import android.util.SizeF
import android.view.View
import android.widget.TextView
import java.io.File
import java.io.Serializable

/** The roles that the container getters below name, as the app's classes hold them. */
typealias HomeViewModel = LibraryRepository
/**
 * Each alias is only a second name for the class on its right, so a value returned as ConfigStore
 * is a HandlerHolder and can be passed wherever either name is expected; renaming a class on the
 * right means updating the alias, not the getters.
 */
typealias ConfigStore = HandlerHolder
typealias ThemeStore = ThemeProvider
typealias AudioRouter = AudioFocusHelper
typealias QueryBuilder = com.ralvalor.stems.local_storage.StemzRoomDatabase
typealias SnackbarManager = PopupController
typealias PreferenceHolder = ListenerRegistry2
typealias ScopeHolder = ContainerLifecycleOwner
typealias TempManager = CacheManager

/**
 * Keeps every helper in its companion object, so JvmStatic and JvmField let callers reach them
 * statically without an instance. The class itself declares only abstract members that a concrete
 * subclass must supply, and nothing in this body calls them.
 */
abstract class ComposeHelpers2 : HelperContract {

    companion object {

        const val ZERO: Int = 0

        /**
         * Vectors of one to four components set to positive infinity, with matching negative ones
         * below; each is built once when the companion is first loaded, and every read returns
         * that same instance rather than a copy.
         */
        @JvmField
        val INFINITE_1 = FloatVector1(Float.POSITIVE_INFINITY)

        @JvmField
        val INFINITE_2 = FloatVector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val INFINITE_3 = FloatVector3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val INFINITE_4 = FloatVector4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val NEGATIVE_INFINITE_1 = FloatVector1(Float.NEGATIVE_INFINITY)

        @JvmField
        val NEGATIVE_INFINITE_2 = FloatVector2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val NEGATIVE_INFINITE_3 = FloatVector3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val NEGATIVE_INFINITE_4 = FloatVector4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        /**
         * Zero-length arrays shared by all callers; they have no elements to overwrite, so one
         * instance can serve wherever an empty array is needed without a new allocation.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        /**
         * Created once when the companion is first loaded and exposed as plain static fields; the
         * constructor arguments are passed as they stand, and every user reads the same object.
         */
        @JvmField
        val SHARED_DEFAULTS = SharedDefaults()

        @JvmField
        val SHARED_HANDLER = SharedHandler(14)

        @JvmField
        val SHARED_PROVIDER = SharedProvider(20)

        /**
         * Reads the homeViewModel entry of the shared container and casts it; the cast throws
         * instead of returning when the entry holds null or an unrelated type. The other get
         * methods in this object use the same pattern with their own container entries.
         */
        @JvmStatic
        fun getHomeViewModel(): HomeViewModel {
            return AppContainer2.instance.homeViewModel.value as HomeViewModel
        }

        @JvmStatic
        fun getConfigStore(): ConfigStore {
            return AppContainer2.instance.configStore.value as ConfigStore
        }

        @JvmStatic
        fun getSurveyState(): SurveyState {
            return AppContainer2.instance.surveyState.value as SurveyState
        }

        @JvmStatic
        fun getThemeStore(): ThemeStore {
            return AppContainer2.instance.themeStore.value as ThemeStore
        }

        @JvmStatic
        fun getUserSession(): UserSession {
            return AppContainer2.instance.userSession.value as UserSession
        }

        @JvmStatic
        fun getAudioRouter(): AudioRouter {
            return AppContainer2.instance.audioRouter.value as AudioRouter
        }

        /**
         * Puts text into view, first running it through TextFormatter when the action carries a
         * format. The format's style key, two arguments and limit are forwarded together with the
         * optional binding; without a format the input string is used as given. Views that are not
         * TextView instances receive nothing, and no error is raised for them.
         */
        @JvmStatic
        fun bindText(action: FormattedTextAction, binding: TextBinding?, view: View, text: String, raw: Boolean) {
            var content = text
            val format = action.format
            if (format != null) {
                val style = StyleRef(format.styleKey)
                val primary = format.primaryArg
                val secondary = format.secondaryArg
                val limit = format.limit
                content = TextFormatter.render(binding, content, style, primary, secondary, limit)
            }
            if (view is TextView) {
                // raw selects plain text; otherwise the string is parsed as HTML with flags 0, the
                // legacy mode of Html.fromHtml, and the styled result is set. The early return
                // keeps the plain setText below from overwriting it.
                if (!raw) {
                    val spanned = Html.fromHtml(content, 0)
                    view.setText(spanned)
                    return
                }
                view.setText(content)
            }
        }

        /**
         * Appends a CustomNodeElement built from the four arguments to the end of the modifier
         * chain; then keeps order, so the new element sits after everything already in modifier.
         */
        @JvmStatic
        fun applyNodeElement(modifier: RenderOptions, owner: NodeOwnerSpec, config: NodeConfig, callback: NodeCallbackSpec, enabled: Boolean): RenderOptions {
            return modifier.then(CustomNodeElement(owner, config, callback, enabled))
        }

        /**
         * Blends two shadow specs by fraction, handling color, offset and blur radius separately
         * and building the result from the three blends. The helpers take their arguments in
         * different orders: lerpColor and lerpOffset take fraction first, lerpFloat takes it last,
         * so the calls cannot be rearranged blindly.
         */
        @JvmStatic
        fun lerpShadow(start: BorderSpec, stop: BorderSpec, fraction: Float): BorderSpec {
            BorderSpec.NONE
            val color = ColorUtils.lerpColor(fraction, start.color, stop.color)
            val offset = ComposeUtils.lerpOffset(fraction, start.offset, stop.offset)
            val blurRadius = UiValues.lerpFloat(start.blurRadius, stop.blurRadius, fraction)
            return BorderSpec(blurRadius, color, offset)
        }

        /**
         * Reports where the caret is, in root coordinates, to the platform input service. Nothing
         * happens while the field lacks focus. The rectangle starts from the selection's larger
         * end, is mapped through offsetMap into the displayed text, and is measured in layoutState
         * before conversion.
         */
        @JvmStatic
        fun notifyFocusedRect(
            value: EditValue, delegate: TextDelegate, layoutState: LayoutState, coordinates: NodeCoordinates,
            session: InputSession, hasFocus: Boolean, offsetMap: OffsetMapper
        ) {
            if (hasFocus) {
                // TextRanges.max picks the larger end of the selection, so a backward selection
                // still reports the far end; offsetMap converts that index into one of the
                // displayed text.
                var offset = offsetMap.toTransformed(TextRanges.max(value.selection))
                val sample = TextMeasures.SAMPLE_TEXT
                val rect: FloatRect
                // Three cases pick the rectangle. An offset inside the text uses its own cursor
                // rect. An offset at or past the end uses the character before it: for the text
                // "abc" with the caret at 3, offset becomes 2. Only empty text with offset 0
                // reaches the last branch.
                if (offset < layoutState.result.input.text.length) {
                    rect = layoutState.cursorRect(offset)
                } else if (offset != 0) {
                    offset--
                    rect = layoutState.cursorRect(offset)
                } else {
                    // With no character to measure, a rectangle one unit wide is built at the
                    // origin, its height taken from the low 32 bits of the default size, read as
                    // an integer and converted to float.
                    val defaultSize = TextMeasures.defaultSize(delegate.style, delegate.density, delegate.fontResolver)
                    rect = FloatRect(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
                }
                val top = rect.top
                val left = rect.left
                // Two floats packed into one long, x in the high bits
                val rootPosition = coordinates.localToRoot((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                // The root position comes back packed the same way; the high half is read as x and
                // the low half as y, and they are packed again in the same order for the rect
                // helper.
                val x = Float.fromBits((rootPosition shr 32).toInt())
                val y = Float.fromBits((rootPosition and 0xffffffffL).toInt())
                val xBits = x.toRawBits().toLong()
                val packedPosition = (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                // Size is packed like the position, width in the high half and height in the low
                // half; a rect from left 10 to right 12 gives width 2.
                val width = rect.right - left
                val height = rect.bottom - top
                val focusedRect = Rects.fromOffsetSize(packedPosition, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
                // Only the session the service currently holds may report; an older session that
                // has since been replaced fails this equality check and its update is dropped.
                if ((session.service.currentSession.get() as InputSession?) == session) {
                    session.platform.notifyFocusedRect(focusedRect)
                }
            }
        }

        /**
         * Copies inputs, so later writes to the caller's array do not reach the stored holder, and
         * moves the caller's flag group up three bits to where rememberSavedInternal reads it.
         * Bits outside 0x1c00 after the shift are dropped and 0x180 is always set; for example
         * changed 0x200 becomes 0x1000, giving 0x1180.
         */
        @JvmStatic
        fun rememberSaved(inputs: Array<Any?>, saver: StateSaver, init: Function0<*>, composer: Composer, changed: Int): Any? {
            return rememberSavedInternal(inputs.copyOf(), saver, init, composer, 0x180 or ((changed shl 3) and 0x1c00), 0)
        }

        /**
         * Returns a value that can survive recreation through the save registry. On first
         * composition the holder slot is empty: the registry is asked for data saved under key,
         * saver.restore turns it back into a value, and init supplies one when nothing was saved
         * or restore gave null. The holder keeps saver, registry, key, value and inputs together.
         * Later runs reuse the holder's value while the inputs still match element by element, and
         * call init when they differ or the value is null.
         */
        @JvmStatic
        fun rememberSavedInternal(inputs: Array<Any?>, saver: StateSaver, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? {
            // The key is the composer's compound key hash written in base 36, so it follows the
            // call's position in the composition: hash 35 gives "z" and hash 36 gives "10".
            val key = composer.compoundKeyHash.toString(36)
            val registry = composer.consume(Locals.saveRegistry) as SaveRegistry?
            var holder = composer.rememberedValue()
            var value: Any? = null
            val empty = EmptyMarker.EMPTY
            if (holder === empty) {
                val saved: Any? = registry?.consumeRestored(key)
                val restored: Any? = if (saved != null) saver.restore(saved) else null
                // A restored null and a missing saved entry are treated alike, so a saver cannot
                // restore null as a real value; init runs instead.
                val initial = if (restored == null) init.invoke() else restored
                val created = SaveHolder(saver, registry, key, initial, inputs)
                composer.updateRememberedValue(created)
                holder = created
            }
            val saveHolder = holder as SaveHolder
            // contentEquals compares element by element, so a fresh array with equal contents
            // still counts as unchanged. A mismatch does not replace the holder; init supplies a
            // new value that is then passed into the update below.
            if (inputs.contentEquals(saveHolder.inputs)) {
                value = saveHolder.value
            }
            if (value == null) {
                value = init.invoke()
            }
            // The outer or does not short-circuit, so every comparison call runs in every
            // composition and the number and order of calls on composer never depend on earlier
            // results; only the saver check is guarded by &&. That check runs when the 0x70 group,
            // xor 0x30, exceeds 32, and a 0x30 group equal to 32 counts as changed with no call at
            // all.
            val anyChanged = composer.changedInstance(saveHolder) or
                    ((((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(saver)) || (changed and 0x30) == 32) or
                    composer.changedInstance(registry) or composer.changed(key) or composer.changedInstance(value) or
                    composer.changedInstance(inputs)
            var effect = composer.rememberedValue()
            val result: Any?
            if (!anyChanged && effect !== empty) {
                result = value
            } else {
                result = value
                val update = SaveHolderUpdate(saveHolder, saver, registry, key, result, inputs)
                composer.updateRememberedValue(update)
                effect = update
            }
            // The effect, kept or new, is handed to sideEffect on every composition, not only when
            // it was rebuilt.
            StateFlowFactory.sideEffect(effect as Function0<*>, composer)
            return result
        }

        /**
         * Uses the automatic saver and the fixed flags 3456, which is 0xD80. In
         * rememberSavedInternal, 0xD80 and 0x70 is 0, xor 0x30 gives 48, which exceeds 32, so the
         * saver instance is compared; 0xD80 and 0x30 is 0, so the shortcut to changed is not
         * taken.
         */
        @JvmStatic
        fun rememberSavedDefault(inputs: Array<Any?>, init: Function0<*>, composer: Composer): Any? {
            return rememberSavedInternal(inputs.copyOf(), EventCountUtility.AUTO_SAVER, init, composer, 3456, 0)
        }

        /**
         * Averages the item sizes of a layout snapshot and adds its spacing once. An empty item
         * list returns 0 before any division, so the spacing is not added in that case.
         */
        @JvmStatic
        fun averageItemSize(snapshot: LayoutSnapshot): Int {
            val items = snapshot.items
            val empty = items.isEmpty()
            var index = 0
            if (empty) {
                return 0
            }
            val size = items.size
            var total = 0
            while (index < size) {
                total += (items[index] as LayoutItem).size
                index++
            }
            // Integer division truncates: sizes 10 and 11 sum to 21, 21 / 2 is 10, and with
            // spacing 4 the result is 14. The running total is an Int, like the sizes.
            return total / items.size + snapshot.spacing
        }

        /**
         * Returns the app's files directory, giving a null result one more chance: the calling
         * thread sleeps 100 ms and asks again. A second null is passed to DebugLog.illegalState,
         * and if that call returns, null comes back to the caller, who must handle it.
         */
        @JvmStatic
        fun getFilesDirRetrying(context: Context): File? {
            val filesDir = context.filesDir
            if (filesDir == null) {
                SystemClock.sleep(100L)
                val retried = context.filesDir
                if (retried != null) {
                    return retried
                }
                DebugLog.illegalState("getFilesDir returned null twice.")
                return null
            }
            return filesDir
        }

        /**
         * Each call builds a new AnimatedFloat starting at value with the float converter; the
         * caller must keep the returned object to keep animating the same value.
         */
        @JvmStatic
        fun floatAnimation(value: Float): AnimatedFloat {
            return AnimatedFloat(value, VectorConverters.FLOAT, 0.01f, 8)
        }

        /**
         * Draws the BPM section: a column holding a centered title and the BPM picker. bpmProvider
         * and stepProvider are read during composition, so each run shows their current values;
         * range and the two change handlers go to the picker. The handlers are wrapped in
         * remembered callbacks that keep their identity until the handler they wrap changes.
         */
        @JvmStatic
        fun bpmSection(
            titleAction: Function0<*>, stepProvider: Function0<*>, bpmProvider: Function0<*>, range: Pair<*, *>?,
            onBpmChange: Function1<*, *>, onStepChange: Function1<*, *>, modifier: RenderOptions, composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-501001980)
            // Each comparison adds one flag per argument: the higher value (4, 32, 256 and so on)
            // when the argument differs from the last composition, the lower one (2, 16, 128) when
            // it matches. The caller's changed bits are kept as they are.
            val dirty = changed or (if (composer.changedInstance(titleAction)) 4 else 2) or
                    (if (composer.changedInstance(stepProvider)) 32 else 16) or
                    (if (composer.changedInstance(bpmProvider)) 256 else 128) or
                    (if (composer.changed(range)) 16384 else 8192) or
                    (if (composer.changedInstance(onBpmChange)) 131072 else 65536) or
                    (if (composer.changedInstance(onStepChange)) 1048576 else 524288)
            // The second argument is true unless the masked bits equal 0x492492, that is every
            // group's lower flag set and bit 0 clear. A changed argument adds its higher flag
            // instead, so unless the caller's bits already carry the lower one, the masked value
            // differs and the condition is true.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val columnPolicy = LayoutMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierChain.materialize(composer, modifier)
                // On first composition the composer is inserting and creates a layout node; later
                // runs reuse the node created before. The setters that follow apply measure
                // policy, composition locals and key hash before the modifier, and end(true) at
                // the end of the body closes the node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                NodeUpdater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdater.prepareNode(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                val title = UiResources.string(com.ralvalor.stems.R.string.time_pitch__bpm_title, composer)
                val fontSize = TextUnits.sp(21)
                val weight = TextWeight.PRIMARY
                val color = (composer.consume(Locals.colors) as AppColors).content
                val alignment = Alignments.CENTER_HORIZONTALLY
                Texts.text(title, PaddingModifiers.paddingSymmetric(Sizing.wrapAligned(AlignmentWrap(alignment), 3), 0.0f, 6.0f, 1), color, fontSize, weight,
                        0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261032)
                // Both providers are invoked here, inside composition, and cast; a provider
                // returning something other than a number makes the cast throw.
                val bpm = (bpmProvider.invoke() as Number).toFloat()
                val step = (stepProvider.invoke() as Number).toInt()
                val pickerModifier = PaddingModifiers.paddingEach(RenderOptions.EMPTY, 0.0f, 30.0f, 0.0f, 0.0f, 13)
                val titleBlock = ComposableLambdas.remember(1463916314, TitleContent(1, titleAction), composer)
                // The BPM callback is rebuilt only when onBpmChange compared as changed, seen as
                // 131072 in the 0x70000 group, or when nothing is stored yet; otherwise the same
                // callback object is kept across compositions.
                val bpmChanged = (dirty and 0x70000) == 131072
                var bpmCallback = composer.rememberedValue()
                val empty = EmptyMarker.EMPTY
                if (bpmChanged || bpmCallback === empty) {
                    bpmCallback = IndexedCallback(onBpmChange, 10)
                    composer.updateRememberedValue(bpmCallback)
                }
                val bpmHandler = bpmCallback as Function1<*, *>
                // Same rule for the step callback, using the 0x380000 group, whose changed value
                // is 1048576.
                val stepChanged = (dirty and 0x380000) == 1048576
                var stepCallback = composer.rememberedValue()
                if (stepChanged || stepCallback === empty) {
                    stepCallback = IndexedCallback(onStepChange, 11)
                    composer.updateRememberedValue(stepCallback)
                }
                // The picker's flags join a fixed part with range's group shifted down three bits:
                // a changed range (16384, 0x4000) becomes 0x800 and an unchanged one (8192,
                // 0x2000) becomes 0x400, both inside the 0x1c00 mask.
                TimePitchWidgets.bpmPicker(bpm, 0.5f, step, range, pickerModifier, titleBlock, bpmHandler, stepCallback as Function1<*, *>, composer,
                        0x36030 or ((dirty shr 3) and 0x1c00), 0)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when no scope needs a restart block; otherwise the
            // block keeps the original arguments and the caller's changed bits, not the computed
            // dirty word.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRenderer(titleAction, stepProvider, bpmProvider, range, onBpmChange, onStepChange, modifier, changed)
            }
        }

        /**
         * Shows the panel as a visibility sheet whose visible flag and contents come from a panel
         * model. In inspection mode a preview model is used and no view model is looked up;
         * otherwise a PanelViewModel is obtained from the current view model store owner through a
         * remembered initializer and factory.
         */
        @JvmStatic
        fun panelScreen(modifier: RenderOptions, composer: Composer, changed: Int) {
            var currentModifier = modifier
            composer.startRestartGroup(-321459927)
            // No argument is compared here; 6 fills the first flag group. With changed 0 the dirty
            // word is 6, dirty and 3 is 2 and the condition is false; only a caller setting bit 0
            // makes it true, for example changed 1 gives 7, and 7 and 3 is 3.
            val dirty = changed or 6
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                composer.startReplaceGroup(1010919507)
                // Both branches close the replace group opened above before the model is used, so
                // the group stays balanced whichever model results.
                val isPreview = composer.consume(Locals.inspectionMode) as Boolean
                val empty = EmptyMarker.EMPTY
                val model: PanelModel
                if (isPreview) {
                    model = PreviewPanelModel(20)
                    composer.end(false)
                } else {
                    // The initializer is stored in the first composition and reused afterwards; it
                    // and the remembered key feed the factory that view model creation uses.
                    val scopeHandle = ViewModelFactory.rememberKey(831084042, composer)
                    var initializer = composer.rememberedValue()
                    if (initializer === empty) {
                        initializer = IndexedInitializer(19)
                        composer.updateRememberedValue(initializer)
                    }
                    val factory = ViewModelFactory.remember(PanelViewModel::class.java, scopeHandle, initializer as Function1<*, *>, composer, false)
                    val owner = ViewModelFactory.currentOwner(composer)
                    // Without an owner no view model can be created. The message goes to
                    // DebugLog.illegalState, and if that returns, both open groups are closed
                    // before the early return so the composer's nesting stays matched; no restart
                    // block is set on this path.
                    if (owner == null) {
                        DebugLog.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        composer.end(false)
                        composer.endRestartGroup()
                        return
                    }
                    val extras = CreationExtras.of(owner)
                    model = AppUtils2.createViewModel(ViewModelParams.of(PanelViewModel::class.java), owner, null, factory, extras, composer) as PanelViewModel
                    composer.end(false)
                }
                // content and the visible flag are read on every run; visible comes from the
                // model's observable state and is cast to Boolean.
                val content = model.contentState()
                val visible = (model.isVisible() as ObservableState<Any?>).getValue() as Boolean
                // The dismiss callback holds the model, so it is rebuilt whenever a different
                // model instance arrives.
                val modelChanged = composer.changedInstance(model)
                var dismiss = composer.rememberedValue()
                if (modelChanged || dismiss === empty) {
                    dismiss = PanelDismiss(model, 0)
                    composer.updateRememberedValue(dismiss)
                }
                TimePitchWidgets.visibilitySheet(visible, dismiss as Function0<*>,
                        ComposableLambdas.remember(1037244115, PanelContent(4, content, model), composer), composer, 3456)
                // The body never reads modifier. After a full run the restart block receives
                // RenderOptions.EMPTY; after a skipped run it receives the modifier as passed.
                currentModifier = RenderOptions.EMPTY
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(currentModifier, changed, 14)
            }
        }

        /**
         * Text field with resolved defaults: defaults carries one bit per parameter the caller
         * left out, and those parameters get their default values here. The resolved values go
         * into a remembered content lambda placed under a selection-color local. Text color falls
         * back to the field colors when the style leaves it unspecified, choosing disabled,
         * focused or unfocused in that order.
         */
        @JvmStatic
        fun styledTextField(
            value: String, onValueChange: Function1<*, *>, modifier: RenderOptions, enabled: Boolean, textStyle: TextStyleValue,
            label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?, trailing: ((Composer, Int) -> Any?)?,
            keyboard: KeyboardSpec, actions: ActionsSpec, transform: VisualTransform, singleLine: Boolean, maxLines: Int, minLines: Int,
            shape: FieldShape, colors: FieldColors, composer: Composer, changed: Int, defaults: Int
        ) {
            composer.startRestartGroup(1901501544)
            var dirty: Int
            // A parameter is compared only when the caller's matching group is zero, meaning the
            // caller gave no verdict for it; otherwise the caller's bits are kept. For value,
            // changed and 6 equal to 0 leads to 4 when it differs and 2 when it matches.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // A defaulted enabled gets 0xc00, both flags of its group, which passes the skip check
            // just as an unchanged argument does, and no comparison is made.
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 2048 else 1024)
            }
            // The 0x6000 group is marked without any comparison; textStyle is compared only when
            // the caller gave no verdict and did not leave it out through the 0x20 default bit.
            var dirty2 = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if ((defaults and 0x20) == 0 && composer.changed(textStyle)) 131072 else 65536)
            }
            // Label and placeholder keep the passed values for now; a set default bit fills their
            // group as unchanged here, and the value is replaced by null later only when defaults
            // are computed.
            val labelDefault = defaults and 0x40
            val unchangedTransform = 524288
            var currentLabel: ((Composer, Int) -> Any?)?
            if (labelDefault != 0) {
                dirty2 = dirty2 or 0x180000
                currentLabel = label
            } else {
                currentLabel = label
                if ((changed and 0x180000) == 0) {
                    dirty2 = dirty2 or (if (composer.changedInstance(label)) 1048576 else 524288)
                }
            }
            val placeholderDefault = defaults and 0x80
            var currentPlaceholder: ((Composer, Int) -> Any?)?
            if (placeholderDefault != 0) {
                dirty2 = dirty2 or 0xc00000
                currentPlaceholder = placeholder
            } else {
                currentPlaceholder = placeholder
                if ((changed and 0xc00000) == 0) {
                    dirty2 = dirty2 or (if (composer.changedInstance(placeholder)) 8388608 else 4194304)
                }
            }
            // Trailing starts again from dirty2: when defaulted, dirty3 is dirty2 with 0x36000000;
            // otherwise dirty2 with 0x6000000 plus the trailing comparison when the caller gave
            // none.
            var dirty3 = dirty2 or 0x6000000
            val trailingDefault = defaults and 0x200
            if (trailingDefault != 0) {
                dirty3 = dirty2 or 0x36000000
            } else if ((0x30000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.changedInstance(trailing)) 536870912 else 268435456)
            }
            // Only the transform comparison is computed for this word; 1048576 is its changed flag
            // and 524288 its unchanged flag, ORed with a fixed pattern.
            val dirtyExtra = (if (composer.changed(transform)) 1048576 else unchangedTransform) or 0x32c36db6
            // Shape and colors are compared unless defaulted. With both unchanged the word is 6 +
            // 16 + 128, and masked by 0x93 it gives 146, which counts as unchanged below; a
            // changed shape gives 6 + 32 + 128, masked 130, and forces the body to run.
            val dirtyTail = 6 or (if ((defaults and 0x200000) == 0 && composer.changed(shape)) 32 else 16) or
                    (if ((defaults and 0x400000) == 0 && composer.changed(colors)) 256 else 128)
            var isEnabled = enabled
            var lines = maxLines
            var minLineCount = minLines
            val style: TextStyleValue
            val keyboardSpec: KeyboardSpec
            var trailingSlot: ((Composer, Int) -> Any?)?
            val fieldShape: FieldShape
            val fieldColors: FieldColors
            // The second argument is true when any of the three words differs from its
            // all-unchanged pattern; bit 0 of dirty3 is passed separately.
            if (composer.shouldExecute(dirty3 and 1, (dirty3 and 0x12492493) != 306783378 || (dirtyExtra and 0x12492493) != 306783378 || (dirtyTail and 0x93) != 146)) {
                composer.startDefaults()
                // When the caller's bit 0 is set and the defaults are still valid, defaults are
                // not recomputed and the passed arguments are used as they are. Otherwise every
                // defaulted parameter is filled in below.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    style = textStyle
                    trailingSlot = trailing
                    keyboardSpec = keyboard
                    fieldShape = shape
                    fieldColors = colors
                } else {
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 0x20) != 0) {
                        style = composer.consume(Locals.textStyle) as TextStyleValue
                    } else {
                        style = textStyle
                    }
                    // trailingSlot stays null unless a trailing lambda was really passed, which
                    // trailingDefault being zero shows.
                    trailingSlot = null
                    if (labelDefault != 0) {
                        currentLabel = null
                    }
                    if (placeholderDefault != 0) {
                        currentPlaceholder = null
                    }
                    if (trailingDefault == 0) {
                        trailingSlot = trailing
                    }
                    // In this branch keyboardSpec is always KeyboardDefaults.DEFAULT, and the line
                    // limit comes only from singleLine: 1 for a single line, Int.MAX_VALUE
                    // otherwise, whatever maxLines held. minLineCount becomes 1 on both paths of
                    // the colors check.
                    keyboardSpec = KeyboardDefaults.DEFAULT
                    if (singleLine) {
                        lines = 1
                    } else {
                        lines = Int.MAX_VALUE
                    }
                    // Shape and colors fall back to theme-resolved values only when their default
                    // bits, 0x200000 and 0x400000, are set.
                    if ((defaults and 0x200000) != 0) {
                        fieldShape = ShapeTokens.resolve(FieldTokens.SHAPE, composer)
                    } else {
                        fieldShape = shape
                    }
                    if ((defaults and 0x400000) != 0) {
                        fieldColors = Alignments.fieldColors(6, composer)
                        minLineCount = 1
                    } else {
                        minLineCount = 1
                        fieldColors = colors
                    }
                }
                composer.endDefaults()
                composer.startReplaceGroup(1310051731)
                // The interaction tracker lives in its own replace group and is created once, so
                // the focus lookup below and the content lambda receive the same tracker.
                var tracker = composer.rememberedValue()
                if (tracker === EmptyMarker.EMPTY) {
                    tracker = InteractionTracker()
                    composer.updateRememberedValue(tracker)
                }
                val interactions = tracker as InteractionTracker
                composer.end(false)
                composer.startReplaceGroup(1981927842)
                var textColor = style.color()
                // 16L is the unspecified color
                if (textColor == 16L) {
                    // focusedState is read only when the style has no color, and it sits inside a
                    // replace group, which separates runs that read it from runs that do not.
                    val focused = InteractionStates.focusedState(interactions, composer, 0).getValue() as Boolean
                    if (!isEnabled) {
                        textColor = fieldColors.disabledText
                    } else if (focused) {
                        textColor = fieldColors.focusedText
                    } else {
                        textColor = fieldColors.unfocusedText
                    }
                }
                composer.end(false)
                val mergedStyle = style.merge(TextStyleValue(textColor, 0L, null, 0L, 0, 0L, 16777214))
                // The field colors' selection colors are provided as a local around the content
                // lambda, which is remembered under a fixed key and receives every resolved value.
                Locals.provide(Locals.selection.provides(fieldColors.selectionColors),
                        ComposableLambdas.remember(1874034984,
                        TextFieldContent(modifier, currentLabel, fieldColors, value, onValueChange, isEnabled, mergedStyle, actions, transform, singleLine,
                        lines, minLineCount, keyboardSpec, interactions, currentPlaceholder, trailingSlot, fieldShape), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
                trailingSlot = trailing
                keyboardSpec = keyboard
                fieldShape = shape
                fieldColors = colors
                style = textStyle
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets resolved values such as isEnabled, style, lines and
                // minLineCount together with the original changed and defaults bits, while a
                // skipped run passes back the arguments unchanged.
                scope.block = ModifierRestart(52, changed, defaults, value, onValueChange, modifier, isEnabled, style, currentLabel, currentPlaceholder, trailingSlot,
                        keyboardSpec, actions, transform, singleLine, lines, minLineCount, fieldShape, fieldColors)
            }
        }

        /**
         * Lays out the parts of a text field as separate child nodes, each tagged through
         * Modifiers.layoutId with its own name: Leading, Trailing, Prefix, Suffix, Hint,
         * TextField, Label or Supporting. container is rendered first, then each optional slot; an
         * absent slot still opens and closes an empty replace group with its own key. Horizontal
         * padding is shared out between icons, prefix, suffix and text.
         */
        @JvmStatic
        fun fieldLayout(
            textField: (Composer, Int) -> Any?, hint: HintSlot?, labelSlot: ((Composer, Int) -> Any?)?,
            leading: ((Composer, Int) -> Any?)?, trailing: ((Composer, Int) -> Any?)?, prefix: ((Composer, Int) -> Any?)?,
            suffix: ((Composer, Int) -> Any?)?, singleLine: Boolean, input: FieldInput, labelProgress: LabelProgress,
            onLabelMeasured: Function1<*, *>, container: ComposableBlock, supporting: ((Composer, Int) -> Any?)?, padding: PaddingSet,
            composer: Composer, changed: Int, changed1: Int
        ) {
            val center = Alignments.CENTER
            val topStart = Alignments.TOP_START
            composer.startRestartGroup(753699262)
            // root is always the empty modifier; it is still compared in the first group and is
            // the base of every child modifier.
            val root = RenderOptions.EMPTY
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(root)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(textField)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(hint)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(labelSlot)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(leading)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailing)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(prefix)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(suffix)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(singleLine)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(input)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                // For labelProgress the caller's bit 8 picks the comparison: clear means equality
                // through changed, set means identity through changedInstance.
                dirty1 = changed1 or (if (if ((changed1 and 8) == 0) composer.changed(labelProgress) else composer.changedInstance(labelProgress)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onLabelMeasured)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(container)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(supporting)) 2048 else 1024)
            }
            // dirtyLast adds padding in the 0x6000 group; with dirty it decides whether the body
            // runs, masking the second word with 0x2493 against 9362 in the same way as the first.
            val dirtyLast = if ((changed1 and 0x6000) == 0) dirty1 or (if (composer.changed(padding)) 16384 else 8192) else dirty1
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyLast and 0x2493) != 9362)) {
                val iconPadding = FieldDimens.iconPadding(composer)
                val progressBits = dirtyLast and 0xe
                // The measure policy is rebuilt when padding, onLabelMeasured, singleLine or input
                // compared as changed, when labelProgress did (by flag or, with bit 8 set, by a
                // fresh identity check), or when the icon padding float differs from last time.
                // The outer or keeps changedFloat running on every composition.
                val policyChanged = ((dirtyLast and 0xe000) == 16384) or (((dirtyLast and 0x70) == 32) or ((dirty and 0xe000000) == 67108864) or
                        ((dirty and 0x70000000) == 536870912) or (progressBits == 4 || (dirtyLast and 8) != 0 && composer.changed(labelProgress))) or
                        composer.changedFloat(iconPadding)
                var policy = composer.rememberedValue()
                val empty = EmptyMarker.EMPTY
                if (policyChanged || policy === empty) {
                    val created = FieldMeasurePolicy(onLabelMeasured, singleLine, input, labelProgress, padding, iconPadding)
                    composer.updateRememberedValue(created)
                    policy = created
                }
                val measurePolicy = policy as FieldMeasurePolicy
                val density = composer.consume(Locals.density) as ScreenDensity
                val keyHash = NodeUpdater.currentKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierChain.materialize(composer, root)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, measurePolicy, setPolicy)
                val setLocals = NodeSetters.setLocalMap
                NodeUpdater.set(composer, localMap, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                // Its flags come from dirtyLast shifted down six bits: a changed container (256)
                // becomes 4, an unchanged one (128) becomes 2.
                container.render(composer, (dirtyLast shr 6) and 0xe)
                val slotModifier = IconSlotModifier.INSTANCE
                // A leading icon goes into a centered box tagged "Leading" with the icon slot
                // modifier; its lambda receives leading's group from dirty shifted down 12 bits,
                // so 16384 becomes 4 and 8192 becomes 2.
                if (leading != null) {
                    composer.startReplaceGroup(2145628269)
                    val leadingModifier = Modifiers.layoutId(root, "Leading").then(slotModifier)
                    val boxPolicy = LayoutMeasurePolicy.box(center, false)
                    val boxKeyHash = NodeUpdater.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierChain.materialize(composer, leadingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdater.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    leading(composer, (dirty shr 12) and 0xe)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2145874285)
                    composer.end(false)
                }
                if (trailing != null) {
                    composer.startReplaceGroup(2145917003)
                    val trailingModifier = Modifiers.layoutId(root, "Trailing").then(slotModifier)
                    val boxPolicy = LayoutMeasurePolicy.box(center, false)
                    val boxKeyHash = NodeUpdater.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierChain.materialize(composer, trailingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdater.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    // Trailing uses the next group: dirty shifted down 15 bits turns 131072 into 4
                    // and 65536 into 2.
                    trailing(composer, (dirty shr 15) and 0xe)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2146164941)
                    composer.end(false)
                }
                // Start and end padding are read from padding with density; an icon on a side
                // takes iconPadding out of that side, floored at zero. With start 16 and icon
                // padding 12 the start becomes 4; with start 8 it would be -4 and is clamped to 0.
                var startPadding = Paddings.startOf(padding, density)
                var endPadding = Paddings.endOf(padding, density)
                if (leading != null) {
                    startPadding -= iconPadding
                    if (startPadding < 0.0f) {
                        startPadding = 0.0f
                    }
                }
                if (trailing != null) {
                    endPadding -= iconPadding
                    if (endPadding < 0.0f) {
                        endPadding = 0.0f
                    }
                }
                if (prefix != null) {
                    composer.startReplaceGroup(2146868920)
                    // The prefix box is at least 24 tall, wraps its content height, and carries
                    // the start padding on its start side with a gap of 2 toward the text; its
                    // lambda receives dirty shifted down 18 bits, turning 1048576 into 4.
                    val prefixModifier = PaddingModifiers.paddingEach(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(Modifiers.layoutId(root, "Prefix"), 24.0f, Float.NaN), null, 3),
                            startPadding, 0.0f, 2.0f, 0.0f, 10)
                    val boxPolicy = LayoutMeasurePolicy.box(topStart, false)
                    val boxKeyHash = NodeUpdater.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierChain.materialize(composer, prefixModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdater.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    prefix(composer, (dirty shr 18) and 0xe)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2147196621)
                    composer.end(false)
                }
                if (suffix != null) {
                    composer.startReplaceGroup(2147239866)
                    // The suffix mirrors the prefix: a gap of 2 on its start side and the end
                    // padding on its end side; dirty shifted down 21 bits turns 8388608 into 4.
                    val suffixModifier = PaddingModifiers.paddingEach(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(Modifiers.layoutId(root, "Suffix"), 24.0f, Float.NaN), null, 3),
                            2.0f, 0.0f, endPadding, 0.0f, 10)
                    val boxPolicy = LayoutMeasurePolicy.box(topStart, false)
                    val boxKeyHash = NodeUpdater.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalMap()
                    val boxModifier = ModifierChain.materialize(composer, suffixModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdater.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    suffix(composer, (dirty shr 21) and 0xe)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2147401651)
                    composer.end(false)
                }
                // Text and hint take the start padding only when no prefix carries it and the end
                // padding only when no suffix does, so each side's padding appears once.
                val textModifier = PaddingModifiers.paddingEach(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(root, 24.0f, Float.NaN), null, 3),
                        if (prefix == null) startPadding else 0.0f, 0.0f, if (suffix == null) endPadding else 0.0f, 0.0f, 10)
                if (hint != null) {
                    composer.startReplaceGroup(-2147031666)
                    // The hint gets its own id on top of the text modifier; its flags are dirty
                    // shifted down 3 bits and masked with 0x70, so hint's changed value 256
                    // becomes 32.
                    hint.render(Modifiers.layoutId(root, "Hint").then(textModifier), composer, (dirty shr 3) and 0x70)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2146940371)
                    composer.end(false)
                }
                val fieldModifier = Modifiers.layoutId(root, "TextField").then(textModifier)
                val fieldPolicy = LayoutMeasurePolicy.box(topStart, true)
                val fieldKeyHash = NodeUpdater.currentKeyHash(composer)
                val fieldLocals = composer.currentLocalMap()
                val fieldMaterialized = ModifierChain.materialize(composer, fieldModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, fieldPolicy, setPolicy)
                NodeUpdater.set(composer, fieldLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != fieldKeyHash) {
                    NodeUpdater.updateKeyHash(fieldKeyHash, composer, fieldKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, fieldMaterialized, setModifier)
                // The text field node is always emitted; its lambda receives textField's group
                // shifted down 3 bits, so 32 becomes 4.
                textField(composer, (dirty shr 3) and 0xe)
                composer.end(true)
                if (labelSlot != null) {
                    composer.startReplaceGroup(-2146287790)
                    // The progress supplier is rebuilt when labelProgress compared as changed
                    // (progressBits equal to 4), or when bit 8 asks for an identity check and that
                    // check reports a new instance; otherwise the stored supplier is reused.
                    val progressChanged = !(progressBits != 4 && ((dirtyLast and 8) == 0 || !composer.changedInstance(labelProgress)))
                    var progressSupplier = composer.rememberedValue()
                    if (progressChanged || progressSupplier === empty) {
                        progressSupplier = IndexedSupplier(18, labelProgress)
                        composer.updateRememberedValue(progressSupplier)
                    }
                    val supplier = progressSupplier as Function0<*>
                    // The supplier, not a progress value, is handed to the layout step around the
                    // label box; the label lambda gets dirty shifted down 9 bits, turning 2048
                    // into 4.
                    val labelModifier = Modifiers.layoutId(SizeModifiers.wrapContentHeight(LayoutModifiers.withLayout(root, IndexedContent(11, supplier)), null, 3), "Label").then(root)
                    val labelPolicy = LayoutMeasurePolicy.box(topStart, false)
                    val labelKeyHash = NodeUpdater.currentKeyHash(composer)
                    val labelLocals = composer.currentLocalMap()
                    val labelMaterialized = ModifierChain.materialize(composer, labelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, labelPolicy, setPolicy)
                    NodeUpdater.set(composer, labelLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                        NodeUpdater.updateKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, labelMaterialized, setModifier)
                    labelSlot(composer, (dirty shr 9) and 0xe)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2145892819)
                    composer.end(false)
                }
                if (supporting != null) {
                    composer.startReplaceGroup(-2145844304)
                    // Supporting text sits in a box at least 16 tall with 16 on each side and 4
                    // above; it reads supporting's group from dirtyLast shifted down 9 bits, 2048
                    // becoming 4.
                    val supportingModifier = PaddingModifiers.padding(SizeModifiers.wrapContentHeight(SizeModifiers.heightIn(Modifiers.layoutId(root, "Supporting"), 16.0f, Float.NaN), null, 3),
                            Insets(16.0f, 4.0f, 16.0f, 0.0f))
                    val supportingPolicy = LayoutMeasurePolicy.box(topStart, false)
                    val supportingKeyHash = NodeUpdater.currentKeyHash(composer)
                    val supportingLocals = composer.currentLocalMap()
                    val supportingMaterialized = ModifierChain.materialize(composer, supportingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, supportingPolicy, setPolicy)
                    NodeUpdater.set(composer, supportingLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != supportingKeyHash) {
                        NodeUpdater.updateKeyHash(supportingKeyHash, composer, supportingKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, supportingMaterialized, setModifier)
                    supporting(composer, (dirtyLast shr 9) and 0xe)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2145508915)
                    composer.end(false)
                }
                // Closes the outer field node opened before the container was rendered.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures every slot argument and both caller changed words.
                scope.block = ModifierRestart(53, changed, changed1, textField, hint, labelSlot, leading, trailing, prefix, suffix, singleLine, input, labelProgress,
                        onLabelMeasured, container, supporting, padding)
            }
        }

        /**
         * Draws one subdivision choice as a rounded button with a thin translucent border. Its
         * color animates between the full content color, when both selected and enabled, and that
         * color at 10 percent alpha otherwise. A click calls onSelect through a remembered
         * callback that also holds subdivision.
         */
        @JvmStatic
        fun subdivisionButton(enabled: Boolean, selected: Boolean, subdivision: MetronomeDivision, onSelect: Function1<*, *>, modifier: RenderOptions, composer: Composer, changed: Int) {
            composer.startRestartGroup(1704808943)
            val dirty = changed or (if (composer.changedBoolean(enabled)) 4 else 2) or (if (composer.changedBoolean(selected)) 32 else 16) or
                    (if (composer.changedInstance(onSelect)) 2048 else 1024) or (if (composer.changed(modifier)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val color: Long
                if (selected && enabled) {
                    composer.startReplaceGroup(-24749896)
                    color = (composer.consume(Locals.colors) as AppColors).content
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-24684827)
                    color = ColorUtils.withAlpha((composer.consume(Locals.colors) as AppColors).content, 0.1f)
                    composer.end(false)
                }
                val animated = StateFlowFactory.animateColor(color, null, composer, 14)
                val shape = Shapes.rounded(10.0f)
                val colorsLocal = Locals.colors
                val borderColor = ColorUtils.withAlpha((composer.consume(colorsLocal) as AppColors).content, 0.1f)
                val border = StrokeSpec(1.0f, SolidBrush(borderColor))
                val defaultPadding = ButtonStyles.CONTENT_PADDING
                val buttonColors = ButtonStyles.colors(ColorUtils.withAlpha((composer.consume(colorsLocal) as AppColors).content, 0.1f),
                        (animated.getValue() as Long), 0L, (animated.getValue() as Long), composer, 4)
                val noPadding = Insets(0.0f, 0.0f, 0.0f, 0.0f)
                // The click callback is rebuilt only when onSelect compared as changed, read as
                // 2048 in the 0x1c00 group, or when none is stored yet.
                val selectChanged = (dirty and 0x1c00) == 2048
                var onClick = composer.rememberedValue()
                if (selectChanged || onClick === EmptyMarker.EMPTY) {
                    onClick = PairedCallback(9, onSelect, subdivision)
                    composer.updateRememberedValue(onClick)
                }
                // The button's flags move modifier's group down 9 bits into 0x70, so 16384 becomes
                // 32, and enabled's group up 6 bits into 0x380, so 4 becomes 256, then add a fixed
                // part.
                Widgets.button(onClick as Function0<*>, modifier, enabled, shape, buttonColors, null, border, noPadding,
                        ComposableLambdas.remember(1344289247, IndexedContent(7, subdivision), composer), composer,
                        ((dirty shr 9) and 0x70) or 0x30c00000 or ((dirty shl 6) and 0x380), 288)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(37, changed, 0, enabled, selected, subdivision, onSelect, modifier)
            }
        }

        /**
         * Titles a column and lays out three subdivision buttons in a row for HALF, QUARTER and
         * EIGHTH. The title color animates with enabledProvider; each button asks enabledProvider
         * and isSelected again for its own subdivision during composition, and each has its own
         * remembered callback built from onSelect.
         */
        @JvmStatic
        fun subdivisionSection(
            enabledProvider: Function0<*>, isSelected: Function1<MetronomeDivision, *>, onSelect: Function1<*, *>, modifier: RenderOptions,
            composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(315762472)
            val dirty = changed or (if (composer.changedInstance(enabledProvider)) 4 else 2) or (if (composer.changedInstance(isSelected)) 32 else 16) or
                    (if (composer.changedInstance(onSelect)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val color: Long
                if (enabledProvider.invoke() as Boolean) {
                    composer.startReplaceGroup(901716607)
                    color = (composer.consume(Locals.colors) as AppColors).content
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(901781025)
                    color = (composer.consume(Locals.colors) as AppColors).contentDisabled
                    composer.end(false)
                }
                val animated = StateFlowFactory.animateColor(color, null, composer, 14)
                val paddedModifier = PaddingModifiers.paddingEach(modifier, 16.0f, 0.0f, 16.0f, 0.0f, 10)
                val columnPolicy = LayoutMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierChain.materialize(composer, paddedModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = NodeSetters.setLocalMap
                NodeUpdater.set(composer, localMap, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                NodeUpdater.set(composer, keyHash, setKeyHash)
                NodeUpdater.prepareNode(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                val title = UiResources.string(com.ralvalor.stems.R.string.time_pitch__metronome_subdivision_title, composer)
                val titleColor = (animated.getValue() as Long)
                val fontSize = TextUnits.pack(4294967296L, UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_sub_title_font_size, composer))
                val weight = TextWeight.SECONDARY
                val root = RenderOptions.EMPTY
                Texts.text(title, SizeModifiers.fillWidth(root, 1.0f), titleColor, fontSize, weight, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                        composer, 1572912, 0, 261032)
                // The row fills the width, takes weight 1 inside the column and centers its
                // buttons vertically.
                val rowModifier = SizeModifiers.fillWidth(root, 1.0f).then(WeightModifier(1.0f, true))
                val vertical = Alignments.CENTER_VERTICALLY
                val rowPolicy = LayoutMeasurePolicy.row(Arrangement.START, vertical, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = ModifierChain.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                NodeUpdater.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                val halfEnabled = enabledProvider.invoke() as Boolean
                val halfTime = MetronomeDivision.HALF
                val halfSelected = isSelected.invoke(halfTime) as Boolean
                // All three callbacks share one test on onSelect's group: 256 in 0x380 means
                // onSelect changed, and then each is rebuilt with its own index.
                val selectBits = dirty and 0x380
                val halfChanged = selectBits == 256
                var onHalf = composer.rememberedValue()
                val empty = EmptyMarker.EMPTY
                if (halfChanged || onHalf === empty) {
                    onHalf = IndexedCallback(onSelect, 6)
                    composer.updateRememberedValue(onHalf)
                }
                subdivisionButton(halfEnabled, halfSelected, halfTime, onHalf as Function1<*, *>,
                        SizeModifiers.size(PaddingModifiers.paddingSymmetric(root, UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_subdivision_padding, composer), 0.0f, 2),
                        UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_subdivision_size, composer)), composer, 384)
                val oneEnabled = enabledProvider.invoke() as Boolean
                val oneTime = MetronomeDivision.QUARTER
                val oneSelected = isSelected.invoke(oneTime) as Boolean
                val oneChanged = selectBits == 256
                var onOne = composer.rememberedValue()
                if (oneChanged || onOne === empty) {
                    onOne = IndexedCallback(onSelect, 7)
                    composer.updateRememberedValue(onOne)
                }
                subdivisionButton(oneEnabled, oneSelected, oneTime, onOne as Function1<*, *>,
                        SizeModifiers.size(PaddingModifiers.paddingSymmetric(root, UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_subdivision_padding, composer), 0.0f, 2),
                        UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_subdivision_size, composer)), composer, 384)
                val twoEnabled = enabledProvider.invoke() as Boolean
                val twoTimes = MetronomeDivision.EIGHTH
                val twoSelected = isSelected.invoke(twoTimes) as Boolean
                val twoChanged = selectBits == 256
                var onTwo = composer.rememberedValue()
                if (twoChanged || onTwo === empty) {
                    onTwo = IndexedCallback(onSelect, 8)
                    composer.updateRememberedValue(onTwo)
                }
                subdivisionButton(twoEnabled, twoSelected, twoTimes, onTwo as Function1<*, *>,
                        SizeModifiers.size(PaddingModifiers.paddingSymmetric(root, UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_subdivision_padding, composer), 0.0f, 2),
                        UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_subdivision_size, composer)), composer, 384)
                // The first end closes the row, the second the column.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(47, changed, 0, enabledProvider, isSelected, onSelect, modifier)
            }
        }

        /**
         * Draws a clickable header with the metronome title centered and a toggle at the
         * center-end. Clicking the header and switching the toggle both go through callbacks built
         * from onToggle and enabledProvider, and the toggle shows enabledProvider's current value.
         */
        @JvmStatic
        fun metronomeHeader(enabledProvider: Function0<*>, onToggle: Function1<*, *>, modifier: RenderOptions, composer: Composer, changed: Int) {
            composer.startRestartGroup(1596335497)
            val dirty = changed or (if (composer.changedInstance(enabledProvider)) 4 else 2) or (if (composer.changedInstance(onToggle)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val toggleBits = dirty and 0x70
                val providerBits = dirty and 0xe
                // Either argument changing rebuilds the click callback: 32 in the 0x70 group for
                // onToggle, or 4 in the 0xe group for enabledProvider.
                val clickChanged = (toggleBits == 32) or (providerBits == 4)
                var onClick = composer.rememberedValue()
                val empty = EmptyMarker.EMPTY
                if (clickChanged || onClick === empty) {
                    onClick = PairedCallback(8, onToggle, enabledProvider)
                    composer.updateRememberedValue(onClick)
                }
                val clickModifier = AppUtil.clickableDefaults(modifier, false, null, null, onClick as Function0<*>, 15)
                val boxPolicy = LayoutMeasurePolicy.box(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierChain.materialize(composer, clickModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                NodeUpdater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdater.prepareNode(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                val title = UiResources.string(com.ralvalor.stems.R.string.time_pitch__metronome_title, composer)
                val color = (composer.consume(Locals.colors) as AppColors).content
                val fontSize = TextUnits.pack(4294967296L, UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_title_font_size, composer))
                val weight = TextWeight.SECONDARY
                val center = Alignments.CENTER
                val boxScope = LayoutScope.INSTANCE
                val root = RenderOptions.EMPTY
                Texts.text(title, PaddingModifiers.padding(boxScope.align(root, center), 16.0f), color, fontSize, weight, 0L, TextAlignValue(3), 0L, 0, false,
                        0, 0, null, composer, 1572864, 0, 261032)
                val enabled = enabledProvider.invoke() as Boolean
                // Same test as the click callback, evaluated again for the second remembered slot.
                val toggleChanged = (providerBits == 4) or (toggleBits == 32)
                var onChecked = composer.rememberedValue()
                if (toggleChanged || onChecked === empty) {
                    onChecked = ToggleCallback(0, onToggle, enabledProvider)
                    composer.updateRememberedValue(onChecked)
                }
                Widgets.toggle(enabled, onChecked as Function1<*, *>, PaddingModifiers.paddingEach(boxScope.align(root, Alignments.CENTER_END), 16.0f, 0.0f, 16.0f, 0.0f, 10),
                        false, null, composer, 0)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(30, changed, 0, enabledProvider, onToggle, modifier)
            }
        }

        /**
         * Draws a titled column with a volume slider below, both colored by an animation that
         * follows enabledProvider. The slider's value comes from volumeProvider during
         * composition, its enabled flag from enabledProvider, and changes go to onVolumeChange
         * through a remembered callback.
         */
        @JvmStatic
        fun metronomeVolumeSection(
            enabledProvider: Function0<*>, volumeProvider: Function0<*>, onVolumeChange: Function1<*, *>, modifier: RenderOptions,
            composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-2041725030)
            val dirty = changed or (if (composer.changedInstance(enabledProvider)) 4 else 2) or (if (composer.changedInstance(volumeProvider)) 32 else 16) or
                    (if (composer.changedInstance(onVolumeChange)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val color: Long
                if (enabledProvider.invoke() as Boolean) {
                    composer.startReplaceGroup(296750861)
                    color = (composer.consume(Locals.colors) as AppColors).content
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(296815279)
                    color = (composer.consume(Locals.colors) as AppColors).contentDisabled
                    composer.end(false)
                }
                val animated = StateFlowFactory.animateColor(color, null, composer, 14)
                val paddedModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0f, 0.0f, 2)
                val columnPolicy = LayoutMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierChain.materialize(composer, paddedModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = NodeSetters.setLocalMap
                NodeUpdater.set(composer, localMap, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                NodeUpdater.set(composer, keyHash, setKeyHash)
                NodeUpdater.prepareNode(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                val title = UiResources.string(com.ralvalor.stems.R.string.time_pitch__metronome_volume_title, composer)
                val titleColor = (animated.getValue() as Long)
                val fontSize = TextUnits.pack(4294967296L, UiResources.dimension(com.ralvalor.stems.R.dimen.metronome_view_sub_title_font_size, composer))
                val weight = TextWeight.SECONDARY
                Texts.text(title, SizeModifiers.fillWidth(RenderOptions.EMPTY, 1.0f), titleColor, fontSize, weight, 0L, TextAlignValue(3), 0L, 0, false,
                        0, 0, null, composer, 1572912, 0, 261032)
                val center = Alignments.CENTER
                // The box around the slider fills the width and takes weight 1 in the column; here
                // the weight modifier is the base of the chain rather than RenderOptions.EMPTY.
                val boxModifier = SizeModifiers.fillWidth(WeightModifier(1.0f, true), 1.0f)
                val boxPolicy = LayoutMeasurePolicy.box(center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = ModifierChain.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                NodeUpdater.set(composer, boxLocals, setLocals)
                NodeUpdater.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(composer, boxMaterialized, setModifier)
                val enabled = enabledProvider.invoke() as Boolean
                // A provider result that is not a Number makes this cast throw.
                val volume = (volumeProvider.invoke() as Number).toFloat()
                val sliderStyles = SliderDefaults.INSTANCE
                val sliderColors = SliderDefaults.colors((animated.getValue() as Long), 0L, (animated.getValue() as Long), composer, 990)
                // Rebuilt only when onVolumeChange compared as changed (256 in the 0x380 group) or
                // nothing is stored yet.
                val volumeChanged = (dirty and 0x380) == 256
                var onChange = composer.rememberedValue()
                if (volumeChanged || onChange === EmptyMarker.EMPTY) {
                    onChange = IndexedCallback(onVolumeChange, 9)
                    composer.updateRememberedValue(onChange)
                }
                Widgets.slider(volume, onChange as Function1<*, *>, null, enabled, null, sliderColors, null, composer, 0, 84)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestart(46, changed, 0, enabledProvider, volumeProvider, onVolumeChange, modifier)
            }
        }

        /**
         * Binary search over the first size elements of array, which must be sorted ascending. A
         * hit returns the index of a matching element, any one among duplicates; a miss returns
         * the inverse of the insertion point, which is -(insertion point) - 1. With [1, 3, 5] and
         * key 4 the loop ends with low 2 and returns -3; an empty range returns -1.
         */
        @JvmStatic
        fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum as if it were unsigned, so a sum past
                // Int.MAX_VALUE still yields the right middle index.
                val mid = (low + high) ushr 1
                val value = array[mid]
                if (value < key) {
                    low = mid + 1
                    continue
                }
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        /**
         * Same search for longs; the parameter order differs from the Int version, with the array
         * first and the key last.
         */
        @JvmStatic
        fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val value = array[mid]
                if (value < key) {
                    low = mid + 1
                    continue
                }
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        /**
         * Builds a Bundle from key-value pairs, choosing the put method by the value's runtime
         * type. Checks run top to bottom and the first match wins, so a String goes to
         * putCharSequence rather than putSerializable and a Bundle to putBundle rather than
         * putParcelable. An unsupported value or array type is passed to DebugLog.illegalArgument,
         * and if that returns the whole result is null, not a partial Bundle. A repeated key
         * overwrites the earlier entry.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bundleOf(vararg pairs: Pair<*, *>): Bundle? {
            // The pair count only sets the Bundle's initial capacity.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                // A key that is neither a String nor null makes this cast throw.
                val key = pair.first as String?
                val value = pair.second
                // A null value is stored through putString, so the key is present with a null
                // value.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value.toByte())
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value.toDouble())
                } else if (value is Float) {
                    bundle.putFloat(key, value.toFloat())
                } else if (value is Int) {
                    bundle.putInt(key, value.toInt())
                } else if (value is Long) {
                    bundle.putLong(key, value.toLong())
                } else if (value is Short) {
                    bundle.putShort(key, value.toShort())
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    // For object arrays the element type decides, checked as Parcelable, then
                    // String, then CharSequence; any other Serializable component type is stored
                    // as one serializable array object.
                    val componentType = value.javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            DebugLog.illegalArgument(KeyFormatter.concat("Illegal value array type ", componentType.canonicalName, " for key \"", key, "\""))
                            return null
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    // Reached only by Serializable values that matched none of the types above.
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    bundle.putSize(key, value)
                } else {
                    // SizeF is the last accepted type; anything else ends the build with null
                    // after the error report.
                    if (value !is SizeF) {
                        DebugLog.illegalArgument(KeyFormatter.concat("Illegal value type ", value.javaClass.canonicalName, " for key \"", key, "\""))
                        return null
                    }
                    bundle.putSizeF(key, value)
                }
            }
            return bundle
        }

        /**
         * Turns a credential error type string into a DOM-style credential exception. Only the
         * exact strings listed, each the public-key DOM exception prefix joined by a slash to one
         * DOM error name, are recognised, and each maps to its own DomErrorType index. Any other
         * string throws UnknownTypeException, which is caught below and turned into
         * UnknownCredentialException carrying message and the original type.
         */
        @JvmStatic
        fun createDomCredentialException(type: String, message: String?): CredentialFailure {
            try {
                // The factory is built with DomErrorType(26), the same index the unknown-error
                // string maps to.
                val factory = DomExceptionFactory(DomErrorType(26), null)
                val exception: Exception = when (type) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(0), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(1), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(2), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(3), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(4), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(5), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(6), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(7), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(8), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(9), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(10), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(11), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(12), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(13), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(14), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(15), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(16), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(17), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(18), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(19), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(20), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(21), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(22), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(23), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(24), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(25), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(26), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(27), message, factory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        ComposeFactories.createDomException(DomErrorType(28), message, factory)
                    else -> throw UnknownTypeException()
                }
                // The created exception is cast to CredentialFailure; a failed cast is not caught
                // here.
                return exception as CredentialFailure
            } catch (unknown: UnknownTypeException) {
                return UnknownCredentialException(message, type)
            }
        }

        /**
         * Paints the holder's paragraphs one below another: after each paint the canvas origin
         * moves down by that paragraph's height, so the next one starts where it ended. No reverse
         * translate is issued here.
         */
        @JvmStatic
        fun paintParagraphs(
            holder: PathEffectHolder, canvas: DrawScope, brush: BrushSpec?, alpha: Float, shadow: BorderSpec?,
            decoration: DecorationSpec?, drawStyle: DrawStyleSpec?
        ) {
            val entries = holder.entries
            val size = entries.size
            for (index in 0 until size) {
                val entry = entries.get(index) as ParagraphEntry
                entry.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.translate(0.0f, entry.paragraph.height)
            }
        }

        /**
         * Builds the error message for a value that cannot be saved; StringBuilder.append writes
         * "null" for a null value.
         */
        @JvmStatic
        fun unsupportedSaveMessage(value: Any?): String {
            val message = StringBuilder()
            message.append(value)
            message.append(" cannot be saved using the current SaveableStateRegistry.")
            message.append(" The default implementation only supports types which can be stored")
            message.append(" inside the Bundle. Please consider implementing a custom Saver for this")
            message.append(" class and pass it to rememberSaveable().")
            return message.toString()
        }

        @JvmStatic
        fun getQueryBuilder(): QueryBuilder {
            return AppContainer2.instance.queryBuilder.value as QueryBuilder
        }

        /**
         * Returns an AutofillHolder around the view's autofill id on API 26 and above, where
         * autofill ids exist; on older versions it returns null, which callers must handle.
         */
        @JvmStatic
        fun autofillHolder(view: View): AutofillHolder? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id = TutorialStateImpl.autofillId(view)
                return AutofillHolder(4, id)
            }
            return null
        }

        /**
         * Walks a chain of context elements: a JobElement yields its job, a WrappedElement is
         * unwrapped and searched again, and anything else gives null. Recursion depth equals the
         * nesting depth of wrappers.
         */
        @JvmStatic
        fun findJob(element: ContextElement): JobHandle? {
            if (element is JobElement) {
                return element.job
            }
            if (element is WrappedElement) {
                return findJob(element.inner)
            }
            return null
        }

        @JvmStatic
        fun getSessionHolder(): Session {
            return AppContainer2.instance.sessionHolder.value as Session
        }

        @JvmStatic
        fun getEventTracker(): EventTracker {
            return AppContainer2.instance.eventTracker.value as EventTracker
        }

        @JvmStatic
        fun getSnackbarManager(): SnackbarManager {
            return AppContainer2.instance.snackbarManager.value as SnackbarManager
        }

        @JvmStatic
        fun getPreferenceHolder(): PreferenceHolder {
            return AppContainer2.instance.preferenceHolder.value as PreferenceHolder
        }

        /**
         * Unlike the other getters, returns the container's scopeHolder field directly, with no
         * value lookup and no cast.
         */
        @JvmStatic
        fun getScopeHolder(): ScopeHolder {
            return AppContainer2.instance.scopeHolder
        }

        @JvmStatic
        fun getNetworkClient(): NetworkClient {
            return AppContainer2.instance.networkClient.value as NetworkClient
        }

        @JvmStatic
        fun getTempManager(): TempManager {
            return AppContainer2.instance.tempManager.value as TempManager
        }
    }

    /**
     * The abstract members take the future or waiter they act on as an argument instead of holding
     * state here; putThread and putNext store into a waiter, and subclasses decide how.
     */
    abstract fun putThread(waiter: FutureWaiter?, thread: Thread?)

    abstract fun putNext(waiter: FutureWaiter?, next: FutureWaiter?)

    /**
     * Each cas method receives the expected and the replacement value and reports the outcome as a
     * Boolean; the compare and the store are left to the subclass.
     */
    abstract fun casWaiters(future: ResolvableFutureBase?, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    abstract fun casListeners(future: ResolvableFutureBase?, expect: FutureListener?, update: FutureListener?): Boolean

    /**
     * gasWaiters and gasListeners take only the future and return its waiter or listener entry,
     * which may be null.
     */
    abstract fun gasWaiters(future: ResolvableFutureBase?): FutureWaiter?

    abstract fun gasListeners(future: ResolvableFutureBase?): FutureListener?

    abstract fun casValue(future: ResolvableFutureBase?, expect: Any?, update: Any?): Boolean
}
