/*
 * Packs many unrelated roles into one class: each constructor fixes a kind number and fills two
 * untyped slots, primary and secondary, and most instance methods cast those slots to the types
 * they need. A method therefore only works on an instance built by the matching constructor. The
 * roles shown here include an account service wrapper that snapshots the account around each
 * sign-in and migrates it on success, and a retrofit callback that hands results to an executor.
 * Others cover an edit-buffer transcript, seek bar drawable tinting, a per-class adapter cache,
 * and video and callback control for a paged container. Only cancel and toString branch on kind,
 * and several methods write new values into the slots after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;
import com.ralvalor.stems.application.StemzApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * The constructors below define the slot layouts. An interface method called on an instance built
 * for another role fails with ClassCastException when it casts a slot, or with
 * NullPointerException when it uses a slot that is null.
 */
@SuppressWarnings("unused")
public class ViewHolderWrapper implements InstanceFactory, Cancellable, retrofit2.Callback, PendingChange, ListenerRegistry, Transaction, AdapterCache, AccountService, ChunkConsumer {
    /**
     * Order matters: applySeekBarDrawables reads index 0 as the indeterminate drawable and index 1
     * as the progress drawable from the attributes built from this array.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set once by the constructor. cancel checks for 18 and toString for 17 and 24; the role
     * constructors fix values such as 0, 5, 15 or 28, and the no-argument constructor uses -1.
     */
    public final int kind;
    /**
     * Both slots change meaning with the constructor used. applyEditCommands writes primary, while
     * getClipboardManager, updateAttributes and tintDrawable write secondary after construction.
     */
    public Object primary;
    public Object secondary;

    /**
     * Stores the caller's kind and both slots as given, so the caller must match the slot types to
     * the methods it will call.
     */
    public ViewHolderWrapper(int i, Object primary, Object secondary) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; the boolean is not read.
     */
    public ViewHolderWrapper(final int kind, final boolean unused) {
        this.kind = kind;
    }

    /**
     * An empty holder (kind -1): primary and secondary stay null until its user sets them.
     */
    public ViewHolderWrapper() {
        this.kind = -1;
    }

    /**
     * Hands the event to every listener, in iteration order. The event is a function applied to
     * one listener.
     */
    public static void notifyListeners(final Iterable listeners, final ListenerEvent event) {
        // Each event is cast to Function1, so an event that is not one fails with
        // ClassCastException on the first listener. An empty iterable does nothing.
        for (final Object listener : listeners) {
            ((Function1)event).invoke(listener);
        }
    }

    /**
     * Walks up through the parents recursively. Returns false for a null view or for any view in
     * the chain whose visibility is not VISIBLE, so INVISIBLE and GONE ancestors both hide it. The
     * walk ends with true at a null parent or at the first parent that is not a View. Example: a
     * VISIBLE button inside a GONE layout gives false.
     */
    public static boolean isVisibleInHierarchy(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent == null || !(parent instanceof View)) {
            return true;
        }
        return isVisibleInHierarchy((View) parent);
    }

    /**
     * Works on the kind-14 layout: primary is a HashMap whose null key maps to a list of attribute
     * keys, and secondary is the current AttributeMap. The loop walks a copy of the map, so
     * changes to primary during the loop do not disturb it. With an empty map the new attributes
     * are stored at once.
     */
    public static void updateAttributes(ViewHolderWrapper wrapper, AttributeMap attributes) {
        for (Iterator iterator = new HashMap<>((HashMap) wrapper.primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                // Both sides are reduced to the listed keys before equals is called, so keys
                // outside the list never take part in the check.
                if (!filterByKeys(attributes, keys).equals(filterByKeys((AttributeMap) wrapper.secondary, keys))) {
                    throw null;
                }
                continue;
            }
            // An entry with a non-null key goes to ErrorLogger.fail and returns before secondary
            // is replaced.
            ErrorLogger.fail();
            return;
        }
        // Reached only after every null-key entry passed its check, or at once when the map is
        // empty.
        wrapper.secondary = attributes;
    }

    // Keeps only the entries whose keys appear in the given list.
    public static AttributeMap filterByKeys(AttributeMap attributes, List keys) {
        Map values = attributes.values;
        // Entries are removed from a copy while the loop walks the original key set, which avoids
        // ConcurrentModificationException and leaves the caller's map untouched. Listed keys that
        // are absent are ignored, and duplicate keys collapse in the set. Example: values {a=1,
        // b=2, c=3} with keys [c, a, x] give {a=1, c=3}.
        HashMap filtered = new HashMap<>(values);
        HashSet keySet = new HashSet<>(keys);
        for (String key : (Set<String>) values.keySet()) {
            if (!keySet.contains(key)) {
                filtered.remove(key);
            }
        }
        return new AttributeMap(filtered);
    }

    /**
     * Delegates to primary as an AccountService. The kind-28 constructor sets this layout, which
     * every account method below relies on.
     */
    @Override
    public void refresh() {
        ((AccountService)this.primary).refresh();
    }

    /**
     * Takes an account snapshot, then signs in through the wrapped service. The service gets a
     * MigrationAwareCallback that shares a fresh flag and holds the caller's token retriever, and
     * a second snapshot is taken afterwards. Migration runs only when the result is a
     * SignInSuccess and the flag's shouldMigrate is true after the call. Otherwise the result is
     * returned untouched.
     */
    @Override
    public SignInResult signInWithProfile(final ProfileId profileId, final String pswd, final Function1 ownTokenRetriever) throws Exception {
        AccountSnapshot before;
        // Must be read before the delegate call, because migrateAccount compares the state before
        // and after sign-in.
        before = this.captureAccount();
        final MigrationFlag shouldMigrateAccount = new MigrationFlag(0);
        final SignInResult retVal = ((AccountService)this.primary).signInWithProfile(profileId, pswd, new MigrationAwareCallback(shouldMigrateAccount, ownTokenRetriever, 1));
        if (retVal instanceof SignInSuccess && shouldMigrateAccount.shouldMigrate) {
            // Any exception from the migration escapes from here, so the caller can get an
            // exception after the sign-in itself has already succeeded.
            this.migrateAccount(before, this.captureAccount());
        }
        return retVal;
    }

    @Override
    public PushRegistration registerPushToken(final String fcmToken, final String appId) throws JSONException {
        return ((AccountService)this.primary).registerPushToken(fcmToken, appId);
    }

    @Override
    public ChallengeResult verifyChallenge(final String challenge, final String pswd) {
        return ((AccountService)this.primary).verifyChallenge(challenge, pswd);
    }

    @Override
    public AccountStatus getStatus() {
        return ((AccountService)this.primary).getStatus();
    }

    /**
     * Unlike the profile and token-retriever paths there is no flag here: every
     * ChallengeSignInSuccess leads to a migration between the two snapshots.
     */
    @Override
    public ChallengeSignInResult signInWithChallenge(final String challenge, final String pswd) throws Exception {
        final AccountSnapshot me = this.captureAccount();
        final ChallengeSignInResult retVal = ((AccountService)this.primary).signInWithChallenge(challenge, pswd);
        if (retVal instanceof ChallengeSignInSuccess) {
            this.migrateAccount(me, this.captureAccount());
        }
        return retVal;
    }

    @Override
    public void setPushClient(final PushClient fcmClient) {
        ((AccountService)this.primary).setPushClient(fcmClient);
    }

    @Override
    public void addAccountListener(final AccountListener callback) {
        ((AccountService)this.primary).addAccountListener(callback);
    }

    /**
     * Same snapshot, sign-in and migrate order as signInWithChallenge, with a migration after
     * every KeySignInSuccess.
     */
    @Override
    public KeySignInResult signInWithKey(final String key) throws Exception {
        AccountSnapshot before;
        before = this.captureAccount();
        final KeySignInResult retVal = ((AccountService)this.primary).signInWithKey(key);
        if (retVal instanceof KeySignInSuccess) {
            this.migrateAccount(before, this.captureAccount());
        }
        return retVal;
    }

    @Override
    public SignInResult signInWithTokenRetriever(final Function1 ownTokenRetriever) throws Exception {
        AccountSnapshot before;
        before = this.captureAccount();
        final MigrationFlag shouldMigrateAccount = new MigrationFlag(0);
        final SignInResult retVal = ((AccountService)this.primary).signInWithTokenRetriever(new MigrationAwareCallback(shouldMigrateAccount, ownTokenRetriever, 0));
        if (retVal instanceof SignInSuccess && shouldMigrateAccount.shouldMigrate) {
            this.migrateAccount(before, this.captureAccount());
        }
        return retVal;
    }

    @Override
    public KeyLookupResult lookupKey(final String key) throws JSONException {
        return ((AccountService)this.primary).lookupKey(key);
    }

    /**
     * Any Exception raised by LogUtil.migrate is rethrown as a checked Exception that carries the
     * fixed message and keeps the original as its cause. Callers therefore see one message for
     * every migration failure.
     */
    public void migrateAccount(final AccountSnapshot before, final AccountSnapshot after) throws Exception {
        try {
            LogUtil.migrate(before, after);
        }
        catch (Exception ex) {
            throw new Exception("An exception was met when the app tried to migrate the user account.", ex);
        }
    }

    @Override
    public void removeAccountListener(final AccountListener callback) {
        ((AccountService)this.primary).removeAccountListener(callback);
    }

    /**
     * Same snapshot, sign-in and migrate order; migration follows only a KeyPairSignInSuccess.
     */
    @Override
    public KeyPairSignInResult signInWithKeyPair(final String key, final String keyAsJson) throws Exception {
        AccountSnapshot before;
        before = this.captureAccount();
        final KeyPairSignInResult retVal = ((AccountService)this.primary).signInWithKeyPair(key, keyAsJson);
        if (retVal instanceof KeyPairSignInSuccess) {
            this.migrateAccount(before, this.captureAccount());
        }
        return retVal;
    }

    @Override
    public AccountState value() {
        return ((AccountService)this.primary).value();
    }

    /**
     * Needs the kind-15 layout: secondary is a DelayedReveal and primary the CopyOnWriteArrayList
     * of listeners. The parent fragment's dispatcher always gets true, whatever b is, and is
     * skipped when parent is null. After that only the first element of the list is examined, and
     * an empty list ends the method. The other notify methods below repeat these steps with their
     * own dispatcher method.
     */
    public void notifyB(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyB(true);
        }
        // The CopyOnWriteArrayList iterator reads a snapshot, so listeners added or removed during
        // the call do not change what is seen here.
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Needs the kind-28 layout. Reads the current account value from primary and the device value
     * from secondary through AccountMapper, then returns a new AccountSnapshot. The sign-in
     * methods call it once before and once after the delegate, so migrateAccount receives both
     * snapshots.
     */
    public AccountSnapshot captureAccount() {
        boolean enabled = AccountSnapshot.ENABLED;
        AccountMapper.readAccount(((AccountService)this.primary).value());
        AccountMapper.readDevice(((DeviceRepository)this.secondary).value());
        return new AccountSnapshot();
    }

    /**
     * getClass on each argument acts as a null check, so a null repository or device throws
     * NullPointerException here rather than on the first delegated call.
     */
    public ViewHolderWrapper(final AccountService repository, final DeviceRepository device, final LogUtil logUtil) {
        this.kind = 28;
        repository.getClass();
        device.getClass();
        this.primary = repository;
        this.secondary = device;
    }

    /**
     * Cache layout for getOrCreate: the function builds adapters, and the ConcurrentHashMap holds
     * one entry per unwrapped class.
     */
    public ViewHolderWrapper(final Function1 companionFactory) {
        this.kind = 5;
        this.primary = companionFactory;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Listener layout for the notify methods: an empty copy-on-write list plus the DelayedReveal
     * whose parent fragment is notified.
     */
    public ViewHolderWrapper(final DelayedReveal t1) {
        this.kind = 15;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = t1;
    }

    /**
     * Keeps the crypto info together with a new Pattern of 0 blocks to encrypt and 0 to skip.
     */
    public ViewHolderWrapper(final MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 7;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * The StateFlag starts at 0, the value cancel must find before it calls cancelNow.
     */
    public ViewHolderWrapper(final PendingCall t) {
        this.kind = 25;
        this.primary = t;
        this.secondary = new StateFlag(0);
    }

    /**
     * Starts as HeartbeatStatus.DEAD; toString prints whatever status primary holds.
     */
    public ViewHolderWrapper(final HeartbeatEmitter heartbeatEmitter) {
        this.kind = 17;
        final HeartbeatStatus status = HeartbeatStatus.DEAD;
        this.secondary = heartbeatEmitter;
        this.primary = status;
    }

    /**
     * Pairs the dispatcher used by postTaskAsync with an empty list.
     */
    public ViewHolderWrapper(final EventDispatcher t) {
        this.kind = 12;
        this.primary = t;
        this.secondary = new ArrayList<>();
    }

    /**
     * Layout for appendKeyValue and toString: primary collects key=value strings, and secondary is
     * used only for its simple class name. Overload resolution picks this constructor only when no
     * more specific one-argument constructor fits, so an int goes to the kind constructor and a
     * View to the kind-0 one.
     */
    public ViewHolderWrapper(final Object t) {
        this.kind = 24;
        this.secondary = t;
        this.primary = new ArrayList<>();
    }

    /**
     * Leaves secondary null, which getClipboardManager and tintDrawable treat as nothing cached
     * yet.
     */
    public ViewHolderWrapper(final int n, final Object primary) {
        this.kind = n;
        this.primary = primary;
    }

    /**
     * Kind 14 gets an empty HashMap and AttributeMap.EMPTY for updateAttributes. Kind 22 gets an
     * empty AtomicReference and a counter at 0, and any other kind gets two ValueHolder(true)
     * objects.
     */
    public ViewHolderWrapper(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                this.primary = new HashMap<>();
                this.secondary = AttributeMap.EMPTY;
                return;
            }
            case 22: {
                this.primary = new AtomicReference<>();
                this.secondary = new java.util.concurrent.atomic.AtomicInteger(0);
                return;
            }
            default: {
                this.primary = new ValueHolder(true);
                this.secondary = new ValueHolder(true);
                return;
            }
        }
    }

    /**
     * Keeps the caller's int array itself as secondary, so offsets that consume advances are
     * visible to whoever else holds that array.
     */
    public ViewHolderWrapper(final ChunkSource fg, final int[] secondary) {
        this.kind = 23;
        this.primary = TransformList.of(fg);
        this.secondary = secondary;
    }

    /**
     * Layout for the retrofit callbacks: primary is the callback to run, and secondary holds the
     * executor it runs on.
     */
    public ViewHolderWrapper(final CallbackExecutor executor, final CallCallback callback) {
        this.kind = 8;
        this.secondary = executor;
        this.primary = callback;
    }

    /**
     * The InputMethodManager lookup is deferred until getInputMethodManager first reads it.
     * LazyThreadSafetyMode.NONE uses no locking, so the lazy value must be read from one thread
     * only.
     */
    public ViewHolderWrapper(final View primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewServiceLookup(2, this));
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public ViewHolderWrapper(final PlayerHolder t) {
        this.kind = 9;
        this.secondary = t;
    }

    /**
     * Reaches through the session state to the application object and stores its base context.
     * requireNonNull throws NullPointerException when that context is null, and a value of another
     * type along the chain fails a cast with ClassCastException.
     */
    public ViewHolderWrapper(final SessionComponent sdkComponent) {
        this.kind = 13;
        this.secondary = sdkComponent;
        this.primary = new ContextStore(Objects.requireNonNull(((StemzApplication)((ValueHolder)((SessionStateHolder)sdkComponent.state).holder).value).getBaseContext()));
    }

    /**
     * Keeps the holder, and as primary the registry reached through its target; request follows
     * the same path again.
     */
    public ViewHolderWrapper(final RegistryHolder service) {
        this.kind = 19;
        this.secondary = service;
        this.primary = (LoggerProvider)((RegistryTarget)service.target).registry;
    }

    /**
     * Same steps as notifyB, except that host is checked through getClass first, so a null host
     * throws before the dispatcher is reached.
     */
    public void notifyC(final boolean b) {
        final DelayedReveal t = (DelayedReveal)this.secondary;
        t.host.getClass();
        final StateFragment fragment = t.parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyC(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to the dispatcher's notifyD.
     */
    public void notifyD(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyD(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyH.
     */
    public void notifyH(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyH(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyI.
     */
    public void notifyI(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyI(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyJ.
     */
    public void notifyJ(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyJ(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyK.
     */
    public void notifyK(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyK(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyO.
     */
    public void notifyO(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyO(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyP.
     */
    public void notifyP(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyP(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyS.
     */
    public void notifyS(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyS(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Like notifyC, host is checked through getClass before true is forwarded to notifyW.
     */
    public void notifyW(final boolean b) {
        final DelayedReveal t = (DelayedReveal)this.secondary;
        t.host.getClass();
        final StateFragment fragment = t.parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyW(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyX.
     */
    public void notifyX(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyX(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyY.
     */
    public void notifyY(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyY(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Same steps as notifyB, forwarding true to notifyZ.
     */
    public void notifyZ(final boolean b) {
        final StateFragment fragment = ((DelayedReveal)this.secondary).parent;
        if (fragment != null) {
            fragment.getOwner().dispatcher.notifyZ(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            else {
                ErrorLogger.fail();
            }
        }
    }

    /**
     * Fetches the clipboard service from the Context in primary once and caches it in secondary,
     * so later calls skip the lookup. getClass throws when the service is null, so a null is never
     * cached. secondary must start null or hold a ClipboardManager, as it does after the
     * two-argument int constructor.
     */
    public ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager;
        if ((clipboardManager = (ClipboardManager)this.secondary) == null) {
            // clipboard is the value of Context.CLIPBOARD_SERVICE.
            final Object systemService = ((Context)this.primary).getSystemService("clipboard");
            systemService.getClass();
            this.secondary = (clipboardManager = (ClipboardManager)systemService);
        }
        return clipboardManager;
    }

    /**
     * Valid only for the kind-0 layout, where secondary is the lazy built in the View constructor.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager)((kotlin.Lazy)this.secondary).getValue();
    }

    /**
     * Uses two lookups: secondary is the token that registry.tokens maps to a SessionKey, and
     * registry.sessions maps that key to the session. Returns null when the token has no key.
     * cancel, evaluate, apply and isComplete all start from this result.
     */
    public EditSession getActiveSession() {
        final SessionRegistry registry = (SessionRegistry)this.primary;
        final SessionKey key = (SessionKey)registry.tokens.lookup(this.secondary);
        EditSession session;
        if (key != null) {
            session = (EditSession)registry.sessions.lookup(key);
        }
        else {
            session = null;
        }
        return session;
    }

    /**
     * Needs secondary to be a PagerContext, and converts its options to a flag value through
     * FormatOptions.toFlags.
     */
    public int getFlags() {
        return FormatOptions.toFlags((FormatOptions)((PagerContext)this.secondary).options);
    }

    @Override
    public void consume(final ByteSource source, final int n) throws IOException {
        final int[] offset = (int[])this.secondary;
        try {
            source.read((byte[])this.primary, offset[0], n);
            offset[0] += n;
        }
        finally {
            source.close();
        }
    }

    @Override
    public void cancel() {
        // Kind 18 works on an edit session and cancels through the registry only when the active
        // session has a handler. With no session or no handler nothing happens. Every other kind
        // is treated as the kind-25 layout.
        switch (this.kind) {
            case 18: {
                final EditSession activeSession = this.getActiveSession();
                if ((activeSession != null ? activeSession.handler : null) != null) {
                    SessionRegistry.cancelFor((SessionRegistry)this.primary, this.secondary);
                }
                return;
            }
            default: {
                // cancelNow runs only when compareAndSet reports the move from 0 to 1, so a cancel
                // that follows a successful one does not call it again.
                if (((StateFlag)this.secondary).compareAndSet(0, 1)) {
                    final PendingCall call = (PendingCall)this.primary;
                    call.cancelNow();
                }
                return;
            }
        }
    }

    @Override
    public void addListener(final ChangeListener listener) {
        ((ListenerRegistry)this.primary).addListener(listener);
    }

    /**
     * Adds s=value to the list in primary, and String.valueOf turns a null object into the text
     * null. The builder is sized exactly for the key, the equals sign and the value. Example: o 42
     * and s id add id=42, which toString later prints for kind 24.
     */
    public void appendKeyValue(final Object o, final String s) {
        final int length = s.length();
        final String value = String.valueOf(o);
        final int valueLength = value.length();
        final String entry = StringConcat.join(new StringBuilder(length + 1 + valueLength), s, "=", value);
        ((ArrayList)this.primary).add(entry);
    }

    /**
     * Applies the commands in list order to the buffer in secondary. It then records the buffer's
     * text, selection and composition as a new TranscriptEntry in primary and returns it. The
     * previous entry in primary decides the selection value, so primary must already hold a
     * TranscriptEntry on the first call.
     */
    public TranscriptEntry applyEditCommands(final List list) {
        SelectionRange selection = null;
        EditOperation command = null;
        try {
            final int size = list.size();
            command = null;
            for (int i = 0; i < size; i++) {
                // command keeps the last command taken from the list, so on failure it is the one
                // that threw, and the formatter receives it.
                command = (EditOperation)list.get(i);
                command.applyTo((EditBuffer)this.secondary);
            }
        }
        catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            final int b = ((BufferText)((EditBuffer)this.secondary).text).length();
            final SelectionRange f = ((EditBuffer)this.secondary).composition();
            final EditBuffer m = (EditBuffer)this.secondary;
            final String h = SelectionRange.describe(RangeUtil.pack(m.selectionStart, m.selectionEnd));
            sb.append("Error while applying EditCommand batch to buffer (length=" + b + ", composition=" + f + ", selection=" + h + "):");
            sb.append('\n');
            CollectionsKt.joinTo(list, sb, ", ", "", "", -1, "...", new EditCommandFormatter(command, this));
            final String string = sb.toString();
            throw new RuntimeException(string, ex);
        }
        final EditBuffer m2 = (EditBuffer)this.secondary;
        final String s = ((BufferText)m2.text).toString();
        final TextPayload text = new TextPayload(s);
        final EditBuffer m3 = (EditBuffer)this.secondary;
        final long j = RangeUtil.pack(m3.selectionStart, m3.selectionEnd);
        final SelectionRange range = new SelectionRange(j);
        // The new range is used as it is only when the previous entry's selection is not
        // collapsed. Otherwise the packed value is rebuilt with RangeUtil.pack from the start and
        // end of the new selection.
        if (!SelectionRange.isCollapsed(((TranscriptEntry)this.primary).selection)) {
            selection = range;
        }
        final long a = selection != null ? selection.packed : RangeUtil.pack(SelectionRange.start(j), SelectionRange.end(j));
        final SelectionRange f2 = ((EditBuffer)this.secondary).composition();
        final TranscriptEntry value0 = new TranscriptEntry(text, a, f2);
        // Replacing primary makes this entry the previous one for the next batch.
        this.primary = value0;
        return value0;
    }

    /**
     * Reads the indeterminate and progress drawables from the styled attributes of the seek bar in
     * primary. An animated indeterminate drawable is rebuilt frame by frame, copying durations and
     * one-shot mode. Each frame is tinted with clipping on and set to level 10000, the top of the
     * Drawable level range, so any clip shows the whole frame. The progress drawable goes through
     * tintDrawable with clipping off, so only its progress layers get clipped. A missing attribute
     * leaves that drawable of the bar as it was.
     */
    public void applySeekBarDrawables(final AttributeSet set, final int n) {
        final AbsSeekBar absSeekBar = (AbsSeekBar)this.primary;
        final StyledAttributes g = StyledAttributes.obtain(n, 0, absSeekBar.getContext(), set, ViewHolderWrapper.PROGRESS_ATTRS);
        final Drawable d = g.getDrawable(0);
        if (d != null) {
            Drawable indeterminateDrawable = d;
            if (d instanceof AnimationDrawable) {
                final AnimationDrawable animationDrawable = (AnimationDrawable)d;
                final int numberOfFrames = animationDrawable.getNumberOfFrames();
                final AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; ++i) {
                    final Drawable tintDrawable = this.tintDrawable(animationDrawable.getFrame(i), true);
                    tintDrawable.setLevel(10000);
                    animationDrawable2.addFrame(tintDrawable, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                indeterminateDrawable = animationDrawable2;
            }
            absSeekBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        final Drawable d2 = g.getDrawable(1);
        if (d2 != null) {
            absSeekBar.setProgressDrawable(this.tintDrawable(d2, false));
        }
        // Called only after both drawables have been read from g.
        g.recycle();
    }

    /**
     * Needs primary to be a BillingClientHolder; handleResult sets the same field to true on
     * success.
     */
    public void disableFlag() {
        ((BillingClientHolder)this.primary).ready = false;
    }

    /**
     * The response is not handled on the calling thread. A DispatchTask carrying this wrapper, the
     * callback and the response goes to the executor held in secondary. onFailure does the same
     * with the throwable, passing 12 in place of 11.
     */
    @Override
    public void onResponse(retrofit2.Call listenerRegistrar, retrofit2.Response response) {
        final Executor d = ((CallbackExecutor)this.secondary).executor;
        final CallCallback callback = (CallCallback)this.primary;
        Runnable runnable = new DispatchTask(11, this, callback, response);
        d.execute(runnable);
    }

    /**
     * Returns true at once when there is no active session, no handler, or the handler is done.
     * Otherwise the handler runs inside a scope entered from the current snapshot. The finally
     * block restores the previous scope and read observer even when handle throws.
     */
    @Override
    public boolean evaluate(MultiCallback request) {
        final EditSession activeSession = this.getActiveSession();
        Function1 readObserver = null;
        SessionHandler handler;
        if (activeSession != null) {
            handler = activeSession.handler;
        }
        else {
            handler = null;
        }
        if (handler != null && !handler.isDone()) {
            // The read observer is taken before entering the scope so that restore can put it
            // back.
            final SnapshotState current = SnapshotScope.current();
            if (current != null) {
                readObserver = current.readObserver();
            }
            final SnapshotState entered = SnapshotScope.enter(current);
            boolean handled;
            try {
                handled = handler.handle(request);
            }
            finally {
                SnapshotScope.restore(current, entered, readObserver);
            }
            return handled;
        }
        return true;
    }

    /**
     * Order: the active session, if there is one, is detached with false before the token in
     * secondary is committed. With no active session the commit runs straight away.
     */
    @Override
    public CommitResult apply() {
        final SessionRegistry registry = (SessionRegistry)this.primary;
        final EditSession activeSession = this.getActiveSession();
        if (activeSession != null) {
            registry.detach(activeSession, false);
        }
        return registry.commit(this.secondary);
    }

    /**
     * Reports true when there is no active session or the session has no handler, so an idle
     * wrapper counts as complete.
     */
    @Override
    public boolean isComplete() {
        final EditSession activeSession = this.getActiveSession();
        if (activeSession != null) {
            final SessionHandler f = activeSession.handler;
            if (f != null) {
                return f.isDone();
            }
        }
        return true;
    }

    @Override
    public void onFailure(final retrofit2.Call request, final Throwable t) {
        final Executor d = ((CallbackExecutor)this.secondary).executor;
        final CallCallback callback = (CallCallback)this.primary;
        Runnable runnable = new DispatchTask(12, this, callback, t);
        d.execute(runnable);
    }

    @Override
    public List getAll() {
        return ((ListenerRegistry)this.primary).getAll();
    }

    /**
     * Code 0 marks the billing client ready and runs the runnable from secondary. Any other code
     * leaves ready unchanged, posts a task to the error handler's Handler when a listener is set,
     * and still runs the runnable, so the continuation runs on both outcomes. billingError must
     * not be null, because getClass throws first.
     */
    public void handleResult(final BillingError billingError) {
        final Runnable runnable = (Runnable)this.secondary;
        billingError.getClass();
        final int a = billingError.code;
        final BillingClientHolder billingClientHolder = (BillingClientHolder)this.primary;
        if (a == 0) {
            billingClientHolder.ready = true;
            runnable.run();
            return;
        }
        final BillingListener w = (BillingListener)billingClientHolder.listener;
        if (w != null) {
            final BillingErrorHandler obj = (BillingErrorHandler)w.owner;
            obj.handler.post(new MultiTaskRunnable(14, obj));
        }
        runnable.run();
    }

    /**
     * Builds a new BackendRegistry on every call from the context in primary and the value
     * supplied by secondary; nothing is cached here.
     */
    @Override
    public Object get() {
        final Context context = (Context)((ContextHolder)this.primary).context;
        final Object dispatcher = ((TypedHolder)this.secondary).get();
        return new BackendRegistry(context, (DependencyHolder)dispatcher);
    }

    @Override
    public String toString() {
        // Kind 17 prints the heartbeat status. Kind 24 prints the simple class name of secondary
        // followed by the collected entries, and other kinds use Object.toString.
        switch (this.kind) {
            case 17: {
                return "ObservableProperty(value=" + (HeartbeatStatus)this.primary + ")";
            }
            case 24: {
                final StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                final ArrayList i = (ArrayList)this.primary;
                final int size = i.size();
                // Separators go only between entries: a String with [a=1, b=2] prints String{a=1,
                // b=2}, and an empty list prints String{}.
                for (int j = 0; j < size; ++j) {
                    sb.append((String)i.get(j));
                    if (j < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public void notifyListener(final ListenerToken token) {
        // The empty synchronized block waits until no other thread holds the token's monitor.
        // Acquiring the monitor also makes writes made by the last holder before it released
        // visible here.
        synchronized (token) {}
        final Handler handler = (Handler)this.primary;
        // With no Handler in primary, nothing is posted.
        if (handler != null) {
            handler.post(new ListenerTask(14, this, token));
        }
    }

    /**
     * Logs the message at verbose level only when the log tag allows it. Events without a name are
     * dropped, and a missing params bundle becomes an empty one. Events whose params carry _o
     * equal to clx go to the sink in primary and all others to the sink in secondary; a null sink
     * drops the event. bundle must not be null.
     */
    public void onAnalyticsMessage(final int n, final Bundle bundle) {
        final String message = "Analytics listener received message. ID: " + n + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        final String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            EventSink sink;
            // Calling equals on the literal keeps a missing _o value from throwing.
            if ("clx".equals(params.getString("_o"))) {
                sink = (EventSink)this.primary;
            }
            else {
                sink = (AnalyticsSink)this.secondary;
            }
            if (sink != null) {
                sink.logEvent(name, params);
            }
        }
    }

    /**
     * Pauses the video of each page view in the container's pagesByKey map; startVideos is the
     * matching call.
     */
    public void pauseVideos() {
        final Iterator iterator = ((PageContainerHorizontalMultiPagesPageView)this.primary).pagesByKey.values().iterator();
        while (iterator.hasNext()) {
            ((DynamicScreenVideoReaderView)iterator.next()).pauseVideo();
        }
    }

    /**
     * Posts each stored runnable on the container with the delay of its ModalAction key. Every
     * call queues new posts, so two calls without removePendingCallbacks schedule each runnable
     * twice.
     */
    public void postPendingCallbacks() {
        final PageContainerHorizontalMultiPagesPageView pageContainerHorizontalMultiPagesPageView = (PageContainerHorizontalMultiPagesPageView)this.primary;
        final HashMap hashMap = (HashMap)pageContainerHorizontalMultiPagesPageView.viewsByKey;
        final Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            final ModalAction action = (ModalAction)iterator.next();
            final Runnable runnable = (Runnable)hashMap.get(action);
            pageContainerHorizontalMultiPagesPageView.postDelayed(runnable, action.delayMillis);
        }
    }

    /**
     * The event is wrapped in a PostedTask and posted to the dispatcher's Handler, so it runs
     * later on that Handler's thread, not during this call.
     */
    public void postTaskAsync(final QueuedEvent event) {
        final EventDispatcher dispatcher = (EventDispatcher)this.primary;
        final PostedTask task = new PostedTask(23, this, event);
        dispatcher.handler.post(task);
    }

    /**
     * Removes the same runnable objects that postPendingCallbacks queued, so those not yet run
     * never run.
     */
    public void removePendingCallbacks() {
        final PageContainerHorizontalMultiPagesPageView pageContainerHorizontalMultiPagesPageView = (PageContainerHorizontalMultiPagesPageView)this.primary;
        final HashMap hashMap = (HashMap)pageContainerHorizontalMultiPagesPageView.viewsByKey;
        final Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            pageContainerHorizontalMultiPagesPageView.removeCallbacks((Runnable)hashMap.get(iterator.next()));
        }
    }

    /**
     * Looks up the entry for the class unwrapped from the key, and builds one with the function in
     * primary when it is missing. putIfAbsent settles races: when another thread stored an entry
     * first, that entry is returned and this one is dropped. Every caller gets the same adapter
     * per class, though the function may run more than once. Keys that unwrap to the same class
     * share one adapter.
     */
    @Override
    public TypeAdapter getOrCreate(final TypeKey key) {
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)this.secondary;
        final Class unwrapClass = AppUtils.unwrapClass(key);
        Object entry = concurrentHashMap.get(unwrapClass);
        if (entry == null) {
            final Function1 function1 = (Function1)this.primary;
            entry = new AdapterEntry((TypeAdapter)function1.invoke(key));
            final Object existing = concurrentHashMap.putIfAbsent(unwrapClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return ((AdapterEntry)entry).value;
    }

    /**
     * activity must not be null, because getClass throws first. The callback is wrapped together
     * with the holder in a MultiCallback before the request goes to the registry reached through
     * the holder's target.
     */
    @Override
    public void request(final Activity activity, final ResultCallback4 tb) {
        activity.getClass();
        final RegistryHolder holder = (RegistryHolder)this.secondary;
        ((LoggerProvider)((RegistryTarget)holder.target).registry).request(activity, new MultiCallback(20, holder, tb));
    }

    /**
     * Starts the video of each page view, mirroring pauseVideos.
     */
    public void startVideos() {
        final Iterator iterator = ((PageContainerHorizontalMultiPagesPageView)this.primary).pagesByKey.values().iterator();
        while (iterator.hasNext()) {
            ((DynamicScreenVideoReaderView)iterator.next()).startVideo();
        }
    }

    @Override
    public boolean removeListener(final ListenerHandle key) {
        return ((ListenerRegistry)this.primary).removeListener(key);
    }

    /**
     * Rebuilds a drawable for clipped progress drawing, recursing into layers. Layers with the
     * progress or secondaryProgress id get clipping, while other layers keep their full size. The
     * new LayerDrawable copies ids, gravity, sizes and all insets from the original. Bitmap
     * drawables become a rounded shape painted with the bitmap, and any other drawable type is
     * returned unchanged.
     */
    public Drawable tintDrawable(final Drawable drawable, final boolean b) {
        if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable)drawable;
            final int numberOfLayers = layerDrawable.getNumberOfLayers();
            final Drawable[] array = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; ++i) {
                final int id = layerDrawable.getId(i);
                // Inside a layer drawable the flag passed in is replaced by the id test, so each
                // layer's own id decides whether it is clipped.
                array[i] = this.tintDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable layerDrawable2 = new LayerDrawable(array);
            for (int j = 0; j < numberOfLayers; ++j) {
                layerDrawable2.setId(j, layerDrawable.getId(j));
                layerDrawable2.setLayerGravity(j, layerDrawable.getLayerGravity(j));
                layerDrawable2.setLayerWidth(j, layerDrawable.getLayerWidth(j));
                layerDrawable2.setLayerHeight(j, layerDrawable.getLayerHeight(j));
                layerDrawable2.setLayerInsetLeft(j, layerDrawable.getLayerInsetLeft(j));
                layerDrawable2.setLayerInsetRight(j, layerDrawable.getLayerInsetRight(j));
                layerDrawable2.setLayerInsetTop(j, layerDrawable.getLayerInsetTop(j));
                layerDrawable2.setLayerInsetBottom(j, layerDrawable.getLayerInsetBottom(j));
                layerDrawable2.setLayerInsetStart(j, layerDrawable.getLayerInsetStart(j));
                layerDrawable2.setLayerInsetEnd(j, layerDrawable.getLayerInsetEnd(j));
            }
            return layerDrawable2;
        }
        else {
            if (drawable instanceof BitmapDrawable) {
                final BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                final Bitmap bitmap = bitmapDrawable.getBitmap();
                // Keeps the first bitmap seen in secondary, and later bitmaps do not replace it.
                // secondary must be null or a Bitmap for this cast.
                if ((Bitmap)this.secondary == null) {
                    this.secondary = bitmap;
                }
                // All eight radius values are 5, so each corner is rounded by 5 pixels on both
                // axes.
                final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f }, null, null));
                // The shader repeats the bitmap across the width and clamps its edge pixels down
                // the height, and the original color filter is carried over.
                shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                if (b) {
                    // 3 is Gravity.LEFT and 1 is ClipDrawable.HORIZONTAL, so the shape shows from
                    // the left edge as far as the drawable level allows.
                    return new ClipDrawable(shapeDrawable, 3, 1);
                }
                return shapeDrawable;
            }
            else {
                return drawable;
            }
        }
    }
}
