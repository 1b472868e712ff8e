/*
 * Collects unrelated static helpers in a companion object: typed lookups into two app containers,
 * message and mode helpers for a JSON serializer, navigation option building, composable functions
 * for a subscribe card, a handle bar and the lyrics list, line and word, copy-on-write array
 * edits, pooling listener release over a view tree, an attribution-id lookup and a cached vector
 * icon. The abstract class itself only declares five write operations on future waiters, listeners
 * and values, which subclasses implement. The shared state here is cachedCloudDownloadIcon and the
 * AttributionIds.cached entry. The composable functions need an active composer, and
 * attributionIds must run off the main thread.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.ralvalor.stems.R

import java.io.File
import java.lang.reflect.Method
import java.security.NoSuchAlgorithmException
import java.security.spec.ECParameterSpec

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses decide how a waiter's next link and thread, and a future's listeners, value and
 * waiters are written; each cas method takes an expected and an update value and returns a
 * Boolean, leaving the comparison and the write to the subclass.
 */
abstract class MiscUtils {

  constructor()

  /**
   * The Int argument is ignored, so both constructors build the same object.
   */
  constructor(@Suppress("UNUSED_PARAMETER") flag: Int)

  abstract fun putNext(waiter: FutureWaiter?, next: FutureWaiter?)

  abstract fun putThread(waiter: FutureWaiter?, thread: Thread?)

  abstract fun casListeners(future: ResolvableFutureBase?, expected: FutureListener?, update: FutureListener?): Boolean

  abstract fun casValue(future: ResolvableFutureBase?, expected: Any?, update: Any?): Boolean

  abstract fun casWaiters(future: ResolvableFutureBase?, expected: FutureWaiter?, update: FutureWaiter?): Boolean

  companion object {
    /**
     * Null until cloudDownloadIcon first builds the icon; after that, every call returns this
     * instance.
     */
    @JvmField
    var cachedCloudDownloadIcon: VectorImage? = null

    @JvmField
    val contentLambda: ComposableLambdaHolder =
      ComposableLambdaHolder(ComposableContentLambdas(10), false, -1820590369)

    @JvmField
    val slotLambda: ComposableLambdaHolder =
      ComposableLambdaHolder(ComposableSlotLambdas(2), false, -1689844832)

    @JvmField
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

    @JvmField
    val lyricsLambdas: LyricsLambdas = LyricsLambdas(28)

    @JvmField
    val sharedLambdas: SharedLambdas = SharedLambdas(20)

    /** Factory of the list pool that TypedHolder's provider chain caches once. */
    @JvmField
    val listPool: Factory = Factory { ArrayList<Any?>() }

    // Services held by the app container, typed by each caller.
    @JvmStatic
    fun <T> getRepository(): T = AppContainer2.instance!!.repository.value as T

    /**
     * These getters, like getRepository above, cast without a check to the caller's T, so a wrong
     * T fails with ClassCastException only where the value is used; instance!! throws
     * NullPointerException while the container is unset.
     */
    @JvmStatic
    fun <T> getConfigStore(): T = AppContainer2.instance!!.configStore.value as T

    @JvmStatic
    fun <T> getUserStore(): T = AppContainer2.instance!!.userStore.value as T

    @JvmStatic
    fun <T> getAppSettings(): T = AppContainer2.instance!!.appSettings.value as T

    @JvmStatic
    fun <T> getPreferences(): T = AppContainer2.instance!!.preferences.value as T

    /**
     * Concatenates the string forms with no separator; a null part appears as the text "null".
     */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    /**
     * A null value still yields text: the prefix followed by "null".
     */
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value

    /** Applies the composite key hash to the node only when it is new or has changed. */
    @JvmStatic
    fun setCompositeKey(hash: Int, composer: Composer, setter: NodeSetter, node: Composer) {
      // While inserting there is no remembered hash to compare against, so the hash is always
      // stored and applied; otherwise an equal remembered hash skips both the remember write and
      // the node update.
      if (composer.inserting || composer.rememberedValue() != hash) {
        composer.updateRememberedValue(hash)
        NodeUpdater.set(node, hash, setter)
      }
    }

    /** Extracts the 5-bit index segment of [hash] at the given [shift]. */
    @JvmStatic
    fun indexSegment(hash: Int, shift: Int): Int {
      // Infix calls of equal precedence run left to right, so this is (hash shr shift) and 0x1f.
      // Example: hash 352 at shift 5 gives 352 shr 5 = 11, and 11 and 31 = 11.
      return hash shr shift and 0x1f
    }

    @JvmStatic
    fun failTrailingComma(reader: JsonTokenReader, entity: String) {
      // The error is reported at one before the reader's current position, together with the hint
      // naming the builder flag.
      val message = "Trailing comma before the end of JSON " + entity
      reader.fail(
        reader.position - 1, message,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
      )
      throw NullPointerException()
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
      // The method is located by class name through reflection, so there is no compile-time
      // dependency on that library; a missing class or method, a null or non-Int result, or any
      // Int other than 0 all give false.
      val method: Method? = ReflectionUtils.findMethodByClassName(
        "com.google.android.gms.common.GooglePlayServicesUtil", "isGooglePlayServicesAvailable",
        Context::class.java
      )
      if (method != null) {
        val result = ReflectionUtils.invokeQuietly(null, method, context)
        if (result is Int && result == 0) {
          return true
        }
      }
      return false
    }

    /** Shortens long JSON input around [offset] for error messages. */
    @JvmStatic
    fun minify(sequence: CharSequence, offset: Int): CharSequence {
      // Inputs shorter than 200 characters come back unchanged. Example: length 500 and offset 100
      // give start 70 and end 130, so the result is "....." plus characters 70 until 130 plus
      // ".....".
      if (sequence.length >= 200) {
        val ellipsis = "....."
        // An offset of -1 means no position is known; then only the tail of the input is kept.
        if (offset != -1) {
          val start = offset - 30
          val end = offset + 30
          // The ellipsis on a side is dropped when the 60-character window reaches that end, and
          // from and end are clamped to the sequence bounds so subSequence gets a valid range.
          val prefix = if (start <= 0) "" else "....."
          val suffix = if (end >= sequence.length) "" else ellipsis
          val builder = StringBuilder(prefix)
          val from = if (start < 0) 0 else start
          val length = sequence.length
          return builder.append(sequence.subSequence(from, if (end > length) length else end).toString()).append(suffix)
            .toString()
        }
        // Because the length is at least 200 here, this start is at least 140, keeping the last 60
        // characters.
        val start = sequence.length - 60
        if (start > 0) {
          return "....." + sequence.subSequence(start, sequence.length).toString()
        }
      }
      return sequence
    }

    @JvmStatic
    fun navOptions(optionsBuilder: Function1<NavigationOptionsBuilder, Unit>): NavigationOptions {
      // The caller's lambda fills a fresh builder; its pop-up target is then copied into
      // builder.state, where a route wins over an id and whichever is used resets the other (the
      // id to -1, the route to null).
      val builder = NavigationOptionsBuilder()
      optionsBuilder.invoke(builder)
      val singleTop = builder.launchSingleTop
      val popUpToRoute = builder.popUpToRoute
      val state = builder.state
      if (popUpToRoute != null) {
        val inclusive = builder.inclusive
        state.popUpToRoute = popUpToRoute
        state.popUpToId = -1
        state.inclusive = inclusive
      } else {
        val popUpToId = builder.popUpToId
        val inclusive = builder.inclusive
        state.popUpToId = popUpToId
        state.popUpToRoute = null
        state.inclusive = inclusive
      }
      // When a route was set, the options carry both the route and an id derived from it below;
      // otherwise the id copied from the builder goes into the options unchanged.
      val route = state.popUpToRoute as String?
      if (route != null) {
        val inclusive = state.inclusive
        val enterAnim = state.enterAnim
        val exitAnim = state.exitAnim
        NavDestinationInfo.initMarker
        // Routes are identified by the hash of their deep link form
        val hashCode = ("android-app://androidx.navigation/" + route).hashCode()
        val options = NavigationOptions(singleTop, false, hashCode, false, inclusive, enterAnim, exitAnim)
        options.popUpToRoute = route
        return options
      }
      val popUpToId = state.popUpToId
      val inclusive = state.inclusive
      val enterAnim = state.enterAnim
      val exitAnim = state.exitAnim
      return NavigationOptions(singleTop, false, popUpToId, false, inclusive, enterAnim, exitAnim)
    }

    @JvmStatic
    fun unexpectedFloatMessage(number: Number, key: String?): String {
      // The key part appears only when key is non-null. Example: NaN with key "x" gives
      // "Unexpected special floating-point value NaN with key x. By default ...", and with no key
      // "...value NaN. By default ...".
      return StringBuilder("Unexpected special floating-point value ").append(number)
        .append(if (key != null) " with key " + key + ". " else ". ")
        .append("By default, non-finite floating point values are prohibited because they do not conform JSON specification.")
        .toString()
    }

    @JvmStatic
    fun attachCallback(modifier: RenderOptions, callback: Function1<Any?, Unit>): RenderOptions {
      // The callback element is chained after the existing elements of modifier through then; the
      // unchecked cast lets a plain one-argument function serve as a block with a LayerScope
      // receiver.
      return modifier.then(CallbackModifierElement(callback as LayerScope.() -> Unit))
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseFileResponse(response: HttpResponse): FileResponse? {
      // body.string() reads the whole response body as text; getString throws JSONException when
      // id, status or upload_url is missing.
      val body = response.body as ResponseBody?
      if (body != null) {
        val content = body.string()
        val json = JSONObject(content)
        val id = json.getString("id")
        val status = json.getString("status")
        val fileStatus: FileStatus
        // Only "waiting_upload" and "ready" are mapped; any other status throws JSONException with
        // both the status and the id in its message.
        if (status == "waiting_upload") {
          fileStatus = FileStatus.WAITING_UPLOAD
        } else {
          if (status != "ready") {
            val message = "Status not managed into FileResponse from server : status='" + status +
              "' - id='" + id + "'"
            throw JSONException(message)
          }
          fileStatus = FileStatus.READY
        }
        val uploadUrl = json.getString("upload_url")
        return FileResponse(id, fileStatus, uploadUrl)
      }
      // A null body is reported through DebugLog.raise. The null return is reached only if raise
      // returns.
      DebugLog.raise("The response received is malformed or null")
      return null
    }

    @JvmStatic
    fun rememberPersistentState(composer: Composer): PersistentState {
      // The initializer lambda is remembered once in this group so rememberSaveable receives the
      // same factory across recompositions, with PersistentState.saver for saving and restoring.
      // environment is reassigned from the composition local on every call, so a restored state
      // also gets the current value. startReplaceGroup is matched by endGroup before returning.
      composer.startReplaceGroup(1967007413)
      val inputs = arrayOfNulls<Any>(0)
      var initializer = composer.rememberedValue()
      if (initializer === Composer.EMPTY) {
        initializer = InitLambdas(25)
        composer.updateRememberedValue(initializer)
      }
      val factory = initializer as Function0<Any?>
      val state = SharedHelpers.rememberSaveable(inputs, PersistentState.saver, factory, composer, 384) as PersistentState
      state.environment = composer.consume(PersistentStateLocals.local) as PersistentStateEnvironment
      composer.endGroup(false)
      return state
    }

    @JvmStatic
    fun selectJsonMode(json: Json, descriptor: SerialDescriptor): JsonMode {
      // Polymorphic kinds are checked first, then list and map; every other kind, including
      // classes and objects, is written as an object.
      val kind = descriptor.kind
      if (kind is PolymorphicKind) {
        return JsonMode.POLY_OBJ
      }
      if (kind == StructureKind.LIST) {
        return JsonMode.LIST
      }
      if (kind == StructureKind.MAP) {
        // The map key is element 0; it is first resolved through contextual and inline wrappers so
        // the kind check sees the underlying type. Example: an inline class wrapping Int resolves
        // to Int's primitive kind and yields MAP.
        val keyDescriptor = carrierDescriptor(descriptor.getElementDescriptor(0), json.serializersModule)
        val keyKind = keyDescriptor.kind
        // Keys that are neither primitive nor enum are encoded as a list when
        // allowStructuredMapKeys is set, and otherwise throw with a hint pointing to it.
        if (keyKind !is PrimitiveKind && keyKind != SerialKind.ENUM) {
          if (json.configuration.allowStructuredMapKeys) {
            return JsonMode.LIST
          }
          throw invalidKeyKindException(keyDescriptor)
        }
        return JsonMode.MAP
      }
      return JsonMode.OBJ
    }

    @JvmStatic
    fun objectsEqual(first: Any?, second: Any?): Boolean {
      // The same reference, two nulls included, is equal; otherwise a null first argument is
      // unequal and equals decides the rest.
      if (first !== second) {
        return first != null && first.equals(second)
      }
      return true
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun curveSpec(curve: CurveType): ECParameterSpec {
      // The mapping follows enum position, not name: ordinals 0, 1 and 2 give firstCurve,
      // secondCurve and thirdCurve. Reordering CurveType entries changes the result, and any later
      // entry throws NoSuchAlgorithmException.
      val ordinal = curve.ordinal
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            throw NoSuchAlgorithmException("curve not implemented:" + curve.toString())
          }
          return CurveParams.thirdCurve
        }
        return CurveParams.secondCurve
      }
      return CurveParams.firstCurve
    }

    /** Strips leading zero bytes, keeping one zero prefix when the high bit would otherwise be set. */
    @JvmStatic
    fun toMinimalPositiveBytes(bytes: ByteArray): ByteArray {
      var padding = 0
      var start = 0
      val length = bytes.size
      while (start < length && bytes[start].toInt() == 0) {
        start++
      }
      // An all-zero array keeps its last byte, so [0, 0, 0] becomes [0].
      if (start == length) {
        start = length - 1
      }
      // Example: [0x00, 0x00, 0x80, 0x01] gives start 2; the top bit of 0x80 is set, so padding is
      // 1 and the result is [0x00, 0x80, 0x01], with size 2 + 1 = 3.
      if ((bytes[start].toInt() and 0x80) == 128) {
        padding = 1
      }
      val size = length - start
      val result = ByteArray(size + padding)
      System.arraycopy(bytes, start, result, padding, size)
      return result
    }

    @JvmStatic
    fun syncSubscribeCard(modifier: RenderOptions, composer: Composer, changed: Int) {
      composer.startRestartGroup(-483605051)
      // Or-ing 6 fixes the bits 2 and 4 in dirty. Example: changed = 0 gives dirty 6, and dirty
      // and 3 = 2, so the second argument is false and the body may be skipped; changed = 1 gives
      // 7, and 7 and 3 = 3 forces the body to run.
      val dirty = changed or 6
      val resultModifier: RenderOptions
      if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        composer.startReplaceGroup(-1359590149)
        val viewModel: SyncSubscribeModel
        // When the inspection-mode local is true, PreviewSyncSubscribeModel is used, so no
        // ViewModelStoreOwner is needed on that path.
        if (composer.consume(Locals.inspectionMode) as Boolean) {
          viewModel = PreviewSyncSubscribeModel()
        } else {
          val factory = ViewModelFactory(SyncSubscribeViewModel::class.java, ViewModelFactoryLambdas(4))
          val owner = ViewModelFactory.currentOwner(composer)
          // Without an owner, the failure is reported through DebugLog.fail, and both the replace
          // group and the restart group are closed before returning so the composer's groups stay
          // balanced; no restart block is installed in that case.
          if (owner == null) {
            DebugLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            composer.endGroup(false)
            composer.endRestartGroup()
            return
          }
          val extras = CreationExtras.of(owner)
          viewModel = AppUtils2.createViewModel(ViewModelParams.of(SyncSubscribeViewModel::class.java), owner, null, factory, extras, composer) as SyncSubscribeViewModel
        }
        composer.endGroup(false)
        val title = UiResources.string(R.string.information__sync__subscribe__title, composer)
        val subtitle = UiResources.string(R.string.information__sync__subscribe__subtitle, composer)
        val actionTitle: String
        // Each label branch sits in its own replace group, so switching between the trial and
        // regular label keeps the remembered slots of each branch apart.
        if (viewModel.freeTrialEligible().value as Boolean) {
          composer.startReplaceGroup(-1757415673)
          actionTitle = UiResources.string(
            R.string.information__sync__subscribe__action_button_title_free_trial_eligible, composer
          )
          composer.endGroup(false)
        } else {
          composer.startReplaceGroup(-1757293285)
          actionTitle = UiResources.string(R.string.information__sync__subscribe__action_button_title, composer)
          composer.endGroup(false)
        }
        // Both click lambdas are rebuilt only when the view model instance changes; they differ
        // only in the Int passed to SubscribeActionLambdas.
        val modelChanged = composer.changedInstance(viewModel)
        var primary = composer.rememberedValue()
        val empty = Composer.EMPTY
        if (modelChanged || primary === empty) {
          primary = SubscribeActionLambdas(viewModel, 0)
          composer.updateRememberedValue(primary)
        }
        val primaryAction = primary as Function0<Unit>
        val modelChangedAgain = composer.changedInstance(viewModel)
        var secondary = composer.rememberedValue()
        if (modelChangedAgain || secondary === empty) {
          secondary = SubscribeActionLambdas(viewModel, 1)
          composer.updateRememberedValue(secondary)
        }
        val secondaryAction = secondary as Function0<Unit>
        resultModifier = RenderOptions.EMPTY
        SubscribeCards.card(title, subtitle, actionTitle, primaryAction, secondaryAction, resultModifier, composer, 196608, 0)
      } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
      }
      // A non-null scope gets a restart block carrying changed and the modifier chosen above, so
      // the function can be invoked again with the same inputs.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ModifierRestart(resultModifier, changed, 8)
      }
    }

    @JvmStatic
    fun specialFloatException(number: Number, key: String?): JsonHintedException {
      // Pairs the message from unexpectedFloatMessage with a hint naming the builder flag that
      // accepts such values.
      return JsonHintedException(
        unexpectedFloatMessage(number, key),
        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
      )
    }

    @JvmStatic
    fun invalidKeyKindException(descriptor: SerialDescriptor): JsonHintedException {
      val message = "Value of type '" + descriptor.serialName +
        "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
        descriptor.kind + "'"
      descriptor.serialName
      return JsonHintedException(
        message,
        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
      )
    }

    @JvmStatic
    fun handleBar(onClick: Function0<Unit>, modifier: RenderOptions, composer: Composer, changed: Int) {
      var resultModifier = modifier
      composer.startRestartGroup(849391562)
      // Example: changed = 0 with the same onClick gives dirty 0x32, and 0x32 and 0x13 = 0x12
      // (18), so the body may be skipped; a new onClick gives 0x34, and 0x34 and 0x13 = 0x10, so
      // it runs.
      val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed or 0x30
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = RenderOptions.EMPTY
        // The bar takes symmetric padding (0, 12), half the width and height 4, is clipped to a
        // circle shape and is filled with the default color at 0.25 alpha.
        val barModifier = Modifiers.background(
          Modifiers.clip(
            SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(base, 0.0f, 12.0f, 1), 0.5f), 4.0f),
            Shapes.CIRCLE
          ),
          ColorUtils.withAlpha(ColorUtils.DEFAULT, 0.25f),
          Shapes.RECTANGLE
        )
        // The 4 branch above marks a new onClick; when changed adds no other bits in 0xe, this
        // rebuilds the remembered pointer handler, otherwise the earlier handler is reused.
        val actionChanged = if ((dirty and 0xe) == 4) 1 else 0
        var handler = composer.rememberedValue()
        if (actionChanged != 0 || handler === Composer.EMPTY) {
          handler = ActionWrapperLambdas(1, onClick)
          composer.updateRememberedValue(handler)
        }
        Widgets.container("box", PointerModifiers.pointerAction(barModifier, handler as Function1<Any?, Unit>), null, composer)
        resultModifier = base
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ModifierRestart(48, changed, 0, onClick, resultModifier)
      }
    }

    @JvmStatic
    fun lyricsLine(
      activeIndex: Int,
      isCurrent: Boolean,
      line: LyricsLine,
      onWordClick: Function1<Any?, Unit>,
      modifier: RenderOptions,
      composer: Composer,
      changed: Int,
    ) {
      val words = line.words
      composer.startRestartGroup(390302394)
      val dirty = changed or (if (composer.changedInt(activeIndex)) 4 else 2) or
        (if (composer.changedBoolean(isCurrent)) 32 else 16) or
        (if (composer.changedInstance(line)) 256 else 128) or
        (if (composer.changedInstance(onWordClick)) 2048 else 1024) or 0x6000
      val resultModifier: RenderOptions
      // Example: with changed = 0 and all four inputs unchanged, dirty is 0x6492 and dirty and
      // 0x2493 is 0x2492 (9362), so the body may be skipped. A new activeIndex puts 4 in place of
      // 2, giving 0x2490, so it runs.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Grouping is remembered and recomputed only when line changes. Example: words A, B
        // (attached) and C give [[A, B], [C]]; an attached word at the very start still opens its
        // own group.
        val lineChanged = composer.changed(line)
        var grouped = composer.rememberedValue()
        if (lineChanged || grouped === Composer.EMPTY) {
          // Words attached to the previous one share its group
          val groups = ArrayList<Any?>()
          grouped = groups
          for (word in words as List<LyricsWord>) {
            if (word.attachedToPrevious && !groups.isEmpty()) {
              (groups.last() as MutableList<Any?>).add(word)
              continue
            }
            groups.add(mutableListOf<Any?>(word))
          }
          composer.updateRememberedValue(grouped)
        }
        val wordGroups = grouped as List<Any?>
        // The line needs at least one word, since first() throws on an empty list; the groups,
        // this first index, activeIndex, isCurrent and onWordClick are all handed to
        // LyricsLineContent.
        val firstIndex = (words.first() as LyricsWord).index
        // Words are spaced 7 apart within a row and rows 2 apart.
        val horizontal = SpacedArrangement(7.0f, AlignmentLambdas(28))
        val vertical = SpacedArrangement(2.0f, AlignmentLambdas(28))
        val base = RenderOptions.EMPTY
        FlowRows.flowRow(
          SizeModifiers.fillMaxWidth(base, 1.0f), horizontal, vertical, null, 0, 0,
          ComposableLambdas.remember(
            -1176657355,
            LyricsLineContent(wordGroups, firstIndex, activeIndex, isCurrent, onWordClick),
            composer
          ),
          composer,
          1573296
        )
        resultModifier = base
      } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ModifierRestart(49, changed, 0, activeIndex, isCurrent, line, onWordClick, resultModifier)
      }
    }

    @JvmStatic
    fun lyricsList(
      viewModel: LyricsViewModel,
      onScrolled: Function0<Unit>,
      modifier: RenderOptions,
      composer: Composer,
      changed: Int,
    ) {
      composer.startRestartGroup(-1019011853)
      var dirty: Int
      // For each of viewModel, onScrolled and modifier, the composer is asked about a change only
      // when the caller left that parameter's bits in changed at zero; for viewModel, bit 8 of
      // changed picks changedInstance over changed.
      if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onScrolled)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
      }
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val uiState = viewModel.uiState()
        val listState = ListStates.remember((uiState.value as LyricsUiState).currentLine, composer, 2)
        val modelBits = dirty and 0xe
        // This is 1 when the view model bits read 4, or when bit 8 is set and the composer reports
        // a changed view model; it gates rebuilding the scroll connection.
        val modelChanged = if (modelBits != 4 && ((dirty and 8) == 0 || !composer.changed(viewModel))) 0 else 1
        var connection = composer.rememberedValue()
        val empty = Composer.EMPTY
        if (modelChanged != 0 || connection === empty) {
          connection = LyricsScrollConnection(viewModel)
          composer.updateRememberedValue(connection)
        }
        val scrollConnection = connection as LyricsScrollConnection
        val currentLine = (uiState.value as LyricsUiState).currentLine
        val following = (uiState.value as LyricsUiState).isFollowing
        // The effect lambda is rebuilt only when the uiState or listState objects change, while
        // the pair of current line and following flag is passed as the effect key.
        val effectKeysChanged = composer.changed(uiState) or composer.changed(listState)
        var effect = composer.rememberedValue()
        if (effectKeysChanged || effect === empty) {
          effect = ScrollToLineEffect(listState, uiState, null, 1)
          composer.updateRememberedValue(effect)
        }
        StateFlowFactory.launchedEffect(composer, Pair(currentLine, following), effect as Function2<Any?, Any?, Any?>)
        val contentPadding = Insets(0.0f, 300.0f, 0.0f, 300.0f)
        val spacing = SpacedArrangement(20.0f, AlignmentLambdas(28))
        val filled = SizeModifiers.fillMaxWidth(modifier, 1.0f)
        var layerBlock = composer.rememberedValue()
        // The layer block takes no inputs, so it is created once and reused on every
        // recomposition.
        if (layerBlock === empty) {
          layerBlock = LayerLambdas(13)
          composer.updateRememberedValue(layerBlock)
        }
        val layered = attachCallback(filled, layerBlock as Function1<Any?, Unit>)
        // The 32 branch in dirty marks a new onScrolled, which rebuilds the key handler wrapping
        // it.
        val scrolledChanged = if ((dirty and 0x70) == 32) 1 else 0
        var scrollHandler = composer.rememberedValue()
        if (scrolledChanged != 0 || scrollHandler === empty) {
          scrollHandler = ActionWrapperLambdas(2, onScrolled)
          composer.updateRememberedValue(scrollHandler)
        }
        val withHandler = PointerModifiers.keyAction(layered, scrollHandler as Function1<Any?, Unit>)
        val modelInstanceChanged = if (modelBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
        var pointerHandler = composer.rememberedValue()
        val alwaysTrue: Boolean
        if (modelInstanceChanged == 0 && pointerHandler !== empty) {
          alwaysTrue = true
        } else {
          alwaysTrue = true
          pointerHandler = LyricsPointerHandler(viewModel, 1)
          composer.updateRememberedValue(pointerHandler)
        }
        // The modifiers wrap in order: full width, layer callback, key handler, pointer input
        // taking viewModel and the remembered handler, then nested scroll with the scroll
        // connection.
        val listModifier = LayoutHelpers.nestedScroll(
          Modifiers.pointerInput(withHandler, viewModel, pointerHandler as PointerInputEventHandler),
          scrollConnection
        )
        // The item content lambda is rebuilt when uiState changes or when the view model bits
        // report a change, in the same way as modelChanged above.
        val itemsChanged = composer.changed(uiState) or
          (if (modelBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(viewModel))) false else alwaysTrue)
        var content = composer.rememberedValue()
        if (itemsChanged || content === empty) {
          content = LyricsItemsLambda(28, uiState, viewModel)
          composer.updateRememberedValue(content)
        }
        LazyLists.column(
          24960, 488, null, null, spacing, null, composer, listState, listModifier, contentPadding,
          content as Function1<Any?, Unit>, false
        )
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ModifierRestart(50, changed, 0, viewModel, onScrolled, modifier)
      }
    }

    @JvmStatic
    fun lyricsWord(
      alpha: Float,
      word: LyricsWord,
      onClick: Function0<Unit>,
      modifier: RenderOptions,
      composer: Composer,
      changed: Int,
    ) {
      composer.startRestartGroup(1015158892)
      val dirty = changed or (if (composer.changedFloat(alpha)) 4 else 2) or
        (if (composer.changed(word)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128) or 0xc00
      val resultModifier: RenderOptions
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The requested alpha is animated with a tween of 300, and the remembered layer block is
        // rebuilt whenever the animated value changes so the text follows it.
        val animatedAlpha = Animations.animateFloat(
          alpha, Animations.tween(300, 6, null), "LyricsWordAlpha", composer,
          (dirty and 0xe) or 0xc30, 20
        )
        val text = word.text
        val color = ColorUtils.DEFAULT
        val fontSize = TextUnits.pack(
          4294967296L,
          UiResources.dimension(R.dimen.core_view_lyrics_text_height, composer)
        )
        val fontWeight = TextWeight.Medium
        val alphaChanged = composer.changed(animatedAlpha)
        var layerBlock = composer.rememberedValue()
        val empty = Composer.EMPTY
        if (alphaChanged || layerBlock === empty) {
          layerBlock = AlphaLayerLambdas(animatedAlpha, 1)
          composer.updateRememberedValue(layerBlock)
        }
        val block = layerBlock as Function1<Any?, Unit>
        val base = RenderOptions.EMPTY
        val layered = attachCallback(base, block)
        var interactions = composer.rememberedValue()
        // One InteractionSource is kept per call position across recompositions and handed to the
        // click element together with onClick.
        if (interactions === empty) {
          interactions = InteractionSource()
          composer.updateRememberedValue(interactions)
        }
        Texts.text(
          text,
          layered.then(ClickModifierElement(interactions as InteractionSource, null, false, true, null, null, onClick)),
          color, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0,
          null, composer, 1573248, 0, 262056
        )
        resultModifier = base
      } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ModifierRestart(51, changed, 0, alpha, word, onClick, resultModifier)
      }
    }

    /** Returns a copy of [array] with [key] and [value] inserted at [index]. */
    @JvmStatic
    fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
      // Example: [k0, v0, k1, v1] with index 2 gives [k0, v0, key, value, k1, v1]; an index
      // outside 0 to size makes copyInto throw.
      val result = arrayOfNulls<Any>(array.size + 2)
      array.copyInto(result, 0, 0, index)
      array.copyInto(result, index + 2, index, array.size)
      result[index] = key
      result[index + 1] = value
      return result
    }

    /** Returns a copy of [array] without the key/value pair at [index]. */
    @JvmStatic
    fun removeEntryAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
      // Example: [k0, v0, k1, v1] with index 0 gives [k1, v1].
      val result = arrayOfNulls<Any>(array.size - 2)
      array.copyInto(result, 0, 0, index)
      array.copyInto(result, index, index + 2, array.size)
      return result
    }

    /** Returns a copy of [array] without the element at [index]. */
    @JvmStatic
    fun removeNodeAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
      // Example: [a, b, c] with index 1 gives [a, c].
      val result = arrayOfNulls<Any>(array.size - 1)
      array.copyInto(result, 0, 0, index)
      array.copyInto(result, index, index + 1, array.size)
      return result
    }

    @JvmStatic
    fun releasePoolingContainer(view: View) {
      // The view itself, then its descendants depth first.
      val descendants = iterator<View> {
        val pending = ArrayDeque<View>()
        pending.addFirst(view)
        while (pending.isNotEmpty()) {
          val next = pending.removeFirst()
          yield(next)
          if (next is ViewGroup) {
            // Children are pushed to the front in reverse, so the first child comes out next.
            // Example: root with children A and B, where A holds C, is visited as root, A, C, B.
            for (index in next.childCount - 1 downTo 0) pending.addFirst(next.getChildAt(index))
          }
        }
      }
      while (descendants.hasNext()) {
        // poolingListenerHolder creates and tags an empty holder on any view that lacks one, so
        // every visited view ends up tagged; each holder's listeners are released from the end of
        // the list.
        val listeners = poolingListenerHolder(descendants.next() as View).listeners
        for (index in listeners.lastIndex downTo 0) {
          (listeners.get(index) as PoolingListenerEntry).listener.release()
        }
      }
    }

    @JvmStatic
    fun carrierDescriptor(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor {
      var result = descriptor
      // A contextual descriptor is resolved through the module's registered serializer and an
      // inline one through its single element, recursively; a contextual descriptor with no
      // captured class or no registration is returned as it is. Example: an inline class wrapping
      // Long resolves to Long's descriptor.
      if (descriptor.kind == SerialKind.CONTEXTUAL) {
        val kClass = descriptor.capturedKClass
        if (kClass != null) {
          val contextual = module.getContextual(kClass)
          return if (contextual != null) carrierDescriptor(contextual.descriptor, module) else descriptor
        }
      } else if (descriptor.isInline) {
        result = carrierDescriptor(descriptor.getElementDescriptor(0), module)
      }
      return result
    }

    @JvmStatic
    fun dataStoreFile(context: Context, fileName: String): File {
      // The path is filesDir/datastore/fileName of the application context, so any Context of the
      // app gives the same file.
      return File(context.applicationContext.filesDir, "datastore/" + fileName)
    }

    @JvmStatic
    fun formatJsonError(offset: Int, message: String?, path: String?, hint: String?, input: String?): String {
      val builder = StringBuilder()
      // Every part is optional: a negative offset, a blank or null path or hint, or a null input
      // leaves it out. Example: offset 5, message "x" and path "$.a" give "Unexpected JSON token
      // at offset 5: x at path: $.a". A null message is appended as "null".
      if (offset >= 0) {
        builder.append("Unexpected JSON token at offset " + offset + ": ")
      }
      builder.append(message)
      if (path != null && !path.isBlank()) {
        builder.append(" at path: ")
        builder.append(path)
      }
      if (hint != null && !hint.isBlank()) {
        builder.append("\n" + hint)
      }
      if (input != null) {
        builder.append("\nJSON input: ")
        builder.append(input)
      }
      return builder.toString()
    }

    @JvmStatic
    fun coreModule(): CoreModule {
      // AppGraph.instance is read on each call, and the unchecked cast throws ClassCastException
      // if the slot holds another type; the other module getters below follow the same steps.
      val graph = AppGraph.instance
      return graph.coreModule.value as CoreModule
    }

    @JvmStatic
    fun attributionIds(context: Context): AttributionIds? {
      var ids: AttributionIds?
      try {
        ids = null
        // The first source is the advertising-id client reached through reflection; values are
        // taken only when both getId and isLimitAdTrackingEnabled exist, and a null tracking flag
        // counts as false.
        if (isGooglePlayServicesAvailable(context)) {
          val getInfo: Method? = ReflectionUtils.findMethodByClassName(
            "com.google.android.gms.ads.identifier.AdvertisingIdClient",
            "getAdvertisingIdInfo", Context::class.java
          )
          if (getInfo != null) {
            val info = ReflectionUtils.invokeQuietly(null, getInfo, context)
            if (info != null) {
              val getId: Method? = ReflectionUtils.findMethod(info.javaClass, "getId")
              val isLimited: Method? = ReflectionUtils.findMethod(info.javaClass, "isLimitAdTrackingEnabled")
              if (getId != null && isLimited != null) {
                val fromClient = AttributionIds()
                fromClient.advertiserId = ReflectionUtils.invokeQuietly(info, getId) as String?
                val limited = ReflectionUtils.invokeQuietly(info, isLimited) as Boolean?
                fromClient.limitTracking = limited ?: false
                ids = fromClient
              }
            }
          }
        }
      } catch (e: Exception) {
        SdkState.INSTANCE
        // Any exception in the reflective path leaves ids null, so the service fallback below
        // runs.
        ids = null
      }
      if (ids == null) {
        // Fall back to binding the advertising id service directly
        if (isGooglePlayServicesAvailable(context)) {
          val connection = AdvertisingServiceConnection()
          val intent = Intent("com.google.android.gms.ads.identifier.service.START")
          intent.setPackage("com.google.android.gms")
          val bound = try {
            context.bindService(intent, connection, 1)
          } catch (e: SecurityException) {
            // A SecurityException from bindService counts as not bound, which skips the service
            // read.
            false
          }
          if (bound) {
            // Unbinding runs in finally whether the read succeeded or failed; on failure ids goes
            // back to null.
            try {
              val service = AdvertisingInfoService(connection.binder())
              val fromService = AttributionIds()
              ids = fromService
              fromService.advertiserId = service.advertiserId()
              fromService.limitTracking = service.isLimitAdTrackingEnabled()
            } catch (e: Exception) {
              SdkState.INSTANCE
              ids = null
            } finally {
              context.unbindService(connection)
            }
          }
        }
        // With neither source available, an empty AttributionIds is used so the content-provider
        // step below still runs.
        if (ids == null) {
          ids = AttributionIds()
        }
      }
      val identifiers: AttributionIds = ids
      var cursor: Cursor? = null
      var found = false
      try {
        // The main-thread check comes before the cache read, so even a cached value is refused on
        // the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
          throw SdkException("getAttributionIdentifiers cannot be called on the main thread.")
        }
        val cached = AttributionIds.cached
        // A cached value younger than 3600000 ms is returned, and the identifiers built above are
        // then dropped.
        if (cached != null && System.currentTimeMillis() - cached.fetchTime < 3600000L) {
          return cached
        }
        val projection = arrayOf("aid", "androidid", "limit_tracking")
        val katana: ProviderInfo? = context.packageManager
          .resolveContentProvider("com.facebook.katana.provider.AttributionIdProvider", 0)
        val wakizashi: ProviderInfo? = context.packageManager
          .resolveContentProvider("com.facebook.wakizashi.provider.AttributionIdProvider", 0)
        // The first provider package is preferred; the second is used only when the first is
        // absent or SignatureChecks.isTrusted rejects its package.
        val uri: Uri? = if (katana != null && SignatureChecks.isTrusted(context, katana.packageName)) {
          Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
        } else if (wakizashi != null && SignatureChecks.isTrusted(context, wakizashi.packageName)) {
          Uri.parse("content://com.facebook.wakizashi.provider.AttributionIdProvider")
        } else {
          null
        }
        val packageManager: PackageManager? = context.packageManager
        val installerPackageName: String? = packageManager?.getInstallerPackageName(context.packageName)
        if (installerPackageName != null) {
          identifiers.installerPackageName = installerPackageName
        }
        // With no usable provider, the identifiers from the earlier steps are stamped with the
        // time and cached as they are.
        if (uri == null) {
          identifiers.fetchTime = System.currentTimeMillis()
          AttributionIds.cached = identifiers
          return identifiers
        }
        val opened = context.contentResolver.query(uri, projection, null, null, null)
        cursor = opened
        if (opened != null && opened.moveToFirst()) {
          found = true
          val aidIndex = opened.getColumnIndex("aid")
          val androidIdIndex = opened.getColumnIndex("androidid")
          val limitTrackingIndex = opened.getColumnIndex("limit_tracking")
          identifiers.attributionId = opened.getString(aidIndex)
          // Provider values fill the advertiser id and tracking flag only when neither earlier
          // step set an advertiser id; both column indexes must be above 0, so a missing column
          // (-1) or index 0 skips them. toBoolean gives true only for "true", ignoring case.
          if (androidIdIndex > 0 && limitTrackingIndex > 0 && identifiers.currentAdvertiserId() == null) {
            identifiers.advertiserId = opened.getString(androidIdIndex)
            identifiers.limitTracking = opened.getString(limitTrackingIndex).toBoolean()
          }
        } else {
          // An empty or null cursor still stamps and caches the identifiers.
          identifiers.fetchTime = System.currentTimeMillis()
          AttributionIds.cached = identifiers
        }
      } catch (e: Exception) {
        // Any Exception closes the cursor and yields null instead of partial identifiers; other
        // throwables close it and are rethrown.
        try {
          e.toString()
          SdkState.INSTANCE
        } finally {
          cursor?.close()
        }
        return null
      } catch (e: Throwable) {
        cursor?.close()
        throw e
      }
      cursor?.close()
      // A row that was read is stamped and cached only after the cursor is closed.
      if (found) {
        identifiers.fetchTime = System.currentTimeMillis()
        AttributionIds.cached = identifiers
      }
      return identifiers
    }

    @JvmStatic
    fun cloudDownloadIcon(): VectorImage {
      val cached = cachedCloudDownloadIcon
      if (cached != null) {
        return cached
      }
      // Builds the 24 by 24 outlined cloud-download vector once; the path has three closed
      // subpaths (the outer cloud, an inner cloud outline and a downward arrow), all filled with
      // one solid brush, and the result is stored for later calls.
      val builder = ImageVectorBuilder("Outlined.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      FillTypes.DEFAULT
      val fill = SolidBrush(ColorUtils.DEFAULT)
      val path = PathBuilder(0)
      path.moveTo(19.35f, 10.04f)
      path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
      path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
      path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
      path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
      path.horizontalLineToRelative(13.0f)
      path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
      path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
      path.close()
      path.moveTo(19.0f, 18.0f)
      path.lineTo(6.0f, 18.0f)
      path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
      path.curveToRelative(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f)
      path.lineToRelative(1.07f, -0.11f)
      path.lineToRelative(0.5f, -0.95f)
      path.curveTo(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f)
      path.curveToRelative(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f)
      path.lineToRelative(0.3f, 1.5f)
      path.lineToRelative(1.53f, 0.11f)
      path.curveToRelative(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f)
      path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f)
      path.close()
      path.moveTo(13.45f, 10.0f)
      path.horizontalLineToRelative(-2.9f)
      path.verticalLineToRelative(3.0f)
      path.lineTo(8.0f, 13.0f)
      path.lineToRelative(4.0f, 4.0f)
      path.lineToRelative(4.0f, -4.0f)
      path.horizontalLineToRelative(-2.55f)
      path.close()
      ImageVectorBuilder.addPath(builder, path.nodes, fill)
      val icon = builder.build()
      cachedCloudDownloadIcon = icon
      return icon
    }

    @JvmStatic
    fun dataModule(): DataModule {
      val graph = AppGraph.instance
      return graph.dataModule.value as DataModule
    }

    @JvmStatic
    fun poolingListenerHolder(view: View): PoolingListenerHolder {
      // The holder is created on first request and kept in the view's tag under
      // pooling_container_listener_holder_tag, so later calls for the same view return that same
      // holder.
      var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
      if (holder == null) {
        holder = PoolingListenerHolder()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
      }
      return holder
    }

    @JvmStatic
    fun sessionModule(): SessionModule {
      val graph = AppGraph.instance
      return graph.sessionModule.value as SessionModule
    }

    @JvmStatic
    fun storageModule(): StorageModule {
      val graph = AppGraph.instance
      return graph.storageModule.value as StorageModule
    }

    @JvmStatic
    fun syncModule(): SyncModule {
      val graph = AppGraph.instance
      return graph.syncModule.value as SyncModule
    }

    @JvmStatic
    fun trackModule(): TrackModule {
      val graph = AppGraph.instance
      return graph.trackModule.value as TrackModule
    }
  }
}
