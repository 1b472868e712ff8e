/*
 * Packs many unrelated roles into one class: the integer kind picks the role, and two untyped
 * slots, first and second, hold that role's state. Each constructor fills the slots for one or
 * more kinds, and each method casts the slots to the types its role expects, so a method only
 * works on a holder built for the matching kind; on any other kind the casts fail. Roles include a
 * grouped linked pool of values (put, get, removeLast, toString for kind 20), a store-event
 * reducer, a serializer memo cache, a sequential task chain, a cross-process file lock,
 * text-editing helpers, media renderer setup, layout-node position dispatch, a loader dump, a
 * placement launcher and a backend lookup. Some methods fill or replace a slot on first use
 * (extension, getBackendFactory, requestReviewFlow, dispatch), so later calls reuse that state.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenMetadataView
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenActionView
import com.ralvalor.stems.R
import com.ralvalor.stems.application.StemzApplication
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.lang.Error
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock

// Holds two slots whose meaning depends on [kind].
class MultiRoleHolder : TypeHolder, SerializerCache, ResourceEncoder, PlacementLauncher, ModuleHandle, PlayReviewManager,
    DeferredCall, LibraryComponent, StoreStateReducer {
    /**
     * Fixed at construction; every method trusts that the slots were filled by the constructor
     * matching this value and casts them without checking kind.
     */
    val kind: Int
    /**
     * First slot; its type depends on kind, for example the sentinel list head for kind 20 or the
     * queued node vector for kind 29.
     */
    var first: Any? = null
    /**
     * Second slot; unlike kind it is rewritten after construction by dispatch, extension,
     * requestReviewFlow and getBackendFactory, so its content can change over the holder's life.
     */
    var second: Any? = null

    /** Kind 19: the Handler of the "billing-kit-gms-module" thread. */
    val handler: Any?
        get() = second

    constructor(kind: Int) {
        this.kind = kind
        first = null
        second = null
        // Kind 5 leaves both slots null; any kind not listed gets two empty hash sets, which
        // collectActions uses as its duplicate-target sets.
        when (kind) {
            3 -> {
                // Both values belong to the calling thread, so this kind must be built on a thread
                // that has a Looper; Choreographer.getInstance throws on a thread without one.
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
            5 -> {
            }
            14 -> {
                val list = ArrayList<Any?>()
                this.second = list
                // Starts a dedicated HandlerThread; first then holds a Handler on its looper,
                // which dispatchEvent posts to, so events run one at a time in posting order on
                // that thread.
                val handlerThread = HandlerThread("billing-kit-event-bus")
                handlerThread.start()
                this.first = Handler(handlerThread.getLooper())
            }
            15 -> {
                // first keeps the byte buffer and second the data stream that writes into it, so
                // bytes written through second can be read back from first; 512 is only the
                // initial capacity.
                val baos = ByteArrayOutputStream(512)
                this.first = baos
                this.second = DataOutputStream(baos)
            }
            16 -> {
                // The reference starts at an already completed future, so the first task given to
                // submitAsync has no predecessor to wait for.
                this.first = AtomicReference<Any?>(CompletedFuture.EMPTY)
                this.second = MultiRoleStore(16, false)
            }
            20 -> {
                // A LinkedEntry with a null key is the sentinel of a circular doubly linked list,
                // and the map finds a key's entry without walking the list; put appends at the
                // tail, get moves to the head, removeLast scans from the tail.
                this.first = LinkedEntry(null)
                this.second = HashMap<Poolable, LinkedEntry>()
            }
            29 -> {
                // first queues layout nodes for dispatch; second starts null and later caches the
                // scratch array dispatch reuses between calls.
                this.first = NodeVector(arrayOfNulls<LayoutNode>(16))
                this.second = null
            }
            else -> {
                this.first = HashSet<Any?>()
                this.second = HashSet<Any?>()
            }
        }
    }

    /**
     * Stores both slots exactly as given with no checks; acquire uses it for kind 9 with the
     * channel in first and the lock in second, the layout releaseAndClose expects.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // kind 0
    constructor(registrar: TriggerRegistrar, trigger: TriggerUri) {
        // Trigger in first and registrar in second, the layout onFailure reads back.
        this.kind = 0
        this.first = trigger
        this.second = registrar
    }

    // kind 19
    constructor(context: Context, eventBus: ModuleHandle, overrideParameters: OverrideParameters) {
        this.kind = 19
        // Keeps the application context rather than the given one, so a short-lived context passed
        // in is not retained; eventBus and overrideParameters are not stored.
        this.first = context.applicationContext
        val handlerThread = HandlerThread("billing-kit-gms-module")
        handlerThread.start()
        // This thread's Handler is what the handler property returns.
        this.second = Handler(handlerThread.getLooper())
    }

    /**
     * second stays null, which extension, getBackendFactory and wrap read as not yet created, no
     * cached map or no executor.
     */
    constructor(kind: Int, first: Any?) {
        this.kind = kind
        this.first = first
        this.second = null
    }

    // kind 27
    constructor(mediaSource: SourceConfig) {
        this.kind = 27
        this.first = SourceWrapper(mediaSource)
        this.second = ValueHolder(14)
    }

    // kind 23
    constructor(component: LibraryComponent, options: ComponentOptions, registry: ComponentRegistry) {
        // second builds a store over the component's own state store; stateStore returns it, while
        // config, state and listener calls are passed through to the component in first.
        this.kind = 23
        this.first = component
        this.second = MultiRoleStore(component.stateStore(), options, registry)
    }

    // kind 24
    constructor(owner: LoaderOwner, store: ViewModelStore) {
        this.kind = 24
        this.first = owner
        val extras = CreationExtras.EMPTY
        // Fetches or creates the loader view model held by the given store; the key uses the
        // lifecycle library's default-key prefix plus the class name, so the same store yields the
        // same instance each time.
        val provider = ViewModelProvider(store, LoaderViewModel.FACTORY, extras)
        val modelClass = Reflection.classOf(LoaderViewModel::class.java)
        val canonicalName = modelClass.qualifiedName()
        // A class with no qualified name, such as a local or anonymous one, cannot form the key,
        // so construction fails; the throw after the call ends construction even if that call
        // returns.
        if (canonicalName == null) {
            Failures.illegalArgument("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        this.second = provider.get(modelClass, key) as LoaderViewModel
    }

    // kind 4
    constructor(editText: EditText) {
        this.kind = 4
        this.first = editText
        // first keeps the EditText for loadFromAttributes; setEnabled and onCreateInputConnection
        // instead cast second's value to EmojiEditSupport.
        this.second = ValueHolder(editText)
    }

    // kind 7
    constructor(calculation: Function2<*, *, *>) {
        this.kind = 7
        // first is the factory called on a cache miss, and second the per-class cache that
        // getOrCompute looks up.
        this.first = calculation
        this.second = ClassCache()
    }

    constructor(application: StemzApplication, kind: Int) {
        this.kind = kind
        // Kind 17 keeps only the application, which requestReviewFlow uses as the PendingIntent
        // context; any other kind also gets a codec selector, which buildRenderers reads from
        // second.
        when (kind) {
            17 -> {
                this.first = application
            }
            else -> {
                this.first = application
                this.second = CodecSelector(application)
            }
        }
    }

    // kind 18
    constructor(animatorContainer: Animator) {
        this.kind = 18
        this.first = null
        // first stays null; only second holds the animator.
        this.second = animatorContainer
    }

    // kind 28
    constructor(source: SparseSource, values: IntArray) {
        this.kind = 28
        // first holds whatever SparseSources.snapshot returns for the source, while second holds
        // the caller's array itself, not a copy, so later writes to that array are visible here.
        this.first = SparseSources.snapshot(source)
        this.second = values
    }

    override fun toString(): String {
        // Only kinds 20 and 24 have their own text; every other kind falls back to the default
        // identity string.
        when (kind) {
            20 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                val head = first as LinkedEntry
                var hadEntries = false
                // Walks from the sentinel's successor round to the sentinel, printing each key and
                // its pooled count; two entries with 3 and 0 values print as "GroupedLinkedMap(
                // {a:3}, {b:0} )".
                var current = head.next
                while (current != head) {
                    sb.append('{')
                    sb.append(current.key)
                    sb.append(':')
                    val values = current.values
                    sb.append(if (values != null) values.size else 0)
                    sb.append("}, ")
                    current = current.next
                    hadEntries = true
                }
                // Strips the trailing ", " only when something was printed; an empty list gives
                // "GroupedLinkedMap(  )" with two spaces.
                if (hadEntries) {
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )")
                return sb.toString()
            }
            24 -> {
                val sb = StringBuilder(128)
                sb.append("LoaderManager{")
                // Hex identity hash codes tell instances apart; they say nothing about the loaders
                // or owner contents.
                sb.append(Integer.toHexString(System.identityHashCode(this)))
                sb.append(" in ")
                val ownerClass = (first as LoaderOwner).javaClass
                sb.append(ownerClass.simpleName)
                sb.append("{")
                sb.append(Integer.toHexString(System.identityHashCode(ownerClass)))
                sb.append("}}")
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Removes and returns the most recently put value for key, or null when it has none, and moves
     * the key's entry to the front so removeLast reaches it last. A key not yet seen gets a new
     * empty entry registered in the map; for a known key only the stored entry's key is kept, and
     * the passed key is handed to offer().
     */
    fun get(key: Poolable): Any? {
        val entries = second as HashMap<Poolable, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        // Move the entry to the head of the list.
        val prev = entry.prev
        // Unlinks the entry from its neighbours, then splices it in right after the sentinel, so
        // entries run from most recently requested at the head to least recently requested at the
        // tail.
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = first as LinkedEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = if (values != null) values.size else 0
        // Values act as a stack: with [x, y] stored, get returns y and leaves [x]. An entry
        // emptied here stays linked until removeLast drops it.
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        // Number listeners, already-wrapped listeners and null pass through unchanged, and
        // anything else is wrapped once, so repeated calls never nest wrappers.
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyListener) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyListener(listener)
        }
        return listener
    }

    fun extension(): HolderExtension {
        // Creates the extension on first call and caches it in second, so later calls return the
        // same instance; second must be null or already a HolderExtension.
        if (second as HolderExtension? == null) {
            second = HolderExtension(this)
        }
        return second as HolderExtension
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads the enabled flag at styleable index 14, defaulting to true when the attribute is
        // absent; the finally block recycles the array even if reading throws, and the flag is
        // then applied through setEnabled.
        val array = (first as EditText).context.obtainStyledAttributes(attrs, StyleableAttrs.textView, defStyleAttr, 0)
        val enabled = try {
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        setEnabled(enabled)
    }

    fun newAutofillId(virtualId: Long): AutofillId? {
        // Below API 29 there is no content-capture session, so it returns null; from 29 on it
        // derives a virtual child id under the view in second within the session in first.
        if (Build.VERSION.SDK_INT >= 29) {
            val session = first as ContentCaptureSession
            val autofillId = ViewAutofill.autofillIdOf(second as View)
            // A view without an autofill id fails here with NullPointerException before the
            // session call is made.
            Objects.requireNonNull(autofillId)
            return ContentCaptureCalls.newAutofillId(session, autofillId!!.value as AutofillId, virtualId)
        }
        return null
    }

    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): EmojiInputConnection? {
        val helper = second as ValueHolder
        val result: InputConnection?
        if (connection == null) {
            result = null
        } else {
            val support = helper.value as EmojiEditSupport
            result = if (connection !is EmojiInputConnection) {
                EmojiInputConnection(info, connection, support.editText as EditText)
            } else {
                connection
            }
        }
        return result as EmojiInputConnection?
    }

    /**
     * Handles a failed trigger registration on the registrar's worker thread: it clears the
     * registering flag and queues the trigger again. retryCount is both the next delay in seconds
     * and a doubling counter; once it exceeds the flag's limit it resets to 1 and the failure is
     * only logged, with no retry scheduled.
     */
    fun onFailure(error: Throwable) {
        val registrar = second as TriggerRegistrar
        registrar.checkOnWorkerThread()
        val service = registrar.service as MeasurementService
        registrar.registering = false
        registrar.pendingTriggers().add(first as TriggerUri)
        val retryLimit = MeasurementFlags.triggerRetryLimit.get(null) as Int
        // With a limit of 8, counts 1, 2, 4 and 8 schedule retries after 1, 2, 4 and 8 seconds;
        // the next failure sees 16, which exceeds 8, so the count resets to 1 and nothing is
        // scheduled.
        if (registrar.retryCount > retryLimit) {
            registrar.retryCount = 1
            val logger = service.logger
            MeasurementService.ensureInitialized(logger)
            logger.warning.log(
                MeasurementLogger.safeArg(service.identity().appId()),
                "registerTriggerAsync failed. May try later. App ID, throwable",
                MeasurementLogger.safeArg(error.toString())
            )
            return
        }
        val logger = service.logger
        MeasurementService.ensureInitialized(logger)
        logger.warning.logDetailed(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            MeasurementLogger.safeArg(service.identity().appId()),
            MeasurementLogger.safeArg(registrar.retryCount.toString()),
            MeasurementLogger.safeArg(error.toString())
        )
        val delaySeconds = registrar.retryCount
        // The retry task is created once and then reused, so every failure reschedules that same
        // task object.
        if (registrar.retryTask == null) {
            registrar.retryTask = RetryTask(registrar, service, 1)
        }
        registrar.retryTask!!.schedule(delaySeconds * 1000L)
        val current = registrar.retryCount
        // current + current doubles the delay used for the next failure.
        registrar.retryCount = current + current
    }

    /**
     * Pushes value onto key's stack. A new key's entry is linked in at the tail, just before the
     * sentinel, so removeLast reaches it first; an existing key keeps its position in the list.
     */
    fun put(key: Poolable, value: Any?) {
        val entries = second as HashMap<Poolable, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // Append the entry at the tail of the list.
            val head = first as LinkedEntry
            // The entry is spliced between the old tail, head.prev, and the sentinel; the
            // self-link above is overwritten at once.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        // The value list is created lazily, on the first value for the entry.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    fun releaseAndClose() {
        // Releases the lock before closing its channel; an IOException from either step is logged
        // and not rethrown.
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Walks from the tail toward the sentinel and returns the last value of the first entry that
     * still holds one. Each entry found empty on the way is unlinked, removed from the map and its
     * key offered. Reaching the sentinel means the pool is empty, and it returns null.
     */
    fun removeLast(): Any? {
        val head = first as LinkedEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            val key = last.key
            var removed: Any? = null
            val values = last.values
            val size = if (values != null) values.size else 0
            if (size > 0) {
                removed = last.values!!.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // Entry has no values left: unlink and drop it.
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            (second as HashMap<Any?, Any?>).remove(key)
            (key as Poolable).offer()
            // The unlinked entry's prev field still points at its predecessor, so the walk
            // continues from there.
            last = last.prev
        }
    }

    fun setEnabled(enabled: Boolean) {
        val watcher = ((second as ValueHolder).value as EmojiEditSupport).textWatcher as EmojiTextWatcher
        // Acts only when the flag actually changes. It first removes the watcher's pending init
        // callback from the registry under the registry's write lock, with the unlock in finally,
        // and then stores the flag; when enabling, it reprocesses the current text with the
        // registry's load state.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val registry = EmojiRegistry.get()
                val callback = watcher.initCallback
                NullChecks.requireNotNull(callback, "initCallback cannot be null")
                val lock: ReentrantReadWriteLock = registry.lock
                lock.writeLock().lock()
                try {
                    registry.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiTextWatcher.processText(watcher.editText, EmojiRegistry.get().loadState())
            }
        }
    }

    /**
     * Chains tasks so each one starts only after the previous task submitted here has finished. A
     * fresh placeholder future is swapped into first, and the new task listens on the old one. The
     * returned future does not pass cancellation back to the task, and one cleanup listener is
     * attached to both the output and the task through a direct executor.
     */
    fun submitAsync(callable: AsyncCallable, executor: Executor): ListenableFuture<*> {
        val taskExecutor = SequencedExecutor(RunState.NOT_RUN)
        taskExecutor.delegate = executor
        taskExecutor.sequencer = this
        val task = MultiPurposeHelper(13, taskExecutor, callable)
        val newFuture = PendingFuture()
        // getAndSet makes each caller take a distinct predecessor atomically, so two concurrent
        // submissions never both wait on the same future and the order stays linear.
        val oldFuture = (first as AtomicReference<Any?>).getAndSet(newFuture) as ListenableFuture<*>
        val trustedTask = TrustedFutureTask()
        trustedTask.task = InterruptibleAsyncTask(trustedTask, task)
        oldFuture.addListener(trustedTask, taskExecutor)
        val outputFuture = Futures.nonCancellationPropagating(trustedTask)
        val cleanup = FutureCleanup(trustedTask, newFuture, oldFuture, outputFuture, taskExecutor, 1)
        val directExecutor = DirectExecutor.INSTANCE
        outputFuture.addListener(cleanup, directExecutor)
        trustedTask.addListener(cleanup, directExecutor)
        return outputFuture
    }

    override fun accepts(candidate: Candidate): Boolean {
        // Every candidate is accepted, whatever it holds.
        return true
    }

    override fun apply(): CallResult {
        // Calls the target in first with second as the argument and returns its result unchanged.
        return (first as CallTarget).call(second)
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<*> {
        // Succeeds only for the exact object the last requestReviewFlow call stored, compared by
        // identity, not equality; any other info, including any passed before requestReviewFlow
        // ran, fails with a review exception carrying -2.
        if (info === second as PendingReviewInfo?) {
            return Tasks.forResult(null)
        }
        return Tasks.forException<Any?>(ReviewException(-2))
    }

    override fun cancel() {}

    override fun config(): ComponentConfig {
        return (first as LibraryComponent).config()
    }

    /**
     * Replays every logged event, in log order, onto base and returns the final state; each
     * state-changing step replaces result with a copy made by copyOf. An added batch merges into
     * the list: existing elements whose id appears in the batch are dropped and the batch is
     * appended, so items [a, b] plus added [b, c] give [a, b, c] with the new b. A set event
     * replaces the whole list, and an unrecognised event yields null.
     */
    override fun reduce(base: StoreState): StoreState? {
        val events = ((first as StoreEventLog).state.value as StoreEventList).events
        val owner = second as String
        var result = base

        for (event in events) {
            when (event) {
                is ItemsAdded -> {
                    // Each id becomes an item tagged with the owner id held in second and the
                    // Android platform.
                    val bindings = toItems(owner, event.ids)
                    val ids = ArrayList<Any?>(CollectionSizes.sizeOrDefault(bindings, 10))
                    for (item in bindings) {
                        ids.add((item as StoreItem).itemId)
                    }
                    val existing = result.items
                    val filtered = ArrayList<Any?>()
                    for (s in existing) {
                        // contains on a list makes each merge cost the existing size times the
                        // batch size.
                        if (!ids.contains((s as StoreItem).itemId)) {
                            filtered.add(s)
                        }
                    }
                    val merged = filtered + bindings
                    result = StoreState.copyOf(result, null, merged, null, 23)
                }
                is ItemsSet -> {
                    // A set event discards all existing items and keeps only this batch.
                    val merged = toItems(owner, event.ids)
                    result = StoreState.copyOf(result, null, merged, null, 23)
                }
                is RecordsAdded -> {
                    val properties = toRecords(owner, event.inputs)
                    val ids = ArrayList<Any?>(CollectionSizes.sizeOrDefault(properties, 10))
                    for (item in properties) {
                        ids.add((item as StoreRecord).id)
                    }
                    val existing = result.records
                    val filtered = ArrayList<Any?>()
                    for (s in existing) {
                        if (!ids.contains((s as StoreRecord).id)) {
                            filtered.add(s)
                        }
                    }
                    val merged = filtered + properties
                    result = StoreState.copyOf(result, merged, null, null, 30)
                }
                is RecordsSet -> {
                    val properties = toRecords(owner, event.inputs)
                    result = StoreState.copyOf(result, properties, null, null, 30)
                }
                RecordsFlagged.INSTANCE -> {
                    // Every record is copied through withFlag(true), so a flag event applies to
                    // all records at once.
                    val records = result.records
                    val forced = ArrayList<StoreRecord>(CollectionSizes.sizeOrDefault(records, 10))
                    for (item in records) {
                        forced.add(StoreRecord.withFlag(item as StoreRecord, true))
                    }
                    result = StoreState.copyOf(result, forced, null, null, 30)
                }
                RecordsUnflagged.INSTANCE -> {
                    // Every record is copied through withFlag(false), the counterpart of the
                    // flagged case.
                    val records = result.records
                    val waived = ArrayList<StoreRecord>(CollectionSizes.sizeOrDefault(records, 10))
                    for (item in records) {
                        waived.add(StoreRecord.withFlag(item as StoreRecord, false))
                    }
                    result = StoreState.copyOf(result, waived, null, null, 30)
                }
                is EntriesAdded -> {
                    val newEntries = toTimedEntries(event.inputs)
                    val ids = ArrayList<Any?>(CollectionSizes.sizeOrDefault(newEntries, 10))
                    for (item in newEntries) {
                        ids.add((item as TimedEntry).id)
                    }
                    val existing = result.entries
                    val filtered = ArrayList<Any?>()
                    for (s in existing) {
                        if (!ids.contains((s as TimedEntry).id)) {
                            filtered.add(s)
                        }
                    }
                    val merged = filtered + newEntries
                    result = StoreState.copyOf(result, null, null, merged, 15)
                }
                is EntriesSet -> {
                    val associations = toTimedEntries(event.inputs)
                    result = StoreState.copyOf(result, null, null, associations, 15)
                }
                is EntriesTimeSet -> {
                    val entries = result.entries
                    val reassigned = ArrayList<TimedEntry>(CollectionSizes.sizeOrDefault(entries, 10))
                    for (item in entries) {
                        // Every existing entry takes the event's time and keeps its id; entries
                        // added by later events are not touched.
                        reassigned.add(TimedEntry((item as TimedEntry).id, event.time))
                    }
                    result = StoreState.copyOf(result, null, null, reassigned, 15)
                }
                StoreOpened.INSTANCE,
                is StoreError,
                is StoreNotice,
                StorePaused.INSTANCE,
                StoreResumed.INSTANCE -> {
                    // These events leave the state unchanged.
                }
                else -> {
                    // Any other event type aborts through Exhaustive.fail; the null return only
                    // matters if that call returns.
                    Exhaustive.fail()
                    return null
                }
            }
        }
        return result
    }

    /**
     * Two-level memo: for each class a soft-referenced entry, and inside it one boxed result for
     * each list of argument types. The soft reference can be cleared under memory pressure, so the
     * entry is re-created when it is found missing.
     */
    override fun getOrCompute(key: ClassReference, args: ArrayList<*>): Any? {
        val memoizer = (second as ClassCache).get(ClassMappings.javaClassOf(key)) as SoftRefHolder
        var memo = memoizer.reference.get()
        if (memo == null) {
            // Double-checked locking on the holder: the second read inside the lock makes
            // concurrent threads share a single new entry instead of each replacing the reference.
            synchronized(memoizer) {
                memo = memoizer.reference.get()
                if (memo == null) {
                    memo = ParametrizedCacheEntry()
                    memoizer.reference = SoftReference(memo)
                }
            }
        }
        val entry = memo as ParametrizedCacheEntry
        // The key is the list of wrapped type arguments, so equal argument lists share one cached
        // result.
        val cacheKey = ArrayList<Any>(CollectionSizes.sizeOrDefault(args, 10))
        for (arg in args) {
            cacheKey.add(TypeRefKey(arg as TypeRef))
        }
        val serializers = entry.serializers
        var result = serializers[cacheKey]
        if (result == null) {
            // Exceptions are caught and cached as ResultFailure, so a failing factory is not
            // called again for the same arguments; the caller receives the failure value.
            val computed: Any? = try {
                (first as Function2<Any?, Any?, Any?>).invoke(key, args) as Serializer
            } catch (e: Throwable) {
                ResultFailure(e)
            }
            val wrapped = ResultBox(computed)
            // If another thread stored a box first, putIfAbsent returns that box and it is used
            // instead of the one just computed, so callers share the stored result.
            result = serializers.putIfAbsent(cacheKey, wrapped)
            if (result == null) {
                result = wrapped
            }
        }
        return (result as ResultBox).value
    }

    override fun type(): Type {
        return first as Type
    }

    override fun reduceOrCreate(existing: StoreState?): StoreState? {
        // With an existing state this is exactly reduce.
        if (existing != null) {
            return reduce(existing)
        }
        val events = ((first as StoreEventLog).state.value as StoreEventList).events
        // With no state, the first state-changing event makes it reduce the whole log from an
        // empty state of five empty lists. A log that is empty or holds only lifecycle events
        // returns null, so no state is created.
        if (events.isNotEmpty()) {
            for (event in events) {
                when (event) {
                    is ItemsAdded, is ItemsSet, is RecordsAdded, is RecordsSet, RecordsFlagged.INSTANCE,
                    RecordsUnflagged.INSTANCE, is EntriesAdded, is EntriesSet, is EntriesTimeSet -> {
                        val empty = emptyList<Any?>()
                        return reduce(StoreState(empty, empty, empty, empty, empty))
                    }
                    StoreOpened.INSTANCE, is StoreError, is StoreNotice, StorePaused.INSTANCE,
                    StoreResumed.INSTANCE -> {
                        continue
                    }
                    else -> {
                        // An unrecognised event aborts through Exhaustive.fail, as in reduce.
                        Exhaustive.fail()
                        return null
                    }
                }
            }
        }
        return null
    }

    override fun wrap(command: Callback): Any {
        // With no executor in second the callback is returned unchanged; otherwise it is wrapped
        // together with that executor.
        val executor = second as Executor? ?: return command
        return ExecutorCallback(executor, command)
    }

    /**
     * Does nothing and returns Unit if a placement session is already running. Otherwise it picks
     * a finish mode from the request, registers a listener tied to a cancellable continuation,
     * starts the page container activity for a new session and returns the suspension marker while
     * the continuation is pending.
     */
    override fun launch(request: ScreenPlacementRequest, activity: Activity, continuation: SuspendContinuation): Any? {
        val started = (DynamicScreenRuntime.instance.manager.value as DynamicScreenManager).placements.currentSession
        if ((if (started != null) started.placementKey else null) != null) {
            return Unit
        }
        val finishMode = when (request) {
            is FlowPlacementRequest -> when (request.closeBehavior) {
                CloseBehavior.CLOSE_ALL -> FinishMode.FINISH_AFFINITY
                CloseBehavior.CLOSE -> FinishMode.FINISH
                else -> {
                    Exhaustive.fail()
                    return null
                }
            }
            is PagePlacementRequest -> FinishMode.FINISH
            else -> {
                Exhaustive.fail()
                return null
            }
        }
        val callbacks = first as LaunchListeners
        // The continuation is intercepted before wrapping, so a later resume is dispatched through
        // its dispatcher rather than run inline.
        val cancellable = CancellableCall(1, ContinuationUtils.intercepted(continuation))
        cancellable.initCancellability()
        val listener = LaunchListener(callbacks, finishMode, cancellable)
        val listeners = callbacks.listeners
        // contains compares with equals, so an equal listener already registered is not added a
        // second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        val manager = DynamicScreenRuntime.instance.manager.value as DynamicScreenManager
        val pageKey = request.value
        val placements = manager.placements
        val current = placements.currentSession
        val currentKey = if (current != null) current.placementKey else null
        if (currentKey != pageKey) {
            if (currentKey != null) {
                Failures.illegalState(
                    "You are starting the placement \"$pageKey\" but the placement \"$currentKey\" is already started. Check the getStartedPlacementKey() method."
                )
                return null
            }
            // A non-empty debug property overrides the session's placement key; a missing or empty
            // property keeps the request's key.
            val overridingKey = DebugProperties.get("debug.mwm_dynamic_screen_overriding_placement_key")
            val placementKey = if (overridingKey != null && overridingKey.length != 0) overridingKey else pageKey
            val sessionId = SessionIds.newId()
            val currentTimeMillis = System.currentTimeMillis()
            val session = PlacementRequest(currentTimeMillis, sessionId, placementKey)
            // The session is stored and tracked before the activity starts, so it is already
            // current when the container reads it.
            placements.currentSession = session
            placements.tracker.track(SessionStartedEvent(session), TrackingDelay(0L))
            val intent = Intent(activity, PageContainerActivity::class.java)
            PageIntents.putSession(intent, session, finishMode, false)
            activity.startActivity(intent)
        }
        // If the caller is cancelled, the callback built from the listener collection and this
        // listener is invoked.
        cancellable.invokeOnCancellation(MultiRoleCallback(4, callbacks, listener))
        val result = cancellable.getResult()
        // The suspension marker is passed up so the caller suspends; any other result means the
        // call already completed, and Unit is returned.
        if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun requestReviewFlow(): Task<*> {
        // Builds pending review info from a broadcast PendingIntent over an empty intent with the
        // application in first as context, and stores it in second so launchReviewFlow accepts
        // exactly this object. Each call replaces the stored info, so only the latest one passes.
        val s = PendingReviewInfo(
            PendingIntent.getBroadcast(
                first as StemzApplication,
                0,
                Intent(),
                67108864
            ),
            false
        )
        this.second = s
        return Tasks.forResult(s)
    }

    override fun addListener(p: ComponentListener) {
        (first as LibraryComponent).addListener(p)
    }

    override fun removeListener(p: ComponentListener) {
        (first as LibraryComponent).removeListener(p)
    }

    /**
     * Collects the assets of the placement's entry page and then of each linked page and passes
     * them to the preloader in second. A missing config or an unknown placement key preloads an
     * empty list, and linked ids with no page config are skipped.
     */
    override fun prefetch(request: PagePlacementRequest, continuation: SuspendContinuation): Any? {
        val manager = DynamicScreenRuntime.instance.manager.value as DynamicScreenManager
        val placementKey = request.key
        val config = manager.configs.current()
        val assets: List<Any?>
        if (config == null) {
            assets = emptyList()
        } else {
            val placement = config.placements.byKey[placementKey] as PlacementConfig?
            if (placement == null) {
                assets = emptyList()
            } else {
                // The insertion-ordered set keeps the entry page first and drops a linked id equal
                // to it or repeated.
                val ids = LinkedHashSet<String>()
                ids.add(placement.entryPageId)
                ids.addAll(placement.linkedPageIds.values)
                val pages = config.pages
                val derived = ArrayList<PageConfig>()
                for (id in ids) {
                    val candidate = pages[id] as PageConfig?
                    if (candidate != null) {
                        derived.add(candidate)
                    }
                }
                val flat = ArrayList<Any?>()
                for (page in derived) {
                    CollectionAppends.addAll(page.assets, flat)
                }
                // distinct keeps the first occurrence of each asset in page order, so an asset
                // shared by two pages is preloaded once.
                assets = flat.distinct()
            }
        }
        return (second as AssetPreloader).preload(assets, continuation)
    }

    override fun encode(data: Any?, file: File, options: Options): Boolean {
        // Takes the bitmap out of the drawable resource and rewraps it as a bitmap resource on the
        // pool in first, so the bitmap encoder in second can write it; the encoder's result is
        // returned.
        val resource = data as Resource
        val encoder = second as BitmapEncoder
        val bitmap: Bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = first as BitmapPool
        return encoder.encode(BitmapResource(pool, bitmap), file, options)
    }

    override fun encodeStrategy(options: Options): Int {
        return 2
    }

    override fun state(): ComponentState {
        return (first as LibraryComponent).state()
    }

    /**
     * Builds renderers in a fixed order: one video, one audio, one text, four metadata, one
     * camera-motion and one image, nine in all. The handler carries video and audio events, and
     * its looper is shared by the text and metadata outputs.
     */
    fun buildRenderers(
        handler: Handler,
        videoListener: PlayerListener?,
        audioListener: PlayerListener?,
        textOutput: PlayerListener?,
        metadataOutput: PlayerListener?
    ): Array<Renderer> {
        val list = ArrayList<Renderer>()
        val application = first as StemzApplication

        val videoBuilder = VideoRendererBuilder(application)
        val codecSelector = second as CodecSelector
        videoBuilder.codecSelector = codecSelector
        videoBuilder.joiningTimeMs = 5000L
        videoBuilder.eventHandler = handler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFrames = 50
        // Each builder may be built once. Since handler is non-null, the second check needs
        // videoListener to be non-null as well, or it fails.
        SharedUtils.checkState(!videoBuilder.built)
        val eventHandler = videoBuilder.eventHandler
        SharedUtils.checkState(
            eventHandler == null && videoBuilder.eventListener == null ||
                eventHandler != null && videoBuilder.eventListener != null
        )
        videoBuilder.built = true
        list.add(VideoRenderer(videoBuilder))

        val sinkBuilder = AudioSinkBuilder(application)
        SharedUtils.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // Without a processor chain, the sink gets an empty one.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = AudioProcessorChain(arrayOf<AudioProcessor>())
        }
        val receiver = sinkBuilder.capabilitiesReceiver
        val offloadProvider = sinkBuilder.offloadProvider
        // With no capabilities receiver set, it fills in a default offload provider and attributes
        // and then builds a receiver from them; with a receiver already set, both of those must
        // still be unset, or the checks fail.
        if (receiver == null) {
            if (offloadProvider == null) {
                sinkBuilder.offloadProvider = MultiPurposeHelper(application as Context)
            }
            if (sinkBuilder.audioAttributes == null) {
                sinkBuilder.audioAttributes = AudioAttributes.DEFAULT
            }
            val receiverBuilder = CapabilitiesReceiverBuilder(application)
            val receiverContext = receiverBuilder.context
            // The builder's listener is cleared when it has no context.
            if (receiverContext == null) {
                receiverBuilder.listener = null
            }
            receiverBuilder.offloadProvider = sinkBuilder.offloadProvider
            receiverBuilder.audioAttributes = sinkBuilder.audioAttributes
            if (receiverBuilder.offloadProvider == null) {
                receiverBuilder.offloadProvider = MultiPurposeHelper(receiverContext)
            }
            sinkBuilder.capabilitiesReceiver = AudioCapabilitiesReceiver(receiverBuilder)
        } else {
            SharedUtils.checkState(offloadProvider == null)
            SharedUtils.checkState(sinkBuilder.audioAttributes == null)
        }
        val audioSink = AudioSink(sinkBuilder)
        list.add(AudioRenderer(application, codecSelector, handler, audioListener, audioSink))

        val looper = handler.looper
        list.add(TextRenderer(textOutput, looper))

        val metadataLooper = handler.looper
        // Four metadata renderers share one output and one looper.
        for (index in 0 until 4) {
            list.add(MetadataRenderer(metadataOutput, metadataLooper))
        }

        list.add(CameraMotionRenderer())

        list.add(ImageRenderer(DecoderFactory(application as Any)))

        return list.toTypedArray()
    }

    override fun stateStore(): StateStore {
        return second as MultiRoleStore
    }

    /**
     * Sorts the queued nodes with the depth comparator, copies them into a scratch array, clears
     * the queue and visits them from the last sorted position back to the first, dispatching only
     * to nodes still flagged. The scratch array is kept in second and replaced with max(16, count)
     * slots when too small: 20 queued nodes allocate 20 slots, while 5 reuse an existing 16-slot
     * array.
     */
    fun dispatch() {
        val pending = first as NodeVector
        Arrays.sort(pending.content, 0, pending.size, DepthComparator.INSTANCE)
        val len = pending.size

        val rootList = second as Array<LayoutNode?>?
        val nodes = if (rootList == null || rootList.size < len) {
            arrayOfNulls<LayoutNode>(maxOf(16, len))
        } else rootList

        // second stays null while the array is in use, so a nested dispatch from a callback
        // allocates its own array instead of overwriting this one.
        this.second = null
        for (i in 0 until len) {
            nodes[i] = pending.content[i] as LayoutNode
        }
        // The queue is cleared before the callbacks run, so nodes queued during them wait for a
        // later dispatch and do not change this pass.
        pending.clear()

        // Walk the sorted nodes from the end.
        for (i in len - 1 downTo 0) {
            val node = nodes[i]!!
            // A node already handled as a child of an earlier-visited node has its flag cleared by
            // dispatchHierarchy and is skipped here.
            if (node.needsOnPositionedDispatch) {
                dispatchHierarchy(node)
            }
            // Each slot is cleared after use so the cached array does not keep nodes alive.
            nodes[i] = null
        }
        this.second = nodes
    }

    /**
     * Prints each loader of the view model at growing indents; nothing at all is printed when
     * there are no loaders. Several fields are printed as fixed values: id 0, null args, and false
     * for processing and waiting.
     */
    fun dump(prefix: String, writer: PrintWriter) {
        val viewModel = second as LoaderViewModel
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val prefix2 = "$prefix    "
            for (i in 0 until viewModel.loaders.size()) {
                val info = viewModel.loaders.valueAt(i) as LoaderInfo
                writer.print(prefix)
                writer.print("  #")
                writer.print(viewModel.loaders.keyAt(i))
                writer.print(": ")
                writer.println(info.toString())
                writer.print(prefix2)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(prefix2)
                writer.print("mLoader=")
                writer.println(info.loader)
                val loaderInner = info.loader
                val prefix3 = "$prefix2  "
                writer.print(prefix3)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loaderInner.listener)
                // The started and abandoned lines are printed only when one of their flags is set.
                if (loaderInner.started || loaderInner.contentChanged) {
                    writer.print(prefix3)
                    writer.print("mStarted=")
                    writer.print(loaderInner.started)
                    writer.print(" mContentChanged=")
                    writer.print(loaderInner.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loaderInner.abandoned || loaderInner.reset) {
                    writer.print(prefix3)
                    writer.print("mAbandoned=")
                    writer.print(loaderInner.abandoned)
                    writer.print(" mReset=")
                    writer.println(loaderInner.reset)
                }
                if (loaderInner.task != null) {
                    writer.print(prefix3)
                    writer.print("mTask=")
                    writer.print(loaderInner.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loaderInner.cancellingTask != null) {
                    writer.print(prefix3)
                    writer.print("mCancellingTask=")
                    writer.print(loaderInner.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (info.observer != null) {
                    writer.print(prefix2)
                    writer.print("mCallbacks=")
                    writer.println(info.observer)
                    val observer = info.observer
                    val prefix4 = "$prefix2  "
                    writer.print(prefix4)
                    writer.print("mDeliveredData=")
                    writer.println(observer!!.deliveredData)
                }
                writer.print(prefix2)
                writer.print("mData=")
                val value: Any? = info.data
                val nullValue = ObservableData.NOT_SET
                // The not-set marker prints as null; any other data prints as its simple class
                // name and the identity hash of that class, never the value itself.
                val cleaned = if (value !== nullValue) value else null
                val sb = StringBuilder(64)
                if (cleaned == null) {
                    sb.append("null")
                } else {
                    val valueClass = cleaned.javaClass
                    sb.append(valueClass.simpleName)
                    sb.append("{")
                    sb.append(Integer.toHexString(System.identityHashCode(valueClass)))
                    sb.append("}")
                }
                writer.println(sb.toString())
                writer.print(prefix2)
                writer.print("mStarted=")
                // A loader counts as started while it has at least one active observer.
                writer.println(info.activeCount > 0)
            }
        }
    }

    fun dispatchEvent(event: BillingEvent) {
        (first as Handler).post(MultiRoleRunnable(22, this, event))
    }

    /**
     * Collects the actions of the metadata view's direct action-view children, then appends one
     * video reader action for each video view found under root. Two inject-text actions, or two
     * no-op actions, aimed at the same target id abort through illegalState, as does a missing
     * metadata view.
     */
    fun collectActions(root: ViewGroup): ArrayList<Any?>? {
        val showHideTargets = second as HashSet<Any?>
        val injectTargets = first as HashSet<Any?>
        val metadataView: ViewGroup? = root.findViewById<DynamicScreenMetadataView>(R.id.ds_metadata_id)
        if (metadataView != null) {
            val actions = ArrayList<Any?>()
            // The sets are shared fields, so they are cleared before and after use; an early
            // return skips the second clear, and the first clear of the next call removes the
            // leftovers.
            injectTargets.clear()
            showHideTargets.clear()
            val childCount = metadataView.childCount
            for (index in 0 until childCount) {
                val child = metadataView.getChildAt(index)
                if (child is DynamicScreenActionView) {
                    val action = child.getAction()
                    if (action is InjectInputTextAction) {
                        if (!injectTargets.add(action.viewId)) {
                            Failures.illegalState("Multiples InjectInputTextAction targeting the same ds_target is prohibited")
                            return null
                        }
                    } else if (action is NoOpAction && !showHideTargets.add(action.viewId)) {
                        Failures.illegalState(
                            "Multiples ShowHideWithInputsConditionsAction targeting the same ds_target is prohibited"
                        )
                        return null
                    }
                    actions.add(action)
                }
            }
            injectTargets.clear()
            showHideTargets.clear()
            // Video actions are built from the views alone, with an empty sub-action list and
            // empty metadata.
            val videoViews = ViewFinder.findAllViews(root, DynamicScreenVideoReaderView::class.java)
            val videoActions = ArrayList<Any?>(CollectionSizes.sizeOrDefault(videoViews, 10))
            for (item in videoViews) {
                val view = item as DynamicScreenVideoReaderView
                videoActions.add(VideoReaderAction(view, view.id, emptyList<Action>(), ActionMetadata()))
            }
            actions.addAll(videoActions)
            return actions
        }
        Failures.illegalState("Cannot find DynamicScreenMetadataView with id R.id.ds_metadata_id: " + R.id.ds_metadata_id)
        return null
    }

    /**
     * Builds the name-to-class map once from the discovery service's metadata, caches it in second
     * and then instantiates the named factory by reflection. Any failure to read metadata caches
     * an empty map, so later calls do not retry it; a reflection failure is logged and gives null.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second as Map<Any?, Any?>? == null) {
            val context = first as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<Any?, Any?>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.EMPTY_MAP
            } else {
                val backends = HashMap<Any?, Any?>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Keys take the form "backend:" plus a class name, with a comma-separated
                    // value of names; each trimmed non-empty name maps to the text after the
                    // 8-character prefix, so key "backend:x.Y" with value "a, b" maps both a and b
                    // to "x.Y".
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (part in names) {
                            val trimmed = part.trim()
                            if (!trimmed.isEmpty()) {
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            second = map
        }
        // A name with no entry returns null without any reflection.
        val className = (second as Map<Any?, Any?>)[name] as String? ?: return null
        try {
            // The class must extend the factory type and have a no-argument constructor reachable
            // through reflection; a new instance is created on every call.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    companion object {
        fun languageTag(): String {
            return Locale.getDefault().toLanguageTag()
        }

        /**
         * Converts inputs one for one, in input order, keeping each id and time.
         */
        fun toTimedEntries(list: List<*>): ArrayList<TimedEntry> {
            val result = ArrayList<TimedEntry>(CollectionSizes.sizeOrDefault(list, 10))
            for (item in list) {
                val input = item as TimedEntryInput
                result.add(TimedEntry(input.id, input.time))
            }
            return result
        }

        /**
         * Each id becomes an item tagged with the owner id and the Android platform, in input
         * order.
         */
        fun toItems(ownerId: String, ids: List<*>): ArrayList<StoreItem> {
            val result = ArrayList<StoreItem>(CollectionSizes.sizeOrDefault(ids, 10))
            for (s in ids) {
                result.add(StoreItem(ownerId, Platform.ANDROID, s as String))
            }
            return result
        }

        /**
         * Copies each input's fields into a record tagged with the owner id and the Android
         * platform, in input order.
         */
        fun toRecords(ownerId: String, list: List<*>): ArrayList<StoreRecord> {
            val result = ArrayList<StoreRecord>(CollectionSizes.sizeOrDefault(list, 10))
            for (item in list) {
                val input = item as RecordInput
                result.add(
                    StoreRecord(
                        input.id,
                        ownerId,
                        Platform.ANDROID,
                        input.title,
                        input.description,
                        input.price,
                        input.currency,
                        input.period,
                        input.offers
                    )
                )
            }
            return result
        }

        /**
         * Takes an exclusive lock on a lock file in the app's files directory, blocking until it
         * is free, and returns a kind 9 holder ready for releaseAndClose. On an IOException, an
         * Error or an overlapping lock already held in this process, it logs, releases whatever
         * was opened and returns null instead of throwing.
         */
        fun acquire(context: Context): MultiRoleHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            return try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                MultiRoleHolder(9, channel, lock)
            } catch (e: IOException) {
                failed(channel, lock, e)
            } catch (e: Error) {
                failed(channel, lock, e)
            } catch (e: OverlappingFileLockException) {
                failed(channel, lock, e)
            }
        }

        /**
         * Release and close errors are ignored so cleanup always goes on to the channel close and
         * the null return.
         */
        private fun failed(channel: FileChannel?, lock: FileLock?, e: Throwable): MultiRoleHolder? {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            if (lock != null) {
                try {
                    lock.release()
                } catch (e2: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e3: IOException) {
                }
            }
            return null
        }

        /**
         * Delivers global-position callbacks to a subtree. An inactive node is skipped along with
         * its whole subtree. For an active node, its own chain is visited only when it is idle,
         * with no layout or measure pending, not deactivated and placed; the flag is cleared and
         * the children are visited either way.
         */
        fun dispatchHierarchy(node: LayoutNode) {
            if (node.activeCount > 0) {
                if (node.layoutDelegate.layoutState == LayoutPhase.Idle && !node.layoutPending() &&
                    !node.measurePending() && !node.isDeactivated && node.isPlaced()
                ) {
                    var current: ChainNode? = node.nodes.head as ChainNode
                    // The head's aggregate set is tested first, so a chain with no node carrying
                    // the bit is skipped without walking it; the walk also stops as soon as a
                    // node's aggregate set lacks the bit.
                    if ((current!!.aggregateChildKindSet and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var candidate: ChainNode? = current
                                var stack: NodeVector? = null
                                while (candidate != null) {
                                    if (candidate is GlobalPositionAwareNode) {
                                        candidate.onGloballyPositioned(SharedUtils.requireCoordinator(candidate, 256))
                                    } else if ((candidate.kindSet and 0x100) != 0 && candidate is DelegatingNode) {
                                        // Delegating nodes are expanded in depth: with exactly one
                                        // matching delegate, the loop moves straight on to it;
                                        // with two or more, the current candidate and every
                                        // further match are pushed on a stack created lazily and
                                        // later popped one at a time.
                                        var delegate = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // With no match or several matches, the next candidate comes
                                    // from the stack, and the inner loop ends once the stack is
                                    // empty.
                                    candidate = SharedUtils.pop(stack)
                                }
                            }
                            if ((current.aggregateChildKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // The flag is cleared here so dispatch skips this node if it also appears in the
                // sorted queue.
                node.needsOnPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    dispatchHierarchy(content[i] as LayoutNode)
                }
            }
        }
    }
}
