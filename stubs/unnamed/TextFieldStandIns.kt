// Stand-in for the UI toolkit's text field pieces (renderer, draws nothing): keyboard and action
// settings, shapes and colours, interaction state, slot layout values and the field's content,
// which records a text field node with its value, label and callbacks.
package unnamed

class KeyboardSpec(@JvmField val keyboardType: Int, @JvmField val imeAction: Int)

object KeyboardDefaults {
    @JvmField val DEFAULT = KeyboardSpec(0, 0)
}

/** What the keyboard's action keys do. */
class ActionsSpec(@JvmField val onDone: Function1<*, *>?)

/** Changes how the text shows (e.g. as password dots) without changing the value. */
fun interface VisualTransform {
    fun filter(text: String): String
}

class FieldShape(@JvmField val cornerRadius: Float)

object FieldTokens {
    @JvmField val SHAPE = "ExtraSmallTop"
}

object ShapeTokens {
    @JvmStatic
    fun resolve(token: String, composer: Composer): FieldShape = FieldShape(4f)
}

/** The text field's colours by state, and its selection colours. */
class FieldColors(
    @JvmField val focusedText: Long, @JvmField val unfocusedText: Long, @JvmField val disabledText: Long,
    @JvmField val selectionColors: Any?,
)

/** Tracks a field's interactions; focus is set by the host. */
class InteractionTracker {
    @JvmField val focused = ObservableState<Any?>(false)
}

object InteractionStates {
    @JvmStatic
    fun focusedState(tracker: InteractionTracker, composer: Composer, changed: Int): ObservableState<*> = tracker.focused
}

/** The text field's content: a node with its value, label, placeholder and callbacks. */
class TextFieldContent(
    @JvmField val modifier: RenderOptions, @JvmField val label: ((Composer, Int) -> Any?)?, @JvmField val colors: FieldColors,
    @JvmField val value: String, @JvmField val onValueChange: Function1<*, *>, @JvmField val enabled: Boolean,
    @JvmField val style: TextStyleValue, @JvmField val actions: ActionsSpec, @JvmField val transform: VisualTransform,
    @JvmField val singleLine: Boolean, @JvmField val maxLines: Int, @JvmField val minLines: Int, @JvmField val keyboard: KeyboardSpec,
    @JvmField val interactions: InteractionTracker, @JvmField val placeholder: ((Composer, Int) -> Any?)?,
    @JvmField val trailing: ((Composer, Int) -> Any?)?, @JvmField val shape: FieldShape,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val node = composer.leaf("textField")
        node.modifier = modifier
        node.attributes["text"] = transform.filter(value)
        node.attributes["value"] = value
        node.attributes["onValueChange"] = onValueChange
        node.attributes["enabled"] = enabled
        node.attributes["singleLine"] = singleLine
        node.attributes["color"] = style.color
        label?.invoke(composer, 0)
        if (value.isEmpty()) placeholder?.invoke(composer, 0)
        trailing?.invoke(composer, 0)
        composer.endNode()
        return Unit
    }
}

/** The hint slot of a field layout. */
fun interface HintSlot {
    fun render(modifier: RenderOptions, composer: Composer, changed: Int)
}

/** The container slot of a field layout. */
fun interface ComposableBlock {
    fun render(composer: Composer, changed: Int)
}

/** What the field's input holds (its text and whether it is focused). */
class FieldInput(@JvmField val text: String, @JvmField val focused: Boolean)

/** The label's move from inside the field to above it, 0 to 1. */
class LabelProgress(@JvmField val value: Float)

/** Padding in dp: start, top, end, bottom. */
class PaddingSet(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

object Paddings {
    @JvmStatic
    fun startOf(padding: PaddingSet, density: Any?): Float = padding.start

    @JvmStatic
    fun endOf(padding: PaddingSet, density: Any?): Float = padding.end
}

object FieldDimens {
    /** The padding between a field's icon and its text, in dp. */
    @JvmStatic
    fun iconPadding(composer: Composer): Float = 12f
}

/** The field layout's measure policy: its slots' settings (nothing is measured by the stand-in). */
class FieldMeasurePolicy(
    @JvmField val onLabelMeasured: Function1<*, *>, @JvmField val singleLine: Boolean, @JvmField val input: FieldInput,
    @JvmField val labelProgress: LabelProgress, @JvmField val padding: PaddingSet, @JvmField val iconPadding: Float,
)

object IconSlotModifier {
    @JvmField val INSTANCE: RenderOptions = RenderOptions.EMPTY.with("iconSlot", true)
}

/** Kind 18: reads the label progress. */
class IndexedSupplier(@JvmField val kind: Int, @JvmField val progress: LabelProgress) : () -> Any? {
    override fun invoke(): Any? = progress.value
}

object LayoutModifiers {
    @JvmStatic
    fun withLayout(modifier: RenderOptions, measure: Any?): RenderOptions = modifier.with("layout", measure)
}

/** A border: width and brush. */
class StrokeSpec(@JvmField val width: Float, @JvmField val brush: SolidBrush)

/** A button's colours: container and content, enabled and disabled. */
class ButtonColorSet(@JvmField val container: Long, @JvmField val content: Long, @JvmField val disabledContainer: Long,
                     @JvmField val disabledContent: Long)

object ButtonStyles {
    @JvmField val CONTENT_PADDING = Insets(24f, 8f, 24f, 8f)

    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int): ButtonColorSet =
        ButtonColorSet(container, content, disabledContainer, disabledContent)
}

/** A custom modifier node's owner, settings and callback (recorded on the modifier). */
interface NodeOwnerSpec
interface NodeConfig
interface NodeCallbackSpec

data class CustomNodeElement(val owner: NodeOwnerSpec, val config: NodeConfig, val callback: NodeCallbackSpec, val enabled: Boolean)
