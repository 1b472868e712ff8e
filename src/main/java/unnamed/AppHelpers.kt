/*
 * Bundles unrelated helpers behind one class whose integer mode changes a few results: a
 * navigation-manifest parser that reads a JSON manifest and the page files beside it, a C40 text
 * encoder, barcode writer dispatch, fixed-value player and layout implementations, and companion
 * utilities for protocol lists, intent extras, bundles and a billing wrapper built by reflection.
 * The C40 path starts in encodeContext, which feeds characters through encodeChar into a
 * StringBuilder, packs complete triplets with writeTriplet and ends in finishEncoding. All three
 * share one EncoderState2's position, codeword buffer and symbol info, so they must run in that
 * order on the same state. The three details accessors check CrashShield.crashingObjects before
 * touching BillingWrapper and pass any throwable to CrashShield.handleThrowable instead of
 * rethrowing it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.util.Base64
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Charsets
import okhttp3.Protocol
import okio.Buffer

/**
 * mode is fixed at construction and only getTitle and toString read it; the companion holds preset
 * instances for modes 0, 1, 3, 4, 5 and 6.
 */
open class AppHelpers(@JvmField val mode: Int) :
    PlaybackSource,
    MessageInfoLookup,
    HorizontalArranger,
    VerticalArranger,
    TextEncodation,
    TimeMapper,
    StemPlayerModel,
    TrackDetails,
    BarcodeWriter,
    ValueConverter,
    CreationKey {

    /**
     * Ignores marker and always builds a mode-2 instance.
     */
    constructor(marker: SentinelValue?) : this(2)

    /**
     * Reads the manifest as JSON, builds the graphs, resolves placement keys to those graphs, then
     * loads each page container from its own file in the manifest's directory. Each get* call
     * throws JSONException on a missing or mistyped key, and a missing page file throws, so a
     * partial manifest fails as a whole; an unrecognised container type returns null instead.
     */
    @Throws(IOException::class, JSONException::class)
    fun parseNavigationPack(file: File): NavigationManifest? {
        // Declared non-null, so a file with no parent directory throws NullPointerException here
        // before anything is read.
        val parentDir: File = file.parentFile
        val root =
            JSONObject(
                BufferedReader(InputStreamReader(file.inputStream())).let { bufferedReader ->
                    val stringBuilder = StringBuilder()
                    // Rebuilds the text line by line, adding a newline after each line, so the
                    // JSON parser sees the same tokens as the file.
                    while (true) {
                        bufferedReader.readLine()?.let { line ->
                            stringBuilder.append(line)
                            stringBuilder.append("\n")
                        } ?: break
                    }
                    bufferedReader.close()
                    stringBuilder.toString()
                },
            )
        val uuid: String = root.getString("uuid")
        val extraKeys: JSONObject = root.getJSONObject("extra_keys")
        // LinkedHashMap keeps extra_keys in the order JSONObject.keys() yields them; extra_keys
        // itself is required.
        val extras = LinkedHashMap<String, String>()
        val keyIterator = extraKeys.keys()
        while (keyIterator.hasNext()) {
            val extraKey: String = keyIterator.next()
            extras[extraKey] = extraKeys.getString(extraKey)
        }
        val graphs = ArrayList<NavigationGraph>()
        val graphArray: JSONArray = root.getJSONArray("navigation_graphs")
        for (i in 0 until graphArray.length()) {
            val graphJson: JSONObject = graphArray.getJSONObject(i)
            // Maps each navigation target name to the uuid of the page container it opens.
            val targets = HashMap<String, String>()
            val targetsJson: JSONObject =
                graphJson.getJSONObject("navigation_target_to_page_container_uuid")
            val targetIterator = targetsJson.keys()
            while (targetIterator.hasNext()) {
                val target: String = targetIterator.next()
                targets[target] = targetsJson.getString(target)
            }
            // Graphs keep array order; requirements and capabilities default to empty lists when
            // absent, because getStringList uses optJSONArray.
            graphs.add(
                NavigationGraph(
                    graphJson.getString("uuid"),
                    graphJson.getString("root_page_container_uuid"),
                    getStringList("requirements", graphJson),
                    getStringList("capabilities", graphJson),
                    targets,
                ),
            )
        }
        // Parsed after the graphs because each placement lookup searches the finished graphs list.
        val packJson: JSONObject = root.getJSONObject("navigation_pack")
        val navigationPack = NavigationPack(
                packJson.getString("uuid"),
                LinkedHashMap<String, NavigationGraph>().apply {
                    val placementsJson: JSONObject =
                        packJson.getJSONObject("placement_key_to_navigation_graph_uuid")
                    val placementIterator = placementsJson.keys()
                    while (placementIterator.hasNext()) {
                        val placementKey: String = placementIterator.next()
                        val graphUuid: String = placementsJson.getString(placementKey)
                        // Each placement key points to the first graph whose uuid matches; an
                        // unknown uuid makes first throw NoSuchElementException, and repeated
                        // graph uuids resolve to the earliest graph.
                        put(
                            placementKey,
                            graphs.first { graph -> graph.uuid == graphUuid },
                        )
                    }
                },
            )
        // Keyed by container uuid, so a later container with the same uuid replaces the earlier
        // one while keeping its original position.
        val containers = LinkedHashMap<String, PageContainer>()
        val containerArray: JSONArray = root.getJSONArray("page_containers")
        for (i2 in 0 until containerArray.length()) {
            val entry: JSONObject = containerArray.getJSONObject(i2)
            // The manifest entry only names the container's file; the container itself is parsed
            // from that file, resolved against the manifest's directory.
            val containerJson =
                JSONObject(
                    File(parentDir, entry
                            .getString("filename")).readText(),
                )
            val type: String = containerJson.getString("type")
            // Page files are read eagerly, so every referenced page file must exist before the
            // manifest can load.
            if (type == "horizontal_multi_page_container") {
                val foregroundFilename: String = containerJson.getString("foreground_page_filename")
                val foreground =
                    Fragment(
                        containerJson.getString("foreground_page_uuid"),
                        PageFile(File(parentDir, foregroundFilename).readText(), 3),
                        if (containerJson.optJSONArray("foreground_page_capabilities") != null) {
                            getStringList("foreground_page_capabilities", containerJson).toSet()
                        } else {
                            emptySet<String>()
                        },
                    )
                val backgroundFilename: String = containerJson.getString("background_page_filename")
                val background =
                    Fragment(
                        containerJson.getString("background_page_uuid"),
                        PageFile(File(parentDir, backgroundFilename).readText(), 3),
                        if (containerJson.optJSONArray("background_page_capabilities") != null) {
                            getStringList("background_page_capabilities", containerJson).toSet()
                        } else {
                            emptySet<String>()
                        },
                    )
                // step_by_step_pages is required, while each step's capabilities are optional.
                val stepArray: JSONArray = containerJson.getJSONArray("step_by_step_pages")
                val movingPages = ArrayList<Fragment>()
                val staticPages = ArrayList<Fragment>()
                // Each step adds exactly one moving and one static page, so the two lists stay
                // index-aligned: step i sits at index i in both.
                for (i3 in 0 until stepArray.length()) {
                    val step: JSONObject = stepArray.getJSONObject(i3)
                    val movingUuid: String = step.getString("moving_page_uuid")
                    val movingFilename: String = step.getString("moving_page_filename")
                    movingPages.add(
                        Fragment(
                            movingUuid,
                            PageFile(File(parentDir, movingFilename).readText(), 3),
                            if (step.optJSONArray("moving_page_capabilities") != null) {
                                getStringList("moving_page_capabilities", step).toSet()
                            } else {
                                emptySet<String>()
                            },
                        ),
                    )
                    val staticUuid: String = step.getString("static_page_uuid")
                    val staticFilename: String = step.getString("static_page_filename")
                    staticPages.add(
                        Fragment(
                            staticUuid,
                            PageFile(File(parentDir, staticFilename).readText(), 3),
                            if (step.optJSONArray("static_page_capabilities") != null) {
                                getStringList("static_page_capabilities", step).toSet()
                            } else {
                                emptySet<String>()
                            },
                        ),
                    )
                }
                val properties: JSONObject =
                    containerJson.getJSONObject("platform_dependant_properties")
                val skus = LinkedHashSet<String>()
                // android_skus is optional and the LinkedHashSet drops duplicate SKUs while
                // keeping their order; android_editor_version on the next line is required.
                if (properties.has("android_skus")) {
                    skus.addAll(getStringList("android_skus", properties))
                }
                val editorVersion: String = properties.getString("android_editor_version")
                val containerUuid: String = containerJson.getString("uuid")
                val swipeable: Boolean = containerJson.getBoolean("swipeable")
                val orientation = Orientation.parse(containerJson.getString("orientation"))
                // Argument order matters here: static pages are passed before moving pages.
                val container =
                    HorizontalPageContainer(
                        containerUuid,
                        foreground,
                        background,
                        staticPages,
                        movingPages,
                        swipeable,
                        orientation,
                        skus,
                        editorVersion,
                    )
                containers[container.uuid] = container
            } else if (type == "single_page_container") {
                // Single-page containers carry one page plus orientation, SKUs and editor version,
                // with no swipe flag or step pages.
                val properties: JSONObject =
                    containerJson.getJSONObject("platform_dependant_properties")
                val skus = LinkedHashSet<String>()
                if (properties.has("android_skus")) {
                    skus.addAll(getStringList("android_skus", properties))
                }
                val editorVersion: String = properties.getString("android_editor_version")
                val container =
                    SessionConfig(
                        containerJson.getString("uuid"),
                        Fragment(
                            containerJson.getString("page_uuid"),
                            PageFile(
                                File(parentDir, containerJson.getString("page_filename")).readText(),
                                3,
                            ),
                            if (containerJson.optJSONArray("page_capabilities") != null) {
                                getStringList("page_capabilities", containerJson).toSet()
                            } else {
                                emptySet<String>()
                            },
                        ),
                        Orientation.parse(containerJson.getString("orientation")),
                        skus,
                        editorVersion,
                    )
                containers[container.uuid] = container
            } else {
                // Any other type stops the whole parse: containers read so far are dropped and the
                // caller gets null.
                DebugLog.illegalState("This page container type is not managed: " + type)
                return null
            }
        }
        // Reached only when every container type was recognised.
        return NavigationManifest(uuid, extras, navigationPack, containers)
    }

    // Encodes one character into C40 values, returning how many values were appended.
    fun encodeChar(c: Char, builder: StringBuilder): Int {
        // Returns how many values this character produced. For example, 'A' (65) becomes 14, '0'
        // (48) becomes 4 and space becomes 3, each returning 1. Two-value cases emit a shift value
        // 0, 1 or 2 followed by an offset: '!' (33) gives 1 then 0, 'a' (97) gives 2 then 1, and
        // control characters give 0 then the character unchanged. Characters from 128 up are
        // encoded as c - 128, and the return value is 2 plus that count.
        when (c) {
            in 'A'..'Z' -> {
                builder.append(c - 51)
                return 1
            }

            ' ' -> {
                builder.append(3.toChar())
                return 1
            }

            in '0'..'9' -> {
                builder.append(c - 44)
                return 1
            }

            in '`'..'\u007f' -> {
                builder.append(2.toChar())
                builder.append(c - 96)
                return 2
            }

            in '\u0000'..'\u001f' -> {
                builder.append(0.toChar())
                builder.append(c)
                return 2
            }

            in '!'..'/' -> {
                builder.append(1.toChar())
                builder.append(c - 33)
                return 2
            }

            in ':'..'@' -> {
                builder.append(1.toChar())
                builder.append(c - 43)
                return 2
            }

            in '['..'_' -> {
                builder.append(1.toChar())
                builder.append(c - 69)
                return 2
            }

            else -> {
                builder.append("")
                return 2 + encodeChar(c - 128, builder)
            }
        }
    }

    /**
     * encodeContext passes this 1 to the lookahead and also compares the lookahead's answer
     * against it, so changing it changes when encoding stops.
     */
    fun getChunkSize(): Int = 1

    /**
     * Returns the signatures field of the package info fetched with flag 64; an unknown package
     * throws NameNotFoundException. The method is open, so subclasses may override it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    fun finishEncoding(encoderState: EncoderState2, builder: StringBuilder) {
        // Full triplets become two codewords each, and length2 is the 0 to 2 values left over.
        // Example: 8 buffered values give (8 / 3) shl 1 = 4 codewords, with 2 values left over.
        val length: Int = (builder.length / 3) shl 1
        val length2: Int = builder.length % 3
        val i: Int = encoderState.codewords.length + length
        // Sizes the symbol for the projected codeword count, so remaining is the spare data
        // capacity after those codewords.
        encoderState.updateSymbolInfo(i)
        val remaining: Int = encoderState.symbolInfo.dataCapacity - i
        // Two leftover values are padded with a zero value to form a final triplet; the 0xFE
        // codeword follows only if input remains.
        if (length2 == 2) {
            builder.append(0.toChar())
            while (builder.length >= 3) {
                writeTriplet(encoderState, builder)
            }
            if (encoderState.hasMoreCharacters()) {
                encoderState.writeCodeword('\u00fe')
            }
        } else if (remaining == 1 && length2 == 1) {
            // With one leftover value and exactly one spare codeword, the value is not written;
            // pos steps back so that character is read again after the switch.
            while (builder.length >= 3) {
                writeTriplet(encoderState, builder)
            }
            if (encoderState.hasMoreCharacters()) {
                encoderState.writeCodeword('\u00fe')
            }
            encoderState.pos--
        } else if (length2 == 0) {
            while (builder.length >= 3) {
                writeTriplet(encoderState, builder)
            }
            if (remaining > 0 || encoderState.hasMoreCharacters()) {
                encoderState.writeCodeword('\u00fe')
            }
        } else {
            // Other combinations, such as one leftover value with remaining not equal to 1, log
            // and return before newEncoding is reset.
            DebugLog.illegalState("Unexpected case. Please report!")
            return
        }
        // Setting newEncoding to 0 hands the following characters to encoding 0.
        encoderState.newEncoding = 0
    }

    /**
     * The player controls do nothing, and the state getters return fixed values, for example
     * ready, loaded, not playing, speed 1.3 and progress 0.5.
     */
    override fun play() {}

    override fun pause() {}

    override fun positionSeconds(): Text<*> = StateFactory.mutableStateOf(0)

    override fun soloStem(stem: ApiInstrument) {}

    override fun statusState(): Text<*> = StateFactory.mutableStateOf(StatusMessage("Processing..."))

    override fun setLooping(enabled: Boolean, onDone: () -> Unit) {}

    /**
     * Fixed volumes per stem: vocals at full, bass at half, other at a quarter, and drums, piano
     * and guitar silent; setStemVolume does not change them.
     */
    override fun stemVolumes(): StateList =
        StateList(
            listOf(
                StemVolume(ApiInstrument.VOCALS, 1.0f),
                StemVolume(ApiInstrument.BASS, 0.5f),
                StemVolume(ApiInstrument.DRUMS, 0.0f),
                StemVolume(ApiInstrument.PIANO, 0.0f),
                StemVolume(ApiInstrument.GUITAR, 0.0f),
                StemVolume(ApiInstrument.OTHER, 0.25f),
            ),
        )

    override fun muteStem(stem: ApiInstrument) {}

    override fun isReady(): Text<*> = StateFactory.mutableStateOf(true)

    override fun stop() {}

    override fun isLooping(): Text<*> = StateFactory.mutableStateOf(false)

    override fun export(onDone: () -> Unit) {}

    override fun skipNext() {}

    override fun skipPrevious() {}

    override fun loopStart(): Text<*> = StateFactory.mutableStateOf(0.3f)

    /**
     * Identity mapping: mapTime(1500) returns 1500.
     */
    override fun mapTime(value: Long): Long = value

    override fun isBuffering(): Text<*> = StateFactory.mutableStateOf(false)

    override fun playerState(): ObservableState<*> = StateFactory.mutableStateOf(PlayerStatus.DEFAULT)

    /**
     * Accepts LiteMessage and any subclass, the same check messageInfoFor uses.
     */
    override fun isSupported(c: Class<*>): Boolean = LiteMessage::class.java.isAssignableFrom(c)

    override fun playbackSpeed(): Text<*> = StateFactory.mutableStateOf(1.3f)

    override fun isLoaded(): Text<*> = StateFactory.mutableStateOf(true)

    override fun release() {}

    override fun errorState(): ObservableState<*> = StateFactory.mutableStateOf(null)

    override fun spacing(): Float = 0.0f

    /**
     * Gets schema info by calling dynamicMethod(3, null) on the class's default instance and
     * casting the result. Any exception there, including a failed cast, is passed to Failures.wrap
     * and the method returns null. Classes outside LiteMessage log an illegal argument and return
     * null.
     */
    override fun messageInfoFor(c: Class<*>): MessageSchemaInfo? {
        if (LiteMessage::class.java.isAssignableFrom(c)) {
            try {
                return LiteMessage.defaultInstanceOf(c.asSubclass(LiteMessage::class.java))
                    .dynamicMethod(3, null) as MessageSchemaInfo
            } catch (e: Exception) {
                Failures.wrap("Unable to get message info for " + c.name, e)
                return null
            }
        }
        DebugLog.illegalArgument("Unsupported message type: " + c.name)
        return null
    }

    override fun unmuteStem(stem: ApiInstrument) {}

    /**
     * Both branches give "Title", so mode 11 yields the same result as any other mode.
     */
    override fun getTitle(): Text<*> =
        when (mode) {
            11 -> StateFactory.mutableStateOf("Title")
            else -> StateFactory.mutableStateOf("Title")
        }

    /**
     * progress builds ObservableState directly rather than through StateFactory.
     */
    override fun progress(): Text<*> = ObservableState(0.5f)

    override fun artist(): Text<*> = StateFactory.mutableStateOf("Artist")

    override fun toggleLoop() {}

    override fun isPlaying(): Text<*> = StateFactory.mutableStateOf(false)

    override fun resetStems() {}

    override fun controlsVisible(): ObservableState<*> = StateFactory.mutableStateOf(true)

    override fun dismissError() {}

    override fun retry() {}

    override fun setStemVolume(stem: ApiInstrument, volume: Float) {}

    override fun coverUrl(): String? = null

    /**
     * null passes through; any non-null value that is not a MappedValue throws ClassCastException.
     */
    override fun convert(value: Any?): Any? = value as MappedValue?

    override fun arrangeHorizontally(
        density: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        // Sizes are packed against the end of totalSize; the flag is false for left-to-right and
        // true for any other direction.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementUtils.placeAtEnd(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementUtils.placeAtEnd(totalSize, sizes, outPositions, true)
    }

    override fun seekTo(position: Float) {}

    override fun artwork(): ByteArray? = null

    override fun onStart() {}

    override fun onStop() {}

    override fun load(id: Long, path: String) {}

    /**
     * Maps the format's ordinal to a writer and forwards the same arguments to it. Ordinals 9, 12,
     * 13 and any above 15 have no writer, so they log and return null. Some writer classes serve
     * several ordinals with different integer arguments; for example, ordinals 2, 3, 4 and 8 all
     * use LinearCodeWriter.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix? {
        val writer: BarcodeWriter
        when (BarcodeFormats.ordinalOf(format)) {
            0 -> writer = AztecCodeWriter()
            1 -> writer = CodabarCodeWriter()
            2 -> writer = LinearCodeWriter(2)
            3 -> writer = LinearCodeWriter(3)
            4 -> writer = LinearCodeWriter(1)
            5 -> writer = DataMatrixCodeWriter(12)
            6 -> writer = EanUpcCodeWriter(1)
            7 -> writer = EanUpcCodeWriter(0)
            8 -> writer = LinearCodeWriter(0)
            10 -> writer = TwoDimensionalCodeWriter(21)
            11 -> writer = TwoDimensionalCodeWriter(23)
            14 -> writer = UpcCodeWriter(1)
            15 -> writer = EanUpcCodeWriter(2)
            else -> {
                DebugLog.illegalArgument("No encoder available for format " + BarcodeFormats.nameOf(format))
                return null
            }
        }
        return writer.encode(contents, format, hints)
    }

    /**
     * Mode 24 prints a key-style name with the hex hash code: a hash code of 255 gives
     * "CreationExtras.Key@ff<CreationValue>". Modes other than 8 and 24 use the inherited
     * toString.
     */
    override fun toString(): String =
        when (mode) {
            8 -> ""
            24 -> {
                val s = hashCode().toString(16)
                "CreationExtras.Key@" + s + "<" +
                    CreationValue::class.simpleName + ">"
            }
            else -> super.toString()
        }

    override fun isMetronomeOn(): Text<*> = StateFactory.mutableStateOf(false)

    override fun showLyrics() {}

    override fun pitchShift(): Text<*> = StateFactory.mutableStateOf(0)

    /**
     * Ignores density and always passes flag false, like the left-to-right horizontal case.
     */
    override fun arrangeVertically(
        totalSize: Int,
        density: ScreenDensity,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        ArrangementUtils.placeAtEnd(totalSize, sizes, outPositions, false)
    }

    override fun isExpanded(): ObservableState<*> = StateFactory.mutableStateOf(false)

    /**
     * Consumes characters one at a time, advancing pos before checking capacity, until input ends
     * or the lookahead picks another encoding at a triplet boundary; either way, finishEncoding
     * then flushes the buffer.
     */
    override fun encodeContext(encoderState: EncoderState2) {
        val builder = StringBuilder()
        while (encoderState.hasMoreCharacters()) {
            val c = encoderState.currentChar()
            encoderState.pos++
            var lastCharSize = encodeChar(c, builder)
            // Projects the codeword count as if all complete triplets were written: every 3 values
            // cost 2 codewords, so 7 buffered values count as 4.
            val unwritten = (builder.length / 3) shl 1
            val codewordCount = encoderState.codewords.length + unwritten
            encoderState.updateSymbolInfo(codewordCount)
            val available = encoderState.symbolInfo.dataCapacity - codewordCount
            // At end of input, characters whose values would leave a partial triplet the symbol
            // can't hold are taken back: their values are deleted from builder and pos rewinds so
            // they are encoded again later.
            if (!encoderState.hasMoreCharacters()) {
                // Backtrack characters that do not fit a complete triplet at the end of the symbol.
                val removed = StringBuilder()
                // The condition means available != 2: two leftover values stay only when exactly
                // two spare codewords remain. After the deletion, lastCharSize is recomputed for
                // the character now at pos, using the scratch builder removed. symbolInfo is
                // cleared so the next updateSymbolInfo recalculates it.
                if (builder.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = builder.length
                    builder.delete(length - lastCharSize, length)
                    encoderState.pos--
                    lastCharSize = encodeChar(encoderState.currentChar(), removed)
                    encoderState.symbolInfo = null
                }
                // Equivalent to lastCharSize > 3 || available != 1: a single leftover value stays
                // only when one codeword is spare and the last character took at most 3 values.
                while (builder.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    val length = builder.length
                    builder.delete(length - lastCharSize, length)
                    encoderState.pos--
                    lastCharSize = encodeChar(encoderState.currentChar(), removed)
                    encoderState.symbolInfo = null
                }
                break
            }
            // Checked only on a triplet boundary, so no values are stranded; when the lookahead's
            // answer differs from getChunkSize's 1, encoding stops and the buffered triplets are
            // flushed.
            if (builder.length % 3 == 0 &&
                EncodationLookahead.lookAheadTest(encoderState.message, encoderState.pos, getChunkSize()) != getChunkSize()
            ) {
                encoderState.newEncoding = 0
                break
            }
        }
        finishEncoding(encoderState, builder)
    }

    override fun clearSelection() {}

    /**
     * Same value as loopStart, so the fixed loop spans zero length.
     */
    override fun loopEnd(): Text<*> = StateFactory.mutableStateOf(0.3f)

    override fun hasStems(): Text<*> = StateFactory.mutableStateOf(true)

    companion object {
        @JvmField
        var sharedInstance: AppHelpers? = null

        @JvmField
        var initialized: Boolean = false

        // Preset instances cover modes 0 to 6 except 2, which the SentinelValue constructor
        // produces.
        @JvmField
        val MODE_ZERO = AppHelpers(0)

        @JvmField
        val MODE_ONE = AppHelpers(1)

        @JvmField
        val MODE_THREE = AppHelpers(3)

        @JvmField
        val MODE_FOUR = AppHelpers(4)

        @JvmField
        val MODE_FIVE = AppHelpers(5)

        @JvmField
        val MODE_SIX = AppHelpers(6)

        // Unlinks the key from the ordered entries, retrying until the state update succeeds.
        @JvmStatic
        fun removeEntry(key: SentinelValue?) {
            val z = AtomicStateHolder.state
            var value: OrderedEntries
            var updated: OrderedEntries
            // Each attempt re-reads the state, builds a new OrderedEntries from it and publishes
            // it with compareAndSet. A lost race repeats the work on the fresh value. An absent
            // key ends the loop at once, because updated is then the same object as value.
            do {
                val current = AtomicStateHolder.state
                value = current.value as OrderedEntries
                var map: HashTrieMap = value.hashMap
                val links = map.get(key) as EntryLinks?
                if (links == null) {
                    updated = value
                } else {
                    var previous: Any? = links.previous
                    val next: Any? = links.next
                    val node = map.node
                    // Hashes a null key as 0. If the trie node is unchanged, the map is kept; if
                    // removal empties it, the map becomes EMPTY; otherwise the size drops by one.
                    val newNode = node.remove(key, key?.hashCode() ?: 0, 0)
                    if (node !== newNode) {
                        map =
                            if (newNode == null) {
                                HashTrieMap.EMPTY
                            } else {
                                HashTrieMap(newNode, map.size - 1)
                            }
                    }
                    // SentinelValue.EMPTY marks a missing neighbour; any neighbour that is not
                    // EMPTY must be in the map, since !! throws otherwise.
                    val none = SentinelValue.EMPTY
                    // Splices the neighbours together: the previous entry's next link becomes the
                    // removed entry's next, and vice versa. Example: removing B from A, B, C
                    // leaves A linking forward to C and C linking back to A.
                    if (previous !== none) {
                        val previousLinks = map.get(previous)!! as EntryLinks
                        map = map.put(previous, EntryLinks(previousLinks.previous, next))
                    }
                    if (next !== none) {
                        val nextLinks = map.get(next)!! as EntryLinks
                        map = map.put(next, EntryLinks(previous, nextLinks.next))
                    }
                    // first changes only when the removed entry had no previous entry. previous is
                    // reused to hold the new last, which stays value.last unless the removed entry
                    // had no next. Example: removing C from A, B, C keeps first A and makes last
                    // B.
                    val first = if (previous !== none) value.first else next
                    if (next !== none) {
                        previous = value.last
                    }
                    updated = OrderedEntries(first, previous, map)
                }
            } while (value !== updated && !current.compareAndSet(value, updated))
        }

        // Drops HTTP_1_0 and maps the rest to Protocol.toString in order; for example, [HTTP_1_0,
        // HTTP_2] gives ["h2"].
        @JvmStatic
        fun toProtocolNames(list: List<Protocol>): ArrayList<String> {
            val filtered = list.filter { it != Protocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.toString() }
        }

        // Writes each name as one length byte followed by its UTF-8 text: [HTTP_1_1, HTTP_2] gives
        // 8, "http/1.1", 2, "h2", 12 bytes in all. The length is the char count, which equals the
        // byte count for these ASCII names.
        @JvmStatic
        fun encodeStrings(list: List<Protocol>): ByteArray {
            val writer = Buffer()
            toProtocolNames(list).forEach {
                writer.writeByte(it.length)
                writer.writeUtf8(it)
            }
            return writer.readByteArray(writer.size)
        }

        // Builds the wrapper in stages and returns null, with a warning, as soon as a required
        // class, method or builder step is missing. The params wrapper is obtained first under
        // SkuParamsWrapper.LOCK.
        @JvmStatic
        fun createBillingWrapper(context: Context): BillingWrapper? {
            val paramsWrapper: SkuParamsWrapper? =
                synchronized(SkuParamsWrapper.LOCK) {
                    // Reading instance is skipped when the class is already in crashingObjects; a
                    // throwable is reported and treated as null. Either way, a null falls back to
                    // SkuParamsWrapper.create().
                    val existing: SkuParamsWrapper? =
                        if (!CrashShield.crashingObjects.contains(SkuParamsWrapper::class.java)) {
                            try {
                                SkuParamsWrapper.instance
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(SkuParamsWrapper::class.java, e)
                                null
                            }
                        } else {
                            null
                        }
                    existing ?: SkuParamsWrapper.create()
                }
            if (paramsWrapper == null) {
                return null
            }
            // All seven classes must resolve by name; if any is missing, the method warns and
            // returns null.
            val clientClass = ReflectionUtils.findClass("com.android.billingclient.api.BillingClient")
            val purchaseClass = ReflectionUtils.findClass("com.android.billingclient.api.Purchase")
            val purchasesResultClass =
                ReflectionUtils.findClass("com.android.billingclient.api.Purchase\$PurchasesResult")
            val skuDetailsClass = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetails")
            val historyRecordClass =
                ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryRecord")
            val skuListenerClass =
                ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsResponseListener")
            val historyListenerClass =
                ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener")
            if (clientClass != null && purchasesResultClass != null && purchaseClass != null &&
                skuDetailsClass != null && skuListenerClass != null && historyRecordClass != null &&
                historyListenerClass != null
            ) {
                val queryPurchasesMethod =
                    ReflectionUtils.findMethod(clientClass, "queryPurchases", String::class.java)
                val purchasesListMethod = ReflectionUtils.findMethod(purchasesResultClass, "getPurchasesList")
                val purchaseJsonMethod = ReflectionUtils.findMethod(purchaseClass, "getOriginalJson")
                val skuJsonMethod = ReflectionUtils.findMethod(skuDetailsClass, "getOriginalJson")
                val historyJsonMethod = ReflectionUtils.findMethod(historyRecordClass, "getOriginalJson")
                // paramsClass is null when the wrapper is in crashingObjects or when reading it
                // throws; the null is still passed to the querySkuDetailsAsync lookup.
                val paramsClass: Class<*>? =
                    if (!CrashShield.crashingObjects.contains(paramsWrapper)) {
                        try {
                            paramsWrapper.paramsClass
                        } catch (e1: Throwable) {
                            CrashShield.handleThrowable(paramsWrapper, e1)
                            null
                        }
                    } else {
                        null
                    }
                val querySkuDetailsMethod =
                    ReflectionUtils.findMethod(clientClass, "querySkuDetailsAsync", paramsClass, skuListenerClass)
                val queryHistoryMethod =
                    ReflectionUtils.findMethod(
                        clientClass,
                        "queryPurchaseHistoryAsync",
                        String::class.java,
                        historyListenerClass,
                    )
                if (queryPurchasesMethod != null && purchasesListMethod != null && purchaseJsonMethod != null &&
                    skuJsonMethod != null && historyJsonMethod != null && querySkuDetailsMethod != null &&
                    queryHistoryMethod != null
                ) {
                    val builderClass =
                        ReflectionUtils.findClass("com.android.billingclient.api.BillingClient\$Builder")
                    val updatedListenerClass =
                        ReflectionUtils.findClass("com.android.billingclient.api.PurchasesUpdatedListener")
                    var billingClient: Any? = null
                    if (builderClass != null && updatedListenerClass != null) {
                        val newBuilderMethod =
                            ReflectionUtils.findMethod(clientClass, "newBuilder", Context::class.java)
                        val enablePendingMethod =
                            ReflectionUtils.findMethod(builderClass, "enablePendingPurchases")
                        val setListenerMethod =
                            ReflectionUtils.findMethod(builderClass, "setListener", updatedListenerClass)
                        val buildMethod = ReflectionUtils.findMethod(builderClass, "build")
                        if (newBuilderMethod != null && enablePendingMethod != null &&
                            setListenerMethod != null && buildMethod != null
                        ) {
                            // The client is built by a chain in which each step's result is the
                            // receiver of the next: static newBuilder(context) with a null
                            // receiver, then setListener with a dynamic proxy of
                            // PurchasesUpdatedListener handled by ListenerProxyHandler(0), then
                            // enablePendingPurchases, then build. A null at any step leaves
                            // billingClient null.
                            val builder = ReflectionUtils.invoke(clientClass, null, newBuilderMethod, context)
                            if (builder != null) {
                                val args = arrayOfNulls<Any>(1)
                                args[0] =
                                    Proxy.newProxyInstance(
                                        updatedListenerClass.classLoader,
                                        arrayOf(updatedListenerClass),
                                        ListenerProxyHandler(0),
                                    )
                                val withListener =
                                    ReflectionUtils.invoke(builderClass, builder, setListenerMethod, *args)
                                if (withListener != null) {
                                    val withPending =
                                        ReflectionUtils.invoke(builderClass, withListener, enablePendingMethod)
                                    if (withPending != null) {
                                        billingClient = ReflectionUtils.invoke(builderClass, withPending, buildMethod)
                                    }
                                }
                            }
                        }
                    }
                    if (billingClient == null) {
                        Log.w(
                            BillingWrapper.tag(),
                            "Failed to build a Google Play billing library wrapper for in-app purchase auto-logging",
                        )
                        return null
                    }
                    val wrapper =
                        BillingWrapper(
                            billingClient,
                            clientClass,
                            skuDetailsClass,
                            historyRecordClass,
                            skuListenerClass,
                            historyListenerClass,
                            skuJsonMethod,
                            historyJsonMethod,
                            querySkuDetailsMethod,
                            queryHistoryMethod,
                            paramsWrapper,
                        )
                    // The wrapper is stored in BillingWrapper.instance and then read back, each
                    // access guarded separately. If the class is in crashingObjects, the method
                    // returns null even though the wrapper was built.
                    if (!CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                        try {
                            BillingWrapper.instance = wrapper
                        } catch (e1: Throwable) {
                            CrashShield.handleThrowable(BillingWrapper::class.java, e1)
                        }
                    }
                    if (!CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                        try {
                            return BillingWrapper.instance
                        } catch (e1: Throwable) {
                            CrashShield.handleThrowable(BillingWrapper::class.java, e1)
                        }
                    }
                    return null
                }
                Log.w(
                    BillingWrapper.tag(),
                    "Failed to create Google Play billing library wrapper for in-app purchase auto-logging",
                )
                return null
            }
            Log.w(
                BillingWrapper.tag(),
                "Failed to create Google Play billing library wrapper for in-app purchase auto-logging",
            )
            return null
        }

        // XORs each UTF-8 byte of text with the key byte at i % keyBytes.size, cycling through the
        // key, then Base64-encodes the result. XORing the decoded bytes with the same key restores
        // the text. Example: 'a' (0x61) XOR 'k' (0x6B) is 0x0A. An empty key makes the modulo
        // divide by zero, which throws ArithmeticException.
        @JvmStatic
        fun xorEncodeBase64(text: String, key: String): String {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val keyBytes = key.toByteArray(Charsets.UTF_8)
            val bs = ByteArray(bytes.size)
            for (i in 0 until bytes.size) {
                bs[i] = (bytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
            }
            return Base64.encodeToString(bs, Base64.DEFAULT).replace("".toRegex(), "")
        }

        // Returns null without touching BillingWrapper when the class is in crashingObjects, and
        // also when reading the map throws, after reporting it. getSubscriptionDetails and
        // getSkuDetails follow the same pattern for their maps.
        @JvmStatic
        fun getPurchaseDetails(): ConcurrentHashMap<*, *>? {
            if (CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                return null
            }
            try {
                return BillingWrapper.purchaseDetailsMap
            } catch (e: Throwable) {
                CrashShield.handleThrowable(BillingWrapper::class.java, e)
                return null
            }
        }

        // Distinguishes an absent key from a key whose value is null or not a String, since
        // Bundle.getString returns null for both; each case logs its own error and returns null.
        @JvmStatic
        fun getBundleString(key: String, bundle: Bundle): String? {
            if (bundle.containsKey(key)) {
                val string = bundle.getString(key)
                if (string != null) {
                    return string
                }
                DebugLog.error("Bundle value is null for key " + key)
                return null
            }
            DebugLog.error("Bundle does not contains string for key " + key)
            return null
        }

        @JvmStatic
        fun getSubscriptionDetails(): ConcurrentHashMap<*, *>? {
            if (CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                return null
            }
            try {
                return BillingWrapper.subscriptionDetailsMap
            } catch (e: Throwable) {
                CrashShield.handleThrowable(BillingWrapper::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun getSkuDetails(): ConcurrentHashMap<*, *>? {
            if (CrashShield.crashingObjects.contains(BillingWrapper::class.java)) {
                return null
            }
            try {
                return BillingWrapper.skuDetailsMap
            } catch (e: Throwable) {
                CrashShield.handleThrowable(BillingWrapper::class.java, e)
                return null
            }
        }

        // Compares the java.vm.name system property with "Dalvik"; a missing property gives false.
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        // Writes the placement key, request id and request timestamp first, then the back-press
        // behaviour name mapped from closeAction's ordinal, then the edge-to-edge flag z. An
        // ordinal outside 0 to 2 goes to Failures.unreachable and returns, leaving the first three
        // extras on the intent without the last two.
        @JvmStatic
        fun putPlacementExtras(intent: Intent, request: PlacementRequest, closeAction: CloseAction, z: Boolean) {
            intent.putExtra("page_container_activity.extra.placement_key", request.placementKey)
            intent.putExtra("page_container_activity.extra.placement_request_id", request.id)
            intent.putExtra("page_container_activity.extra.placement_request_timestamp_ms", request.requestTimestampMs)
            val s =
                when (closeAction.ordinal) {
                    0 -> "CLOSE_ACTION_BEHAVIOUR_NOTHING"
                    1 -> "CLOSE_ACTION_BEHAVIOUR_FINISH"
                    2 -> "CLOSE_ACTION_FINISH_AFFINITY"
                    else -> {
                        Failures.unreachable()
                        return
                    }
                }
            intent.putExtra("EXTRA_KEY_BACK_PRESSED_BEHAVIOUR", s)
            intent.putExtra("page_container_activity.extra.force_edge_to_edge", z)
        }

        // Packs three C40 values into two codewords.
        @JvmStatic
        fun writeTriplet(encoderState: EncoderState2, builder: StringBuilder) {
            val c1 = builder[0]
            val c2 = builder[1]
            val c3 = builder[2]
            // Combines the first three values in base 40, adds one, and splits the result into
            // high and low bytes. For example, values 14, 15 and 16 give 14·1600 + 15·40 + 16 + 1
            // = 23017, written as 89 and 233. builder must hold at least three values, which
            // callers ensure by looping while its length is 3 or more; the delete then moves the
            // next triplet to the front.
            val code = c1.code * 1600 + c2.code * 40 + c3.code + 1
            val chars = charArrayOf((code / 256).toChar(), (code % 256).toChar())
            val s = String(chars)
            encoderState.codewords.append(s)
            builder.delete(0, 3)
        }

        // A missing key, or a value that is not an array, yields an empty list; otherwise elements
        // keep their order, and getString may throw JSONException for an element it can't read.
        @JvmStatic
        @Throws(JSONException::class)
        fun getStringList(key: String, obj: JSONObject): List<String> {
            val stringList: JSONArray = obj.optJSONArray(key) ?: return emptyList()
            return List(stringList.length()) {
                stringList.getString(it)
            }
        }
    }
}
