/*
 * Runs one of thirty small callback bodies, chosen by tag: cases 0 to 28, plus a default for every
 * other tag. Each body casts the captured payload and extra, and often the argument o, to the
 * types that body needs, so a tag paired with the wrong objects fails with a ClassCastException
 * when invoked. The bodies cover removing or registering listeners and returning dispose handles,
 * drawing content with an overlay, launching a credential sign-in activity, running batched SQL
 * statements, handling file-picker results, filling JSON objects and adding items to lazy lists.
 * Any Throwable raised inside is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jdk7.AutoCloseableKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

/**
 * Shared implementation of several small one-argument lambdas; {@link #tag} selects
 * which body runs, {@link #payload} and {@link #extra} hold the captured values.
 */
public final class LambdaDispatcher implements Function1 {
    public final int tag;
    public final Object payload;
    public final Object extra;

    /**
     * Nothing is checked here; payload and extra are only cast when invoke runs the body that tag
     * selects.
     */
    public LambdaDispatcher(int tag, Object payload, Object extra) {
        this.tag = tag;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int tag = this.tag;
            Unit unit = null;
            // index starts at 1 for the SQL parameter numbering in case 15; position is the shared
            // loop counter for cases 14, 15 and 27; unit stays null only on the unmatched path of
            // case 16.
            int index = 1;
            int position = 0;
            Object extra = this.extra;
            Object payload = this.payload;
            // Any tag outside 0 to 28 falls to the default branch, which treats payload and extra
            // as JSON element sources.
            switch (tag) {
                case 0:
                    {
                        RemovableProvider provider = (RemovableProvider) payload;
                        Route route = (Route) extra;
                        provider.remove(route);
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        EffectState state = (EffectState) payload;
                        EffectCallback callback = (EffectCallback) extra;
                        // The callback is wrapped in ActionLambda with tag 2 before it is handed
                        // to the effect handle.
                        return new EffectHandle(state, new ActionLambda(2, callback));
                    }
                case 2:
                    {
                        PopupLayout popup = (PopupLayout) payload;
                        PopupPositionProvider positionProvider = (PopupPositionProvider) extra;
                        // The provider is set before updatePosition, so the recomputed position
                        // already uses it.
                        popup.setPositionProvider(positionProvider);
                        popup.updatePosition();
                        return new DisposeNoOp(0);
                    }
                case 3:
                    {
                        ObserverHost host = (ObserverHost) payload;
                        Observer observer = (Observer) extra;
                        ((DisposableEffectScope) o).getClass();
                        return new DisposeAction(0, host, observer);
                    }
                case 4:
                    {
                        OneWriter oneWriter = (OneWriter) payload;
                        Slot slot = (Slot) extra;
                        // Disposes any current disposable and clears the field, so a second call
                        // finds null and does nothing.
                        Disposable disposable = oneWriter.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        oneWriter.disposable = null;
                        // Wakes the coroutine waiting on the pending deferred by completing it
                        // with Unit, then clears it so it is never completed twice.
                        CompletableDeferred pendingResult = slot.pending;
                        if (pendingResult != null) {
                            pendingResult.complete(Unit.INSTANCE);
                        }
                        slot.pending = null;
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        Registrar registrar = (Registrar) payload;
                        Registration registration = (Registration) extra;
                        registrar.register(registration);
                        // The returned handle keeps the same registrar and registration, so
                        // disposing it can reverse the register call.
                        return new DisposeAction(1, registrar, registration);
                    }
                case 6:
                    {
                        Entry entry = (Entry) payload;
                        Config config = (Config) extra;
                        // Places the entry at offset 0, 0 using the options from the captured
                        // config.
                        Writer.place((Writer) o, entry, 0, 0, config.options, 4);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        Spec spec = (Spec) payload;
                        Painter painter = (Painter) extra;
                        DrawScope drawScope = (DrawScope) o;
                        // Content is drawn first, so the shape is painted over it rather than
                        // under it.
                        drawScope.drawContent();
                        DrawUtils.drawShape(drawScope, spec, painter, 0.0F, null, 60);
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        Layer layer = (Layer) payload;
                        Painter painter = (Painter) extra;
                        DrawScope drawScope = (DrawScope) o;
                        drawScope.drawContent();
                        // Same as case 7, except the shape comes from the layer's content instead
                        // of a captured spec.
                        DrawUtils.drawShape(drawScope, layer.content, painter, 0.0F, null, 60);
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        ListenerOwner owner = (ListenerOwner) payload;
                        Listener listener = (Listener) extra;
                        owner.listeners.remove(listener);
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        OverlayState overlayState = (OverlayState) payload;
                        Painter painter = (Painter) extra;
                        DrawScope drawScope = (DrawScope) o;
                        drawScope.drawContent();
                        // The overlay rectangle is drawn only while pressed or hovered is true;
                        // otherwise only the content appears.
                        if ((Boolean) overlayState.pressed.getValue() || (Boolean) overlayState.hovered.getValue()) {
                            DrawUtils.drawRect(drawScope, painter, 0L, 0L, 0.0F, null, 0, 126);
                        }
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        SizeSource source = (SizeSource) payload;
                        ObservableState state = (ObservableState) extra;
                        LayerScope scope = (LayerScope) o;
                        scope.getClass();
                        float factor = source.fraction();
                        // Offset is the state value times the fraction, e.g. a value of 10.0 and a
                        // fraction of 0.5 give an offset of 5.0.
                        scope.setOffset(((Number) state.getValue()).floatValue() * factor);
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        CancellationSignal signal = (CancellationSignal) payload;
                        ProviderRequest request = (ProviderRequest) extra;
                        Context context = request.context;
                        Response response = (Response) o;
                        CredentialProviderPlayServicesImpl.INSTANCE.getClass();
                        Unit result;
                        // Cancellation is checked before any intent is built; a cancelled request
                        // launches nothing and still returns Unit.
                        if (CancellationChecks.isCancelled(signal)) {
                            result = Unit.INSTANCE;
                        } else {
                            // HiddenActivity receives the request options under the
                            // "BEGIN_SIGN_IN" tag and the response's pending intent under
                            // EXTRA_FLOW_PENDING_INTENT.
                            Intent intent = new Intent(context, HiddenActivity.class);
                            IntentTracer.attach(request.options, intent, "BEGIN_SIGN_IN");
                            intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.pendingIntent);
                            try {
                                // If startActivity throws, the exception is not rethrown; unless
                                // the request was cancelled in the meantime, the failure is
                                // reported on the request's executor through RunnableLambda tag
                                // 26.
                                context.startActivity(intent);
                            } catch (Exception exception) {
                                CredentialProviderPlayServicesImpl.INSTANCE.getClass();
                                if (!CancellationChecks.isCancelled(signal)) {
                                    request.executor().execute(new RunnableLambda(26, request));
                                }
                            }
                            result = Unit.INSTANCE;
                        }
                        return result;
                    }
                case 13:
                    {
                        CancellationSignal signal = (CancellationSignal) payload;
                        SignInIntentRequest request = (SignInIntentRequest) extra;
                        Context context = request.context;
                        PendingIntent pendingIntent = (PendingIntent) o;
                        // Throws NullPointerException when no pending intent was delivered.
                        pendingIntent.getClass();
                        CredentialProviderPlayServicesImpl.INSTANCE.getClass();
                        Unit result;
                        if (CancellationChecks.isCancelled(signal)) {
                            result = Unit.INSTANCE;
                        } else {
                            Intent intent = new Intent(context, HiddenActivity.class);
                            // Same launch path as case 12, but the pending intent is the argument
                            // itself, the tag is "SIGN_IN_INTENT" and failures run RunnableLambda
                            // tag 27.
                            IntentTracer.attach(request.options, intent, "SIGN_IN_INTENT");
                            intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                            try {
                                context.startActivity(intent);
                            } catch (Exception exception) {
                                CredentialProviderPlayServicesImpl.INSTANCE.getClass();
                                if (!CancellationChecks.isCancelled(signal)) {
                                    request.executor().execute(new RunnableLambda(27, request));
                                }
                            }
                            result = Unit.INSTANCE;
                        }
                        return result;
                    }
                case 14:
                    {
                        StoredEventDao dao = (StoredEventDao) payload;
                        ArrayList list = (ArrayList) extra;
                        DbConnection connection = (DbConnection) o;
                        connection.getClass();
                        EntityInsertAdapter insertAdapter = dao.insertAdapter;
                        // nullif turns a bound id of 0 into NULL, so an unsaved entity with id 0
                        // does not insert a literal 0; OR ABORT stops this statement on a
                        // constraint conflict.
                        DbStatement statement = connection.prepare("INSERT OR ABORT INTO `stored_events` (`id`,`serialized_json`) VALUES (nullif(?, 0),?)");
                        try {
                            int size = list.size();
                            while (position < size) {
                                Object item = list.get(position);
                                position++;
                                // Null items are skipped; each other item is bound, executed and
                                // reset, so one prepared statement serves the whole list.
                                if (item != null) {
                                    insertAdapter.bind(statement, item);
                                    statement.step();
                                    statement.reset();
                                }
                            }
                        } catch (Throwable error) {
                            // On failure the statement is closed with the original error passed to
                            // closeFinally and that error is rethrown; the success path closes it
                            // just below with no cause.
                            try {
                                throw error;
                            } finally {
                                AutoCloseableKt.closeFinally(statement, error);
                            }
                        }
                        AutoCloseableKt.closeFinally(statement, null);
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        String sql = (String) payload;
                        ArrayList list = (ArrayList) extra;
                        DbConnection connection = (DbConnection) o;
                        connection.getClass();
                        // The SQL text comes from payload; each list element is bound as an int in
                        // order, e.g. [7, 9] binds 7 to parameter 1 and 9 to parameter 2, and the
                        // statement is executed once after all binds.
                        DbStatement statement = connection.prepare(sql);
                        try {
                            int size = list.size();
                            while (position < size) {
                                Object item = list.get(position);
                                position++;
                                // SQL bind indexes start at 1
                                statement.bindInt(index, ((Number) item).intValue());
                                index++;
                            }
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        ResultSink sink = ((FilePickerViewModel) payload).results;
                        ContextAction onDismiss = (ContextAction) extra;
                        PickResult pickResult = (PickResult) o;
                        pickResult.getClass();
                        // FilesPicked posts the absolute paths, PickCancelled posts nothing, and
                        // PickDismissed runs onDismiss and then posts null.
                        if (pickResult instanceof FilesPicked) {
                            Iterable files = ((FilesPicked) pickResult).files;
                            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(files, 10));
                            for (File file : (Iterable<File>) files) {
                                list.add(file.getAbsolutePath());
                            }
                            sink.post(new FileSelection(list));
                        } else if (!pickResult.equals(PickCancelled.INSTANCE)) {
                            if (!pickResult.equals(PickDismissed.INSTANCE)) {
                                // Any other result kind goes to Errors.noWhenBranchMatched; if
                                // that call returns, invoke returns null rather than Unit.
                                Errors.noWhenBranchMatched();
                                return unit;
                            }
                            onDismiss.invoke();
                            sink.post(null);
                        }
                        unit = Unit.INSTANCE;
                        return unit;
                    }
                case 17:
                    {
                        PartnerRequestBuilder builder = (PartnerRequestBuilder) payload;
                        String partnerToken = (String) extra;
                        JSONObject object = (JSONObject) o;
                        object.getClass();
                        MultiRoleHolder holder = builder.holder;
                        // Installation id and app key both come from the holder's first element
                        // cast to AppInfo.
                        object.put("installation_id", ((AppInfo) holder.getFirst()).getInstallationId());
                        object.put("app_key", ((AppInfo) holder.getFirst()).getAppId());
                        object.put("device_type", "android");
                        // toLanguageTag yields a BCP 47 tag such as "en-US" for the default
                        // locale.
                        object.put("device_language", java.util.Locale.getDefault().toLanguageTag());
                        object.put("partner_token", partnerToken);
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        RemovableProvider provider = (RemovableProvider) payload;
                        Subscription subscription = (Subscription) extra;
                        provider.remove(subscription);
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        TimeoutScheduler scheduler = (TimeoutScheduler) payload;
                        TimeoutRunnable timeout = (TimeoutRunnable) extra;
                        // Removes the pending timeout from the handler, so it will not run after
                        // this point.
                        scheduler.handler.removeCallbacks(timeout);
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        Function1 function = (Function1) payload;
                        ObservableState state = (ObservableState) extra;
                        ((ResultScope) o).getClass();
                        // Calls the captured function with the state value as it is at the moment
                        // of the call.
                        function.invoke(state.getValue());
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        TokenRegistrar registrar = (TokenRegistrar) payload;
                        Context context = (Context) extra;
                        String token = (String) o;
                        token.getClass();
                        // The token must be non-null; it is submitted together with a
                        // ContextAction built from the captured context with tag 5.
                        registrar.submitToken(token, new ContextAction(context, 5));
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        ListHost host = (ListHost) payload;
                        ItemClickHandler clickHandler = (ItemClickHandler) extra;
                        ListScope scope = (ListScope) o;
                        scope.getClass();
                        ItemSource source = host.items();
                        source.getClass();
                        // The item list is read once; its size is stored together with the
                        // interval and passed to the renderer and binder.
                        List items = ListUtils.snapshot(source).items;
                        int size = items.size();
                        ItemRenderer renderer = new ItemRenderer(0, items);
                        ItemBinder binder = new ItemBinder(items, clickHandler, 0);
                        Function3 block = ComposableLambdas.holder(binder, true, 802480018);
                        scope.intervals.add(size, new LazyItemContent(22, null, renderer, block));
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        VisibilityTracker tracker = (VisibilityTracker) payload;
                        VisibilityListener listener = (VisibilityListener) extra;
                        tracker.listeners.add(listener);
                        // The listener is added before visible is set to true; the returned handle
                        // holds the same tracker and listener.
                        tracker.visible.setValue(Boolean.TRUE);
                        return new DisposeAction(3, tracker, listener);
                    }
                case 24:
                    {
                        Span outer = (Span) payload;
                        Span inner = (Span) extra;
                        ((MeasureDensity) o).getClass();
                        // The half is taken before the subtraction, e.g. outer 100 and inner 40
                        // give 100 - 20 = 80; the mask keeps only the low 32 bits of the packed
                        // value.
                        long packed = Packing.packFloat(outer.length - inner.length / 2.0F) & 0xffffffffL;
                        return new PackedSize(packed);
                    }
                case 25:
                    {
                        SaveableHolder holder = (SaveableHolder) payload;
                        // Adds extra to the holder's entries; the returned DisposeAction tag 4
                        // holds the same holder and value.
                        holder.entries.add(extra);
                        return new DisposeAction(4, holder, extra);
                    }
                case 26:
                    {
                        SaveableRegistry registry = (SaveableRegistry) payload;
                        SaveableKey key = (SaveableKey) extra;
                        Map map = (Map) o;
                        // The map argument is passed to the new holder together with the registry
                        // and key.
                        return new SaveableHolder(registry, map, key);
                    }
                case 27:
                    {
                        List list = (List) payload;
                        SizeHolder sizeHolder = (SizeHolder) extra;
                        Writer writer = (Writer) o;
                        // A null pairs list places nothing; otherwise each entry is placed at the
                        // packed size its supplier returns, or at 0 when it has no supplier.
                        ArrayList pairs = PairUtils.pairs(list, (Function0) sizeHolder.supplier);
                        if (pairs != null) {
                            int size = pairs.size();
                            for (; position < size; position++) {
                                Pair pair = (Pair) pairs.get(position);
                                Entry entry = (Entry) pair.getFirst();
                                Function0 function0 = (Function0) pair.getSecond();
                                Writer.placeAt(writer, entry, function0 != null ? ((PackedSize) function0.invoke()).value : 0L);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        ObservableState state = (ObservableState) payload;
                        GridClickHandler clickHandler = (GridClickHandler) extra;
                        ListScope scope = (ListScope) o;
                        scope.getClass();
                        // Items come from the grid state value at this moment, while the binder
                        // gets the state itself.
                        List items = ((GridState) state.getValue()).items;
                        int size = items.size();
                        ItemRenderer renderer = new ItemRenderer(3, items);
                        GridItemBinder binder = new GridItemBinder(items, clickHandler, state);
                        Function3 block = ComposableLambdas.holder(binder, true, 2039820996);
                        scope.intervals.add(size, new LazyItemContent(22, null, renderer, block));
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        JsonElementSource keySource = (JsonElementSource) payload;
                        JsonElementSource valueSource = (JsonElementSource) extra;
                        JsonObjectBuilder fieldWriter = (JsonObjectBuilder) o;
                        fieldWriter.getClass();
                        // Writes exactly two fields, "key" and "value", each converted by its own
                        // source.
                        fieldWriter.put("key", keySource.toJsonElement());
                        fieldWriter.put("value", valueSource.toJsonElement());
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke as the same object; sneakyThrow never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
