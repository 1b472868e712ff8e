// Stand-in for the UI toolkit's layout and gesture helpers (renderer; the stand-in's host feeds no
// pointer input and draws nothing): only the members MiscUtils' lyrics and sync cards call. Layouts
// open a UiNode of their kind and run their content in it, like Widgets.container.
package unnamed


/** Items placed with [spacing] dp between them, aligned by [alignment]. */
class SpacedArrangement(@JvmField val spacing: Float, @JvmField val alignment: Any?)

/** Alignment lambdas of the layouts, by kind (28: start/top). */
class AlignmentLambdas(@JvmField val kind: Int)

/** A composable lambda kept with its key; [tracked] says whether it is restartable on its own. */
class ComposableLambdaHolder(@JvmField val block: Any?, @JvmField val tracked: Boolean, @JvmField val key: Int)

object FillTypes {
    /** Non-zero winding. */
    const val DEFAULT = 0
}

object PointerModifiers {
    /** Runs [handler] for taps on the modified element. */
    @JvmStatic
    fun pointerAction(modifier: RenderOptions, handler: Function1<Any?, Unit>): RenderOptions =
        Modifiers.pointerInput(modifier, "pointerAction", handler)

    /** Runs [handler] for key and scroll input on the modified element. */
    @JvmStatic
    fun keyAction(modifier: RenderOptions, handler: Function1<Any?, Unit>): RenderOptions =
        Modifiers.pointerInput(modifier, "keyAction", handler)
}

object LayoutHelpers {
    /** Hands nested scroll deltas of the element to [connection]. */
    @JvmStatic
    fun nestedScroll(modifier: RenderOptions, connection: Any?): RenderOptions = modifier.then(connection)
}

object SharedHelpers {
    /** Remembers the value [init] makes; [saver] would keep it across process death (not here). */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Function0<Any?>, composer: Composer, changed: Int): Any? {
        var value = composer.rememberedValue()
        if (value === EmptyMarker.EMPTY) {
            value = init.invoke()
            composer.updateRememberedValue(value)
        }
        return value
    }
}

object FlowRows {
    /** Lays [content] out in rows that wrap. */
    @JvmStatic
    fun flowRow(modifier: RenderOptions, horizontal: Any?, vertical: Any?, overflow: Any?, maxItems: Int, maxLines: Int,
                content: Any?, composer: Composer, changed: Int) {
        Widgets.container("flowRow", modifier, content, composer)
    }
}

/** The first visible item of a lazy list. */
class LazyListState(initialIndex: Int) {
    @JvmField @Volatile var firstVisibleItemIndex = initialIndex

    fun scrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}

object ListStates {
    @JvmStatic
    fun remember(initialIndex: Int, composer: Composer, defaults: Int): LazyListState {
        var state = composer.rememberedValue()
        if (state === EmptyMarker.EMPTY) {
            state = LazyListState(initialIndex)
            composer.updateRememberedValue(state)
        }
        return state as LazyListState
    }
}

/** Collects the items of a lazy list. */
class LazyListScope {
    @JvmField val items = ArrayList<Function2<Composer, Int, Unit>>()

    fun item(content: Function2<Composer, Int, Unit>) {
        items.add(content)
    }
}

object LazyLists {
    /** A vertical list: every item is composed from the state's first visible item on. */
    @JvmStatic
    fun column(changed: Int, defaults: Int, reverse: Any?, flingBehavior: Any?, arrangement: Any?, horizontal: Any?,
               composer: Composer, state: LazyListState, modifier: RenderOptions, contentPadding: Any?,
               content: Function1<Any?, Unit>, userScroll: Boolean) {
        val scope = LazyListScope()
        content.invoke(scope)
        val rows = { c: Composer, _: Int ->
            for (index in state.firstVisibleItemIndex.coerceAtLeast(0) until scope.items.size) scope.items[index].invoke(c, 0)
        }
        Widgets.container("lazyColumn", modifier, rows, composer)
    }
}

/** Graphics-layer blocks by kind; kind 13 gives the list its own layer and keeps its defaults. */
class LayerLambdas(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {}
}
