package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** A word of synced lyrics; [attachedToPrevious] joins it to the word before (no space). */
class LyricsWord(@JvmField val text: String, @JvmField val index: Int, @JvmField val attachedToPrevious: Boolean)

/** A line of synced lyrics: its words, in order. */
class LyricsLine(@JvmField val words: List<LyricsWord>)

/** What the lyrics list shows: the lines, the line being sung, and whether the list follows it. */
class LyricsUiState(@JvmField val lines: List<LyricsLine>, @JvmField val currentLine: Int, @JvmField val isFollowing: Boolean)

/** The lyrics screen's model as MiscUtils.lyricsList reads it. */
interface LyricsViewModel {
    fun uiState(): Text<*>
    /** The user scrolled the list: stop following the sung line. */
    fun onUserScroll()
    /** The user tapped the word at [index]: play from it. */
    fun onWordClick(index: Int)
}

/** Kind 1: a press on the list counts as a user scroll. */
class LyricsPointerHandler(@JvmField val viewModel: LyricsViewModel, @JvmField val kind: Int) : PointerInputEventHandler {
    override fun invoke(scope: GestureScope?, continuation: CoroutineContinuation?): Any? {
        viewModel.onUserScroll()
        return Unit
    }
}

/** Tells the model of scrolls that the user starts in the list. */
class LyricsScrollConnection(@JvmField val viewModel: LyricsViewModel) {
    fun onPreScroll(delta: Float): Float {
        if (delta != 0f) viewModel.onUserScroll()
        return 0f
    }
}

/** Kind 1: scrolls [listState] to the current line while the list follows it. */
class ScrollToLineEffect(
    @JvmField val listState: LazyListState,
    @JvmField val uiState: Text<*>,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val state = uiState.value as LyricsUiState
        if (state.isFollowing) listState.scrollToItem(state.currentLine)
        return Unit
    }
}

/** Kind 28: one list item per lyrics line; the current line is highlighted. */
class LyricsItemsLambda(@JvmField val kind: Int, @JvmField val uiState: Text<*>, @JvmField val viewModel: LyricsViewModel) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val state = uiState.value as LyricsUiState
        val onWordClick: Function1<Any?, Unit> = { index -> viewModel.onWordClick(index as Int) }
        for ((lineIndex, line) in state.lines.withIndex()) {
            (scope as LazyListScope).item { composer, _ ->
                MiscUtils.lyricsLine(state.currentLine, lineIndex == state.currentLine, line, onWordClick, RenderOptions.EMPTY, composer, 0)
            }
        }
    }
}

/** The words of a line, group by group: a word fades unless its line is current. */
class LyricsLineContent(
    @JvmField val wordGroups: List<Any?>,
    @JvmField val firstIndex: Int,
    @JvmField val activeIndex: Int,
    @JvmField val isCurrent: Boolean,
    @JvmField val onWordClick: Function1<Any?, Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        for (group in wordGroups) {
            for (word in group as List<*>) {
                word as LyricsWord
                MiscUtils.lyricsWord(if (isCurrent) 1.0f else 0.4f, word, { onWordClick.invoke(word.index) },
                    RenderOptions.EMPTY, composer as Composer, 0)
            }
        }
        return Unit
    }
}

/** Kind 1: the layer's alpha. */
class AlphaLayerLambdas(@JvmField val alpha: Text<*>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        (scope as LayerScope).alpha = (alpha.value as Number).toFloat()
    }
}

/** Runs [action] for a pointer or key event (kinds 1: tap on the handle bar, 2: scroll of the lyrics). */
class ActionWrapperLambdas(@JvmField val kind: Int, @JvmField val action: Function0<Unit>) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        action.invoke()
    }
}

/** The sync-subscribe card's model. */
interface SyncSubscribeModel {
    fun freeTrialEligible(): Text<*>
    fun onSubscribeClicked()
    fun onDismissClicked()
}

/** Holds whether the user may start a free trial, and what the card's buttons asked for. */
class SyncSubscribeViewModel(freeTrialEligible: Boolean) : BaseViewModel(), SyncSubscribeModel {
    private val eligible = ObservableState(freeTrialEligible)
    @JvmField val dismissed = ObservableState(false)

    override fun freeTrialEligible(): Text<*> = eligible
    /** Subscribe opens the store, as the app's other premium gates do. */
    override fun onSubscribeClicked() = (AppContainer2.instance.analyticsTracker.value as AnalyticsTracker).showOnboarding(Placement("STMS#other#store"))
    override fun onDismissClicked() = dismissed.setValue(true)
}

/** The card's model in previews: not eligible, buttons do nothing. */
class PreviewSyncSubscribeModel : SyncSubscribeModel {
    override fun freeTrialEligible(): Text<*> = ObservableState(false)
    override fun onSubscribeClicked() {}
    override fun onDismissClicked() {}
}

/** Kind 4 builds the SyncSubscribeViewModel; the code names no product for this card, so no trial is known. */
class ViewModelFactoryLambdas(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(extras: Any?): Any? = SyncSubscribeViewModel(false)
}

/** Kind 0: subscribe; kind 1: dismiss. */
class SubscribeActionLambdas(@JvmField val model: SyncSubscribeModel, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) model.onSubscribeClicked() else model.onDismissClicked()
    }
}

object SubscribeCards {
    /** A card with a title, a subtitle, the subscribe button and a dismiss button. */
    @JvmStatic
    fun card(title: String, subtitle: String, actionTitle: String, onAction: Function0<Unit>, onDismiss: Function0<Unit>,
             modifier: RenderOptions, composer: Composer, changed: Int, defaults: Int) {
        val content = { c: Composer, _: Int ->
            Texts.text(title, RenderOptions.EMPTY, ColorUtils.DEFAULT, 0L, TextWeight.Medium, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0)
            Texts.text(subtitle, RenderOptions.EMPTY, ColorUtils.DEFAULT, 0L, TextWeight.Normal, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0)
            Widgets.button(onAction, RenderOptions.EMPTY, true, null, null, null, null, null, { cc: Composer, _: Int ->
                Texts.text(actionTitle, RenderOptions.EMPTY, ColorUtils.DEFAULT, 0L, TextWeight.Normal, 0L, null, 0L, 0, true, 0, 0, null, cc, 0, 0, 0)
            }, c, 0, 0)
            Widgets.iconButton(onDismiss, RenderOptions.EMPTY, true, null, null, { cc: Composer, _: Int ->
                Widgets.icon(null, "close", RenderOptions.EMPTY, 0L, cc, 0, 0)
            }, c, 0, 0)
        }
        Widgets.container("card", modifier, content, composer)
    }
}

/** The saveable state MiscUtils.rememberPersistentState keeps, with the environment of the composition. */
class PersistentState {
    @JvmField var environment: PersistentStateEnvironment? = null

    companion object {
        /** No state is saved across process death here. */
        @JvmField val saver: Any? = null
    }
}

/** What the composition provides to a PersistentState. */
class PersistentStateEnvironment

object PersistentStateLocals {
    @JvmField val local = CompositionLocal { PersistentStateEnvironment() }
}

/** Kind 25: makes the PersistentState. */
class InitLambdas(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = PersistentState()
}

/** Composable lambdas of MiscUtils' companion, by kind; each draws nothing of its own. */
class ComposableContentLambdas(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

class ComposableSlotLambdas(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

class LyricsLambdas(@JvmField val kind: Int)

class SharedLambdas(@JvmField val kind: Int)

/** The service graph of the feature modules; no case of the app builds it, so [instance] stays unset. */
class AppGraph(
    @JvmField val coreModule: Lazy<Any?>,
    @JvmField val dataModule: Lazy<Any?>,
    @JvmField val sessionModule: Lazy<Any?>,
    @JvmField val storageModule: Lazy<Any?>,
    @JvmField val syncModule: Lazy<Any?>,
    @JvmField val trackModule: Lazy<Any?>,
    @JvmField val touchHandler: Lazy<Any?>,
    @JvmField val imageStore: Lazy<Any?>,
    @JvmField val paletteCache: Lazy<Any?>,
    @JvmField val networkMonitor: Lazy<Any?>,
    @JvmField val commandFactory: Lazy<Any?>,
) {
    companion object {
        lateinit var instance: AppGraph
    }
}

interface CoreModule
interface DataModule
interface SessionModule
interface StorageModule
interface SyncModule
interface TrackModule
