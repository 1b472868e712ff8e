/*
 * Turns an XML vector drawable, read event by event from an XmlPullParser, into a VectorDrawable
 * tree of groups, paths and clip paths. inflate walks the stream once. Start tags build a new
 * path, clip path or group from attributes. End tags attach that object to the innermost open
 * group or to the root, and a stack of open groups carries the nesting between those events. The
 * other overrides use the stored context: get returns the connectivity service, zza_4 hands the
 * context to a consumer, and zza_6 either delegates for kind 3 or runs a lock-guarded setup of a
 * shared flag store.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.net.ConnectivityManager
import android.os.StrictMode
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import com.ralvalor.stems.application.StemzApplication
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.Stack

/**
 * Only zza_6 reads kind. The Context constructor sets 1 and the StemzApplication one sets 0, so
 * both take its default branch; only the primary constructor can pass 3.
 */
class VectorInflater(
    @JvmField val context: Context,
    @JvmField val kind: Int
) : ValueSupplier2, ValueConsumer, Resettable, Sourced {

    constructor(context: Context) : this(context, 1)
    constructor(app: StemzApplication) : this(app, 0)

    /**
     * Parsing starts from the parser's current event, so the root start tag's attributes are read
     * only if the parser has not already moved past it. A non-null color overrides the tint and
     * every path's fill color. Non-numeric values for numeric attributes throw
     * NumberFormatException from toFloat, which the catch blocks below do not handle.
     */
    @Throws(InflateException2::class)
    fun inflate(
        s: String,
        parser: XmlPullParser,
        attributes: AttributeSet,
        color: Int?
    ): VectorDrawable {
        var tag = s
        // A drawable root names its real element in the class attribute. For example,
        // class="vector" goes on as a vector, and any other name is rejected just below.
        if (tag == "drawable") {
            tag = attributes.getAttributeValue(null, "class")
                ?: throw InflateException2("<drawable> tag must specify class attribute", null)
        }
        if (tag != "vector") throw InflateException2("Not supported rootName: $tag", null)

        // drawColor holds the parsed tint, and 0 means no tint. A tint that parses to 0 therefore
        // falls through to each path's own fillColor.
        var drawColor = 0
        val vd = VectorDrawable()
        vd.scaleX = 1.0f
        vd.scaleY = 1.0f
        vd.targetWidth = -1
        vd.targetHeight = -1
        vd.offsetX = 0
        vd.offsetY = 0
        // path and clippedPath hold the element opened most recently of each kind. An end tag
        // attaches whatever object the matching variable points to at that moment.
        var path = VectorPath()
        vd.root = VectorGroup2()
        var clippedPath = ClipPath()
        // Holds the open groups, innermost on top; an empty stack means the current element sits
        // directly under the root.
        val groupStack = Stack<VectorGroup>()

        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val localName = parser.name
                if (eventType == XmlPullParser.START_TAG) {
                    when (localName) {
                        "clip-path" -> {
                            clippedPath = ClipPath()

                            var tempIndex = VectorDrawable.findAttribute(parser, "name")
                            if (tempIndex != -1) {
                                parser.getAttributeValue(tempIndex)
                            }

                            tempIndex = VectorDrawable.findAttribute(parser, "pathData")
                            val pathData =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex) else null
                            // A missing pathData attribute passes null to the parser.
                            clippedPath.parsedPath = PathDataParser.parse(pathData)
                            clippedPath.path = Path(clippedPath.parsedPath)
                        }
                        "vector" -> {
                            // A missing viewport or size attribute defaults to 0, and a missing
                            // alpha defaults to 1.
                            var attributeIndex = VectorDrawable.findAttribute(parser, "viewportWidth")
                            vd.root.viewportWidth =
                                (if (attributeIndex != -1) parser.getAttributeValue(attributeIndex).toFloat() else 0f)
                            attributeIndex = VectorDrawable.findAttribute(parser, "viewportHeight")
                            vd.root.viewportHeight =
                                (if (attributeIndex != -1) parser.getAttributeValue(attributeIndex).toFloat() else 0f)
                            attributeIndex = VectorDrawable.findAttribute(parser, "alpha")
                            vd.root.alpha =
                                if (attributeIndex != -1) parser.getAttributeValue(attributeIndex).toFloat() else 1f
                            attributeIndex = VectorDrawable.findAttribute(parser, "name")
                            if (attributeIndex != -1) {
                                parser.getAttributeValue(attributeIndex)
                            }
                            attributeIndex = VectorDrawable.findAttribute(parser, "width")
                            vd.root.width =
                                if (attributeIndex != -1) ValueParsers.parseDimension(parser.getAttributeValue(attributeIndex)) else 0f
                            attributeIndex = VectorDrawable.findAttribute(parser, "height")
                            vd.root.height =
                                if (attributeIndex != -1) ValueParsers.parseDimension(parser.getAttributeValue(attributeIndex)) else 0f
                            // With an explicit color the tint is never read, so drawColor stays 0
                            // and color alone decides the fills.
                            if (color == null) {
                                attributeIndex = VectorDrawable.findAttribute(parser, "tint")
                                drawColor =
                                    if (attributeIndex != -1) ValueParsers.parseColor(
                                        context,
                                        parser.getAttributeValue(attributeIndex)
                                    ) else 0
                            }
                        }
                        "path" -> {
                            path = VectorPath()

                            var tempIndex = VectorDrawable.findAttribute(parser, "name")
                            if (tempIndex != -1) {
                                parser.getAttributeValue(tempIndex)
                            }

                            // Each paint field assignment is followed by updatePaint; keep that
                            // pairing when adding a field.
                            tempIndex = VectorDrawable.findAttribute(parser, "fillAlpha")
                            path.fillAlpha =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 1.0f
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "fillColor")
                            // Fill precedence is explicit color, then tint, then the path's
                            // fillColor, then 0. For example, with color null, a tint parsed to a
                            // nonzero T, and a path declaring its own fillColor, the fill is T,
                            // because the tint wins for every path.
                            path.fillColor = (if (color != null) color else if (drawColor != 0) drawColor else if (tempIndex != -1) ValueParsers.parseColor(
                                context,
                                parser.getAttributeValue(tempIndex)
                            ) else 0)
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "fillType")
                            // Only the exact text "1" selects EVEN_ODD. Any other present value,
                            // "evenOdd" included, gives WINDING, and a missing attribute uses
                            // DefaultStyles.fillType.
                            val fillType = if (tempIndex != -1) {
                                if (parser.getAttributeValue(tempIndex) == "1") Path.FillType.EVEN_ODD else Path.FillType.WINDING
                            } else DefaultStyles.fillType
                            path.fillType = fillType
                            // The same fill type is copied onto cachedPath when one exists; the
                            // safe call skips it otherwise.
                            path.cachedPath?.fillType = fillType

                            tempIndex = VectorDrawable.findAttribute(parser, "pathData")
                            path.pathData = if (tempIndex != -1) parser.getAttributeValue(tempIndex) else null

                            tempIndex = VectorDrawable.findAttribute(parser, "strokeAlpha")
                            path.strokeAlpha =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 1.0f
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "strokeColor")
                            // An unset stroke has color 0, width 0 and miter limit 4, and cap and
                            // join come from DefaultStyles.
                            path.strokeColor =
                                if (tempIndex != -1) ValueParsers.parseColor(context, parser.getAttributeValue(tempIndex)) else 0
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "strokeLineCap")
                            path.strokeLineCap =
                                if (tempIndex != -1) ValueParsers.parseLineCap(parser.getAttributeValue(tempIndex)) else DefaultStyles.strokeLineCap
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "strokeLineJoin")
                            path.strokeLineJoin =
                                if (tempIndex != -1) ValueParsers.parseLineJoin(parser.getAttributeValue(tempIndex)) else DefaultStyles.strokeLineJoin
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "strokeMiterLimit")
                            path.strokeMiterLimit =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 4.0f
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "strokeWidth")
                            path.strokeWidth =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f
                            path.updatePaint()

                            tempIndex = VectorDrawable.findAttribute(parser, "trimPathEnd")
                            // The trim defaults cover the whole path: start 0, end 1 and offset 0.
                            // updateTrim runs after each trim field.
                            path.trimPathEnd =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 1.0f
                            path.updateTrim()

                            tempIndex = VectorDrawable.findAttribute(parser, "trimPathOffset")
                            path.trimPathOffset =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f
                            path.updateTrim()

                            tempIndex = VectorDrawable.findAttribute(parser, "trimPathStart")
                            path.trimPathStart =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f
                            path.updateTrim()

                            // build runs after every attribute is set, before the end tag adds
                            // renderPath to the root's fullPath.
                            path.build()
                        }
                        "group" -> {
                            // The group transform defaults are the identity: pivot 0, rotation 0,
                            // scale 1 and translation 0. updateTransform runs after each transform
                            // field.
                            val groupPop = VectorGroup()

                            var tempIndex = VectorDrawable.findAttribute(parser, "name")
                            if (tempIndex != -1) {
                                parser.getAttributeValue(tempIndex)
                            }

                            tempIndex = VectorDrawable.findAttribute(parser, "pivotX")
                            groupPop.pivotX =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f

                            tempIndex = VectorDrawable.findAttribute(parser, "pivotY")
                            groupPop.pivotY =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f

                            tempIndex = VectorDrawable.findAttribute(parser, "rotation")
                            groupPop.rotation =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f
                            groupPop.updateTransform()

                            tempIndex = VectorDrawable.findAttribute(parser, "scaleX")
                            groupPop.scaleX =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 1.0f
                            groupPop.updateTransform()

                            tempIndex = VectorDrawable.findAttribute(parser, "scaleY")
                            groupPop.scaleY =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 1.0f
                            groupPop.updateTransform()

                            tempIndex = VectorDrawable.findAttribute(parser, "translateX")
                            groupPop.translateX =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f
                            groupPop.updateTransform()

                            tempIndex = VectorDrawable.findAttribute(parser, "translateY")
                            groupPop.translateY =
                                if (tempIndex != -1) parser.getAttributeValue(tempIndex).toFloat() else 0.0f
                            groupPop.updateTransform()

                            // The group is attached to its parent only when its end tag pops it
                            // off the stack.
                            groupStack.push(groupPop)
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    when (localName) {
                        "clip-path" -> {
                            // A clip path goes to the innermost open group, or to the root when it
                            // is outside every group.
                            if (groupStack.size == 0) {
                                vd.root.clipPaths.add(clippedPath)
                            } else {
                                groupStack.peek().clipPaths.add(clippedPath)
                            }
                        }
                        "group" -> {
                            // Example with group A holding group B holding one path. The path's
                            // end tag adds the path to B. B's end tag pops B, finds A on top, sets
                            // B.parent to A and adds B to A.groups. A's end tag pops A off an
                            // empty stack, so A gets parent null and joins root.groups.
                            val group = groupStack.pop()

                            if (groupStack.size == 0) {
                                group.parent = null
                                vd.root.groups.add(group)
                            } else {
                                group.parent = groupStack.peek()
                                groupStack.peek().groups.add(group)
                            }
                        }
                        "path" -> {
                            if (groupStack.size == 0) {
                                vd.root.paths.add(path)
                            } else {
                                groupStack.peek().paths.add(path)
                            }

                            // Every path's renderPath is also appended to the root's fullPath,
                            // whichever group holds it.
                            vd.root.fullPath.addPath(path.renderPath)
                        }
                        "vector" -> {
                            // onParsed runs when the vector end tag arrives, after all children
                            // inside it are attached.
                            vd.root.onParsed()
                        }
                    }
                }
                // Unlisted tags are skipped, and next() advances event by event until
                // END_DOCUMENT.
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            // XML and I/O errors are printed, and the drawable built so far is still returned.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return vd
    }

    /**
     * Returns the connectivity service, or null when the system has none to give.
     */
    override fun get(): Any? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun zza_6(): Any? {
        // Kind 3 delegates entirely. Every other kind runs the store setup below and always
        // returns null.
        when (kind) {
            3 -> return HsdpDeepLinkServiceFactory.`_lambda$createInternal$1`(context)
            else -> {
                val defaults = FlagDefaults.instance
                val store = zzba.zzc()
                var appContext = context
                // initComplete is checked before and after taking store.lock. A finished setup is
                // therefore not repeated, and concurrent callers run it one at a time.
                if (!store.initComplete) {
                    synchronized(store.lock) {
                        if (!store.initComplete) {
                            if (!store.initializing) {
                                store.initializing = true
                            }
                            // isGmsPackage is true only when this app's package name equals that
                            // literal, and it turns off the crash-limit and startup steps below.
                            store.isGmsPackage =
                                TextUtils.equals(appContext.packageName, "com.google.android.gms")
                            // The application context is stored when one is available; otherwise
                            // the given context is kept.
                            if (appContext.applicationContext != null) {
                                appContext = appContext.applicationContext
                            }
                            store.context = appContext
                            try {
                                try {
                                    // Metadata is read with flag 128 for the stored context's
                                    // package. Either caught exception leaves store.metaData
                                    // unchanged.
                                    store.metaData = PackageInfoSources.of(appContext)
                                        .applicationInfo(128, store.context.packageName).metaData
                                } catch (e: PackageManager.NameNotFoundException) {
                                    // Metadata is optional.
                                } catch (e: NullPointerException) {
                                    // Metadata is optional.
                                }

                                // Prefer the Play services package context for reading flags.
                                var flagContext: Context? = store.context
                                if (flagContext != null) {
                                    // When the package context cannot be created, the application
                                    // context is used instead; if that is null too, the stored
                                    // context stays.
                                    val packageContext = try {
                                        flagContext.createPackageContext("com.google.android.gms", 0)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        null
                                    }
                                    if (packageContext == null) {
                                        val applicationContext = flagContext.applicationContext
                                        if (applicationContext != null) {
                                            flagContext = applicationContext
                                        }
                                    } else {
                                        flagContext = packageContext
                                    }
                                }
                                // These preferences back only the reader installed here, which is
                                // in place before the first value() read below. store.prefs is
                                // opened separately later, possibly from a different context.
                                val preferences = if (flagContext != null) {
                                    zzba.zza()
                                    FlagPreferences.open(flagContext)
                                } else {
                                    null
                                }
                                if (preferences != null) {
                                    FlagReaders.current.set(PreferenceFlagReader(store, preferences))
                                }

                                if (!store.isGmsPackage) {
                                    // Each crash limit applies only when it is positive. With a
                                    // limit of 3 and a count of 3, writes are skipped, setup is
                                    // marked complete and the method returns; a limit of 0 or less
                                    // turns the check off.
                                    val limit = CrashFlags.crashWithoutWriteLimit
                                    if ((limit.value() as Long) > 0L &&
                                        CrashCounters.count(store.context, "crash_without_write") >= (limit.value() as Long)
                                    ) {
                                        store.skipWrites = true
                                        store.initComplete = true
                                        return null
                                    }
                                }
                                if (!store.isGmsPackage) {
                                    val limit = CrashFlags.initWithoutWriteLimit
                                    if ((limit.value() as Long) > 0L &&
                                        CrashCounters.count(store.context, "init_without_write") >= (limit.value() as Long)
                                    ) {
                                        store.skipWrites = true
                                        store.initComplete = true
                                        return null
                                    }
                                }

                                val localContext = store.context
                                // useLocal comes from its flag. When that flag is off and
                                // localFlagsFromSettings is on, it comes instead from
                                // local_flags_enabled in the stored settings JSON, where a missing
                                // key or malformed JSON gives false.
                                var useLocal = InitFlags.useLocalContext.value() as Boolean
                                if (!useLocal && InitFlags.localFlagsFromSettings.value() as Boolean) {
                                    val settings = localContext.getSharedPreferences("admob", 0)
                                    if (settings != null) {
                                        // Disk reads and writes are permitted only for this read,
                                        // and the finally restores the caller's thread policy even
                                        // if the read throws.
                                        val settingsPolicy = StrictMode.getThreadPolicy()
                                        val settingsJson = try {
                                            StrictMode.setThreadPolicy(
                                                StrictMode.ThreadPolicy.Builder(settingsPolicy)
                                                    .permitDiskReads().permitDiskWrites()
                                                    .build()
                                            )
                                            settings.getString("app_settings_json", "{}")
                                        } finally {
                                            StrictMode.setThreadPolicy(settingsPolicy)
                                        }
                                        useLocal = try {
                                            JSONObject(settingsJson).optBoolean("local_flags_enabled")
                                        } catch (e: JSONException) {
                                            false
                                        }
                                    }
                                }
                                // With useLocal set, flags are read from the app's own context
                                // rather than the package context chosen above.
                                if (useLocal) {
                                    flagContext = store.context
                                }
                                // Returning here leaves initComplete false, so a later call
                                // repeats the setup; the finally below still runs.
                                if (flagContext == null) {
                                    return null
                                }

                                zzba.zza()
                                store.prefs = FlagPreferences.open(flagContext)
                                // Startup initialization runs only outside the package named
                                // above, and only when enableStartup is on.
                                if (!store.isGmsPackage && InitFlags.enableStartup.value() as Boolean) {
                                    zzba.zzd().initialize(store.context)
                                }
                                // Unless disableChangeListener is set, the store registers itself
                                // as the listener for changes to these preferences.
                                if (!(InitFlags.disableChangeListener.value() as Boolean)) {
                                    store.prefs?.registerOnSharedPreferenceChangeListener(store)
                                }
                                val flagPrefs = store.prefs
                                if (flagPrefs != null) {
                                    val threadPolicy = StrictMode.getThreadPolicy()
                                    val configJson = try {
                                        StrictMode.setThreadPolicy(
                                            StrictMode.ThreadPolicy.Builder(threadPolicy)
                                                .permitDiskReads().permitDiskWrites()
                                                .build()
                                        )
                                        // The read uses the same temporary StrictMode relaxation
                                        // and restore as the settings read above.
                                        flagPrefs.getString("flag_configuration", "{}")
                                    } finally {
                                        StrictMode.setThreadPolicy(threadPolicy)
                                    }
                                    try {
                                        // A malformed flag_configuration leaves store.flagConfig
                                        // as it was.
                                        store.flagConfig = JSONObject(configJson)
                                    } catch (e: JSONException) {
                                        // An unreadable configuration is ignored.
                                    }
                                }
                                // initComplete is set here only after every step has run; the
                                // crash-limit exits above set it themselves.
                                store.initComplete = true
                            } finally {
                                // Runs on every exit from the setup, including early returns and
                                // exceptions: it clears initializing and opens store.ready.
                                store.initializing = false
                                store.ready.open()
                            }
                        }
                    }
                }
                return null
            }
        }
    }

    /**
     * o must be a ContextConsumer, or the cast throws ClassCastException.
     */
    override fun zza_4(o: Any?) {
        (o as ContextConsumer).zza(context)
    }

}
