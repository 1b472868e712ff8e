/*
 * Static helpers for streams, futures, index checks, collection-to-array conversion, ceiling
 * division, byte escaping, bit packing, cursor columns and text spans, together with the
 * composable functions that draw an export screen. ExportDialog resolves a view model, keeps the
 * chosen format in remembered state, lays out a column of options and hands its click action to
 * ExportDialogContent. ExportFormatOption draws one selectable chip and adds HqBadge when the
 * format is flagged supported. Each composable opens a restart group, skips its body when its
 * inputs report no change, and stores a ModifierRestart so it can be run again. checkPositionIndex
 * and checkPositionIndexes share positionIndexMessage, and requireColumnIndex builds on
 * findColumnIndex.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import com.ralvalor.stems.R;

import java.lang.reflect.Array;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import android.database.Cursor;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Abstract only so that subclasses can supply the hook methods at the end; every static helper can
 * be called without an instance.
 */
public abstract class CommonUtils {

    public static VectorImage cachedIcon;
    public static VectorImage cachedAltIcon;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * One strategy instance shared by every cache spec that newBoundedCache builds.
     */
    public static final StrategyFunction DEFAULT_STRATEGY = new StrategyFunction(15);
    public static final IndexedMarker DEFAULT_MARKER = new IndexedMarker(0);
    public static final FeatureSpec APP_SET_ID_KEY = new FeatureSpec("app_set_id", 1L);
    public static final FeatureSpec[] appSetIdKeys;

    static {
        // Runs after the field initializers above it, because static initialization follows source
        // order, so APP_SET_ID_KEY is already assigned when it is placed in the array.
        appSetIdKeys = new FeatureSpec[]{CommonUtils.APP_SET_ID_KEY};
    }

    /** Copies every byte of in to out; returns the count. */
    public static long copy(java.io.InputStream in, java.io.OutputStream out) throws java.io.IOException {
        // An 8 KB buffer is reused for every read, so memory use stays fixed whatever the stream
        // length.
        byte[] buffer = new byte[8192];
        long total = 0;
        // The count grows by each read's actual length. For example, a 20000-byte stream whose
        // reads fill the buffer gives 8192, 8192 and 3616, total 20000. Neither stream is closed
        // here.
        for (int n; (n = in.read(buffer)) != -1; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }

    /** A measured bound is usable unless it is the Integer.MIN_VALUE "unbounded" marker or negative. */
    public static boolean isValidSize(int size) {
        // For example, 0 and 640 are usable; -1 and Integer.MIN_VALUE are not.
        return size != Integer.MIN_VALUE && size >= 0;
    }

    public static ContentType parseContentType(String value) {
        return ContentType.parse(value);
    }

    /** The value of a future that is done, waiting through interrupts; a future not done is an error. */
    public static Object getDone(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        // Checked first so that get() below cannot block on unfinished work; the method only
        // unwraps results that already exist.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        // Records whether any interrupt was swallowed, so that it can be reported again once the
        // value is in hand.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // On a done future this returns at once or throws ExecutionException or
                    // CancellationException, which pass through to the caller. An
                    // InterruptedException only causes another try.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt flag cleared by the swallowed exception, so callers
                // further up still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final void setFontSizeSpan(Spannable spannable, long fontSize, ScreenDensity density, int start, int end) {
        // Only the unit tag of the packed size is compared here; the number itself is read with
        // rawValue or converted by density.
        long type = TextUnits.rawType(fontSize);
        // absolute unit
        if (TextUnits.sameType(type, 4294967296L)) {
            // Absolute sizes are turned into whole pixels with the given density, so the result
            // depends on the screen the span is built for.
            spannable.setSpan(new AbsoluteSizeSpan(Math.round(density.toPx(fontSize)), false), start, end, 33);
            return;
        }
        // relative unit
        if (TextUnits.sameType(type, 8589934592L)) {
            // A relative size is used as a multiplier of the surrounding text size, for example
            // 1.5 for half as large again. A unit that is neither type adds no span.
            spannable.setSpan(new RelativeSizeSpan(TextUnits.rawValue(fontSize)), start, end, 33);
        }
    }

    public static final void setLocaleSpan(Spannable spannable, LocaleListWrapper localeList, int start, int end) {
        // A null list adds no span, so the text keeps whatever locale it inherits.
        if (localeList != null) {
            // The wrapper's locales are unwrapped in order, so the first locale stays first in the
            // platform LocaleList.
            ArrayList list = new ArrayList<>(localeList.locales.size());
            for (LocaleWrapper locale : (List<LocaleWrapper>) localeList.locales) {
                list.add(locale.platformLocale);
            }
            Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
            Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
            LocaleList platformList = new LocaleList(localesCopy);
            spannable.setSpan(new LocaleSpan(platformList), start, end, 33);
        }
    }

    public static void removeRangeIf(List list, ElementPredicate predicate, int fromIndex, int toIndex) {
        // Walks backward from the end down to toIndex + 1, removing each element the predicate
        // matches. Going backward means a removal only shifts elements that have already been
        // visited.
        for (int index = list.size() - 1; index > toIndex; index--) {
            if (predicate.apply(list.get(index))) {
                list.remove(index);
            }
        }
        // Then drops every element in [fromIndex, toIndex) without testing it, again from the
        // back. For example, [a,b,c,d,e] with fromIndex 1, toIndex 2 and a predicate matching only
        // e becomes [a,c,d]. The element at toIndex is neither tested nor removed.
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            list.remove(index);
        }
    }

    public static CacheSpec newBoundedCache(int capacity, CacheCallback callback) {
        // The capacity goes into a CapacityLimit, while the other spec arguments stay fixed, so
        // callers can vary only the capacity and the callback.
        CapacityLimit limit = new CapacityLimit(capacity);
        return new CacheSpec(16, limit, callback, DEFAULT_STRATEGY, false);
    }

    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        // Every empty collection yields this one shared zero-length array instead of a new
        // allocation.
        Object[] empty = CommonUtils.EMPTY_ARRAY;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        // Covers a collection whose size() is positive but whose iterator yields nothing.
        if (!iterator.hasNext()) {
            return empty;
        }
        // Sized from size() first; the loop below grows the array if the iterator yields more
        // elements and trims it if it yields fewer.
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int next = index + 1;
            result[index] = iterator.next();
            if (next >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // grow by roughly half, capped near the maximum array size
                int newLength = next * 3 + 1 >>> 1;
                // Grows by about half: next = 4 gives (4*3+1)>>>1 = 6. When next*3+1 overflows
                // int, the result is not greater than next, so the length is capped at 2147483645,
                // and OutOfMemoryError is thrown if even that cannot hold one more element.
                if (newLength <= next) {
                    newLength = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newLength);
            } else if (!iterator.hasNext()) {
                // The iterator ended before the array filled, so a copy of exactly next elements
                // is returned. For example, size() 5 with 3 elements gives a length-3 array.
                return Arrays.copyOf(result, next);
            }
            index = next;
        }
    }

    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int index = 0;
        // With an empty collection the caller's array is returned. If it has room, slot 0 is set
        // to null so that readers stopping at the first null see no elements.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                // Reuses the caller's array when it can hold size() elements; otherwise a new
                // array of the same component type is created, so the runtime type of the result
                // matches the argument.
                if (size <= array.length) {
                    result = array;
                } else {
                    // Array.newInstance keeps the element type, so a String[] argument yields a
                    // String[] result rather than an Object[].
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    // Full array with more elements coming: the same half-again growth and cap as
                    // toObjectArray.
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newLength = next * 3 + 1 >>> 1;
                        if (newLength <= next) {
                            newLength = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newLength);
                    } else if (!iterator.hasNext()) {
                        // If the caller's array was used and is longer than the contents, the slot
                        // right after the last element is set to null. This index is in range
                        // because next < result.length on this branch.
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            // Reached when size() was positive but the iterator yielded nothing; it is handled
            // like an empty collection.
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    public static final RenderOptions withModifierListener(RenderOptions view, ModifierListener listener) {
        return view.then(new ModifierListenerElement(listener));
    }

    public static int ceilDivide(int dividend, int divisor) {
        // The mode is fixed to CEILING, so the switch below rounds any inexact quotient toward
        // positive infinity.
        RoundingMode mode = RoundingMode.CEILING;
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, so an inexact quotient may need one step toward
        // positive infinity. A zero divisor was already rejected above.
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // signum is 1 when dividend and divisor have the same sign and -1 otherwise; it is the
            // direction the quotient moves if rounding is needed.
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                // Example 7/2: quotient 3, remainder 1, signum 1, so 3 + 1 = 4. Example -7/2:
                // quotient -3, signum -1, so -3 is returned unchanged, which is already the
                // ceiling of -3.5.
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        int halfComparison = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (halfComparison == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (halfComparison > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            quotient += signum;
        }
        return quotient;
    }

    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int index = 0; index < bytes.size(); ++index) {
            byte current = bytes.byteAt(index);
            // Double quote (34), single quote (39) and backslash (92) are escaped with a
            // backslash, so the output can sit inside either kind of quoted literal.
            if (current == 34) {
                builder.append("\\\"");
            }
            else if (current == 39) {
                builder.append("\\\'");
            }
            else if (current == 92) {
                builder.append("\\\\");
            }
            else {
                switch (current) {
                    // ASCII control codes 7 to 13 get their usual one-letter escapes; any other
                    // byte goes to the default branch.
                    case 7: {
                        builder.append("\\a");
                        break;
                    }
                    case 8: {
                        builder.append("\\b");
                        break;
                    }
                    case 9: {
                        builder.append("\\t");
                        break;
                    }
                    case 10: {
                        builder.append("\\n");
                        break;
                    }
                    case 11: {
                        builder.append("\\v");
                        break;
                    }
                    case 12: {
                        builder.append("\\f");
                        break;
                    }
                    case 13: {
                        builder.append("\\r");
                        break;
                    }
                    default: {
                        // non-printable bytes become octal escapes
                        if (current < 0x20 || current > 0x7E) {
                            // Each escape is always three octal digits taken from the low 8 bits.
                            // Bytes are signed, so 0xFF arrives as -1; its top digit is (-1 >>> 6)
                            // & 3 = 3, giving \377.
                            builder.append('\\');
                            builder.append(((char) ((current >>> 6 & 3) + 48)));
                            builder.append(((char) ((current >>> 3 & 7) + 48)));
                            builder.append(((char) ((current & 7) + 48)));
                        }
                        else {
                            builder.append(((char) current));
                        }
                    }
                }
            }
        }
        return builder.toString();
    }

    public static void checkElementIndex(int index, int size) {
        // Element indexes must lie in [0, size); index == size is rejected, unlike the position
        // checks below.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        // A bad size takes priority over a bad non-negative index: with a negative size, an
        // IllegalArgumentException is raised instead of an index error.
        if (index >= 0) {
            if (size < 0) {
                ErrorUtils.throwIllegalArgument("negative size: " + size);
                return;
            }
            // For example, index 5 with size 5 gives "index (5) must be less than size (5)".
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndex(int index, int size) {
        // Position indexes may equal size, so index 5 with size 5 passes; this allows the position
        // just past the last element.
        if (index >= 0 && index <= size) {
            return;
        }
        ErrorUtils.throwIndexOutOfBounds(positionIndexMessage(index, size, "index"));
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size. The message names the first bad value in this
        // order: a start outside [0, size], then an end outside [0, size], then end before start.
        // For example, start 5, end 3, size 10 reports that end index (3) must not be less than
        // start index (5).
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start >= 0 && start <= size
                    ? (end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : positionIndexMessage(end, size, "end index")) : positionIndexMessage(start, size, "start index")));
        }
    }

    /**
     * Builds the error text and does not throw for a bad index itself, so callers decide which
     * exception carries it.
     */
    public static String positionIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        // A negative size with a non-negative index is a caller error, so an
        // IllegalArgumentException is thrown and no message is returned.
        ErrorUtils.throwIllegalArgument("negative size: " + size);
        return null;
    }

    // float bits in the high half, the two flags in the lowest bits
    public static final long packValueWithFlags(float value, boolean firstFlag, boolean secondFlag) {
        // Example: 1.0f has raw bits 0x3F800000; with firstFlag true and secondFlag false the
        // result is 0x3F80000000000001. The raw-bits call keeps NaN payloads exactly as given.
        return ((firstFlag ? 1L : 0L) | (secondFlag ? 2L : 0L)) & 0xffffffffL | (long) Float.floatToRawIntBits(value) << 32;
    }

    public static final void ExportDialogContent(int changed, Composer renderState, RenderOptions view, Function0 onCancel, boolean render) {
        renderState.startRestartGroup(-1071312703);
        // Each parameter's change is recorded as bits in dirty: render adds 4 when changed and 2
        // when not, onCancel adds 32 or 16, and 0x180 is always merged in.
        int dirty = changed | (renderState.changedBoolean(render) ? 4 : 2) | (renderState.changedInstance(onCancel) ? 32 : 16) | 0x180;
        int unchanged = 0;
        RenderOptions resultModifier;
        // The second argument is false only when the masked bits equal 146 = 2 + 16 + 128: render
        // and onCancel both unchanged, bit 128 set by 0x180, and bit 1 clear. In that case the
        // else branch keeps the earlier output.
        if (renderState.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Arrangement arrangement = new Arrangement(12.0F, new Alignment(29));
            Alignment verticalAlignment = Alignments.rowVerticalAlignment;
            RenderOptions root = RenderOptions.EMPTY;
            // Full width, then clipped to a 12-radius rounded shape before the gradient is drawn,
            // so the background follows the rounded corners.
            RenderOptions clipped = Modifiers.clip(SizeModifiers.fillWidth(root, 1.0F), Shapes.rounded(12.0F));
            Long[] colors = new Long[2];
            CompositionLocal paletteKey = Locals.colors;
            long gradientStart = ((AppColors) renderState.readLocal(paletteKey)).gradientStart;
            colors[0] = gradientStart;
            long gradientEnd = ((AppColors) renderState.readLocal(paletteKey)).gradientEnd;
            colors[1] = gradientEnd;
            RenderOptions background = Modifiers.gradientBackground(clipped, SolidBrush.linearGradient(java.util.Arrays.asList(colors)), null, 6);
            // Equals 1 only when onCancel's bits are exactly 32, meaning changed. Otherwise the
            // remembered click wrapper is reused unless the slot holds nothing yet.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : unchanged;
            Object remembered = renderState.rememberedValue();
            if (clickChanged != 0 || remembered == EmptyMarker.EMPTY) {
                remembered = new FunctionWrapper(24, onCancel);
                renderState.updateRememberedValue(remembered);
            }
            RenderOptions padded = PaddingModifiers.padding(AppUtil.clickableDefaults(background, false, null, null, (Function0) remembered, 15), 14.0F);
            LayoutMeasurePolicy rowPolicy = LayoutMeasurePolicy.row(arrangement, verticalAlignment, renderState, 54);
            int hashCode = Long.hashCode(renderState.compoundKeyHash);
            CompositionLocalMap localMap = renderState.currentLocalMap();
            RenderOptions materialized = ModifierChain.materialize(renderState, padded);
            // Creates a layout node on first insertion and reuses the existing one on later
            // passes. The setters below then write the measure policy, locals, key hash and
            // modifier into it.
            renderState.startReusableNode();
            if (renderState.inserting) {
                renderState.createNode(NodeFactories.layoutNode);
            }
            else {
                renderState.useNode();
            }
            NodeUpdater.set(renderState, rowPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(renderState, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(renderState, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(renderState);
            NodeUpdater.set(renderState, materialized, NodeSetters.setModifier);
            // render chooses between the two icons; the same flag takes part in the skip test
            // above, so a change in it redraws the row.
            VectorImage icon = render ? Icons.selectedIcon() : AppUtil.unselectedIcon();
            long tint = ((AppColors) renderState.readLocal(paletteKey)).content;
            Widgets.icon(icon, null, SizeModifiers.size(root, 20.0F), tint, renderState, 432, 0);
            Texts.text(UiResources.string(R.string.player__export__title, renderState), null, ((AppColors) renderState.readLocal(paletteKey)).content, TextUnits.sp(17), TextWeight.emphasis, 0L, null, 0L, 0,
                    false, 0, 0, null, renderState, 1597440, 0, 262058);
            renderState.endGroup(true);
            resultModifier = root;
        }
        else {
            // Nothing is emitted on a skip, and the restart record gets the caller's view instead
            // of the freshly built root.
            renderState.skipToGroupEnd();
            resultModifier = view;
        }
        // The scope is null when no state read inside the group needs a restart; otherwise the
        // stored record replays this call with the same arguments.
        ScopeUpdate scope = renderState.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(27, changed, 0, render, onCancel, resultModifier);
        }
    }

    public static final void ExportDialog(ExportScope target, RenderOptions view, Composer renderState, int changed) {
        renderState.startRestartGroup(1370705250);
        // Caller bits for target (mask 6) are kept if already set. Otherwise target is compared by
        // value, or by instance when bit 8 is set, giving 4 for changed and 2 for unchanged. 0x30
        // is always merged in.
        int dirty = ((changed & 6) == 0 ? changed | (((changed & 8) == 0 ? renderState.changedValue(target) : renderState.changedInstance(target)) ? 4 : 2) : changed) | 0x30;
        RenderOptions resultModifier;
        // The second argument is false only when the masked bits are 18 = 16 + 2: target
        // unchanged, bit 16 from 0x30, and bit 1 clear.
        if (renderState.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            renderState.startReplaceGroup(753934133);
            CompositionLocal contextKey = Locals.context;
            Context context = (Context) renderState.readLocal(contextKey);
            // In an inspection preview a PreviewExportSheet stands in for the view model, so no
            // store owner or factory is needed there.
            boolean inPreview = (Boolean) renderState.readLocal(Locals.inspectionMode);
            EmptyMarker empty = EmptyMarker.EMPTY;
            ExportContract viewModel;
            if (inPreview) {
                viewModel = new PreviewExportSheet(15);
            } else {
                Object keyedScope = ViewModelFactory.rememberKey(-1318740298, renderState);
                boolean contextChanged = renderState.changedInstance(context);
                Object remembered = renderState.rememberedValue();
                // The factory wrapper is rebuilt only when the Context instance changes, so
                // recompositions with the same context reuse it.
                if (contextChanged || remembered == empty) {
                    remembered = new ContextFactory(context, 2);
                    renderState.updateRememberedValue(remembered);
                }
                ViewModelFactory factory = ViewModelFactory.remember(ExportViewModel.class, keyedScope, (Function1) remembered, renderState, false);
                ViewModelKey owner = ViewModelFactory.currentOwner(renderState);
                // Without a store owner in the composition there is nowhere to keep the view
                // model, so an IllegalStateException is raised and the function returns.
                if (owner == null) {
                    ErrorUtils.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = CreationExtras.of(owner);
                viewModel = (ExportViewModel) AppUtils2.createViewModel(ViewModelParams.of(ExportViewModel.class), owner, null, factory, extras, renderState);
            }
            // Closes the replace group opened before the preview check. Both branches run inside
            // it, so the groups that follow stay at the same positions whichever branch was taken.
            renderState.endGroup(false);
            Context activityContext = (Context) renderState.readLocal(contextKey);
            ResultContract contract = new ResultContract(1);
            Object rememberedHandler = renderState.rememberedValue();
            // The result handler has no inputs, so it is created once and kept for the life of
            // this slot.
            if (rememberedHandler == empty) {
                rememberedHandler = new ResultHandler(20);
                renderState.updateRememberedValue(rememberedHandler);
            }
            ResultLauncher launcher = LauncherFactory.rememberLauncher(contract, (Function1) rememberedHandler, renderState, 48);
            int targetBits = dirty & 0xe;
            // Equals 1 when target's bits say changed (4), or when bit 8 is set and changedValue
            // reports a difference. A new target therefore resets the chosen format to OPUS.
            int targetChanged = targetBits != 4 && ((dirty & 8) == 0 || !renderState.changedValue(target)) ? 0 : 1;
            Object rememberedFormat = renderState.rememberedValue();
            if (targetChanged != 0 || rememberedFormat == empty) {
                rememberedFormat = StateFlowFactory.mutableStateOf(ExportOptions.OPUS);
                renderState.updateRememberedValue(rememberedFormat);
            }
            ObservableState selectedFormat = (ObservableState) rememberedFormat;
            Unit unit = Unit.INSTANCE;
            boolean viewModelChanged = renderState.changedInstance(viewModel);
            Object rememberedEffect = renderState.rememberedValue();
            if (viewModelChanged || rememberedEffect == empty) {
                // Rebuilt for a new view model instance so the effect captures the current one.
                rememberedEffect = new LoadEffect(viewModel, null, 3);
                renderState.updateRememberedValue(rememberedEffect);
            }
            // Keyed on the constant Unit, so the key itself does not change between
            // recompositions.
            StateFlowFactory.launchedEffect(renderState, unit, (Function2) rememberedEffect);
            // Children are stacked with 16 spacing; the options come first and the action row
            // last.
            LayoutMeasurePolicy columnPolicy = LayoutMeasurePolicy.column(new Arrangement(16.0F, new Alignment(28)), Alignments.columnHorizontalAlignment, renderState, 6);
            int hashCode = Long.hashCode(renderState.compoundKeyHash);
            CompositionLocalMap localMap = renderState.currentLocalMap();
            RenderOptions root = RenderOptions.EMPTY;
            RenderOptions materialized = ModifierChain.materialize(renderState, root);
            renderState.startReusableNode();
            if (renderState.inserting) {
                renderState.createNode(NodeFactories.layoutNode);
            }
            else {
                renderState.useNode();
            }
            NodeUpdater.set(renderState, columnPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(renderState, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(renderState, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(renderState);
            NodeUpdater.set(renderState, materialized, NodeSetters.setModifier);
            List formats = ExportFormats.all;
            Widgets.optionGroup(null, null, ComposableLambdas.remember(286452782, new ListBoundContent(2, formats, selectedFormat), renderState), renderState, 3072);
            // The action row shows its selected state only while the chosen format is among the
            // view model's exportable entries.
            boolean selected = viewModel.getExportableTracks().contains(selectedFormat.getValue());
            boolean viewModelChanged1 = renderState.changedInstance(viewModel);
            // The click action is rebuilt when target, the view model, the launcher, the context
            // or the selected-format state has changed. The non-short-circuit | keeps every
            // changed… call, so the sequence of calls is the same on each pass.
            boolean inputsChanged = (targetBits == 4 || (dirty & 8) != 0 && renderState.changedInstance(target)) | viewModelChanged1 | renderState.changedInstance(launcher) | renderState.changedInstance(activityContext) | renderState.changedValue(selectedFormat);
            Object rememberedClick = renderState.rememberedValue();
            Object onExport;
            ExportContract currentViewModel;
            // Whichever branch runs, currentViewModel ends up as the view model used for the click
            // action, and the loading dialog below reads from it.
            if (!inputsChanged && rememberedClick != empty) {
                onExport = rememberedClick;
                currentViewModel = viewModel;
            } else {
                onExport = new ExportClickAction(currentViewModel = viewModel, target, selectedFormat, launcher, activityContext, 2);
                renderState.updateRememberedValue(onExport);
            }
            ExportDialogContent(0, renderState, null, (Function0) onExport, selected);
            renderState.endGroup(true);
            // The loading flag is read during composition, so a change in it recomposes this
            // function and shows or hides the dialog.
            if ((Boolean) currentViewModel.getLoadingState().getValue()) {
                renderState.startReplaceGroup(-1866379421);
                long containerColor = ((AppColors) renderState.readLocal(Locals.colors)).container;
                RenderOptions dialogModifier = PaddingModifiers.padding(root, 20.0F);
                boolean dialogViewModelChanged = renderState.changedInstance(currentViewModel);
                Object rememberedDismiss = renderState.rememberedValue();
                // The dismiss action is remembered per view model instance, like the other
                // callbacks.
                if (dialogViewModelChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DismissAction(currentViewModel, 1);
                    renderState.updateRememberedValue(rememberedDismiss);
                }
                Widgets.alertDialog((Function0) rememberedDismiss, ComposableLambdas.remember(1222951989, new ContextBoundContent(11, currentViewModel, activityContext), renderState), dialogModifier,
                        ComposableLambdas.remember(1640840691, new ViewModelBoundContent(13, currentViewModel), renderState), null, Shapes.dialog, null, containerColor, 0L, 0L, 0L, null, renderState, 1576368,
                        16048);
                renderState.endGroup(false);
            } else {
                // An empty replace group keeps the group sequence matched with the branch that
                // shows the dialog.
                renderState.startReplaceGroup(-1864715744);
                renderState.endGroup(false);
            }
            resultModifier = root;
        } else {
            renderState.skipToGroupEnd();
            resultModifier = view;
        }
        ScopeUpdate scope = renderState.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(23, changed, 0, target, resultModifier);
        }
    }

    public static final void ExportFormatOption(ExportOptions format, long fontSize, boolean selected, Function0 onClick, RenderOptions view, Composer renderState, int changed) {
        renderState.startRestartGroup(-426731644);
        // Five parameters each add one of two bits: format 4/2, fontSize 32/16, selected 256/128,
        // onClick 2048/1024 and view 16384/8192.
        int dirty = changed | (renderState.changedInt(format.ordinal()) ? 4 : 2) | (renderState.changedLong(fontSize) ? 32 : 16) | (renderState.changedBoolean(selected) ? 256 : 128)
                | (renderState.changedInstance(onClick) ? 2048 : 1024) | (renderState.changedValue(view) ? 16384 : 8192);
        // The second argument is false only when the masked bits are 9362 = 2 + 16 + 128 + 1024 +
        // 8192: all five inputs unchanged and bit 1 clear.
        if (renderState.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            LayoutMeasurePolicy boxPolicy = LayoutMeasurePolicy.box(Alignments.boxContentAlignment, false);
            int hashCode = Long.hashCode(renderState.compoundKeyHash);
            CompositionLocalMap localMap = renderState.currentLocalMap();
            RenderOptions materialized = ModifierChain.materialize(renderState, view);
            renderState.startReusableNode();
            if (renderState.inserting) {
                renderState.createNode(NodeFactories.layoutNode);
            } else {
                renderState.useNode();
            }
            NodeUpdater.set(renderState, boxPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(renderState, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(renderState, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(renderState);
            NodeUpdater.set(renderState, materialized, NodeSetters.setModifier);
            // The label is the enum constant's name, so renaming a constant changes the text
            // shown.
            String label = format.name();
            long textColor;
            // Each color branch has its own replace group, so switching selection swaps groups
            // instead of mixing their slots.
            if (selected) {
                renderState.startReplaceGroup(1886191328);
                textColor = ((AppColors) renderState.readLocal(Locals.colors)).highlight;
                renderState.endGroup(false);
            } else {
                renderState.startReplaceGroup(1886265294);
                textColor = ColorUtils.withAlpha(((AppColors) renderState.readLocal(Locals.colors)).content, 0.7F);
                renderState.endGroup(false);
            }
            RenderOptions root = RenderOptions.EMPTY;
            // The chip is clipped to a rounded shape, filled with a color chosen by selection,
            // then bordered: border width 0 when selected and 1 otherwise, with a faded base tone
            // for unselected chips.
            RenderOptions chip = Modifiers.border(Modifiers.background(Modifiers.clip(SizeModifiers.fillWidth(root, 1.0F), Shapes.rounded(8.0F)), selected ? ColorUtils.baseTone : ColorUtils.contrastTone, Shapes.RECTANGLE), selected ? 0.0F : 1.0F,
                    selected ? ColorUtils.contrastTone : ColorUtils.withAlpha(ColorUtils.baseTone, 0.2F), Shapes.rounded(8.0F));
            // True only when onClick's bits (1024, 2048, 4096) are exactly 2048, meaning changed.
            int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object remembered = renderState.rememberedValue();
            if (clickChanged != 0 || remembered == EmptyMarker.EMPTY) {
                remembered = new FunctionWrapper(23, onClick);
                renderState.updateRememberedValue(remembered);
            }
            Texts.text(label, PaddingModifiers.paddingSymmetric(AppUtil.clickableDefaults(chip, false, null, null, (Function0) remembered, 15), 4.0F, 8.0F), textColor, fontSize, null, 0L, new TextAlignValue(3),
                    0L, 0, false, 1, 0, null, renderState, dirty << 9 & 0xe000, 24576, 244712);
            // Only formats whose supported flag is true get the HQ badge, aligned inside the box
            // and shifted by badgeOffset.
            if (format.supported) {
                renderState.startReplaceGroup(1887076657);
                Alignment badgeAlignment = Alignments.badgeAlignment;
                HqBadge(Modifiers.badgeOffset(LayoutScope.INSTANCE.align(root, badgeAlignment)), renderState, 0);
                renderState.endGroup(false);
            } else {
                renderState.startReplaceGroup(1887248676);
                renderState.endGroup(false);
            }
            renderState.endGroup(true);
        } else {
            renderState.skipToGroupEnd();
        }
        ScopeUpdate scope = renderState.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(35, changed, 0, format, fontSize, selected, onClick, view);
        }
    }

    public static final void HqBadge(RenderOptions view, Composer renderState, int changed) {
        renderState.startRestartGroup(-444081455);
        // Only view is tracked. The body is skipped when its bits show unchanged (2) and bit 1 is
        // clear.
        int dirty = changed | (renderState.changedValue(view) ? 4 : 2);
        if (renderState.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Long[] colors = new Long[2];
            CompositionLocal paletteKey = Locals.colors;
            long content = ((AppColors) renderState.readLocal(paletteKey)).content;
            long fontSize = TextUnits.sp(13);
            long lineHeight = TextUnits.sp(13);
            TextWeight weight = TextWeight.emphasis;
            RenderOptions clipped = Modifiers.clip(view, Shapes.rounded(6.0F));
            long gradientStart = ((AppColors) renderState.readLocal(paletteKey)).gradientStart;
            colors[0] = gradientStart;
            long gradientEnd = ((AppColors) renderState.readLocal(paletteKey)).gradientEnd;
            colors[1] = gradientEnd;
            // The gradient is drawn after clipping to a 6-radius rounded shape, and the padding
            // comes after it, so the colored pill includes the 6 by 2 padding around the text.
            Texts.text("HQ", PaddingModifiers.paddingSymmetric(Modifiers.gradientBackground(clipped, SolidBrush.linearGradient(java.util.Arrays.asList(colors)), null, 6), 6.0F, 2.0F), content, fontSize, weight, 0L, null, lineHeight, 0, false, 0,
                    0, null, renderState, 1597446, 48, 260008);
        } else {
            renderState.skipToGroupEnd();
        }
        ScopeUpdate scope = renderState.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(view, changed, 3);
        }
    }

    // first value in the high 32 bits, second in the low 32 bits
    public static final long packFloats(float first, float second) {
        // Raw bits are widened to long before shifting; the second value is masked so that its
        // sign extension cannot spill into the high half.
        long high = Float.floatToRawIntBits(first);
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        int marker = PackedPairs.marker;
        return packed;
    }

    public static final int findColumnIndex(Cursor cursor, String name) {
        int columnCount = cursor.getColumnCount();
        int index = 0;
        // The first pass looks for an exact match of the name; the first match wins and the scan
        // stops.
        while (true) {
            if (index >= columnCount) {
                index = -1;
                break;
            }
            if (name.equals(cursor.getColumnName(index))) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return index;
        }
        // The second pass tries the name wrapped in backticks, for cursors that report columns
        // with their quoting.
        String quotedName = "`" + name + '`';
        int quotedColumnCount = cursor.getColumnCount();
        int quotedIndex = 0;
        while (true) {
            if (quotedIndex >= quotedColumnCount) {
                quotedIndex = -1;
                break;
            }
            if (quotedName.equals(cursor.getColumnName(quotedIndex))) {
                break;
            }
            quotedIndex++;
        }
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // older platforms may report columns with a table prefix
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            // Matches a column ending in .name or, when the column starts with a backtick,
            // .`name`. For example, "id" matches "t.id". The length test needs at least one prefix
            // character plus the dot. Empty names skip this pass.
            int prefixedColumnCount = cursor.getColumnCount();
            String dottedSuffix = ".".concat(name);
            String quotedSuffix = ".`" + name + '`';
            for (int column = 0; column < prefixedColumnCount; column++) {
                String columnName = cursor.getColumnName(column);
                if (columnName.length() >= name.length() + 2
                        && (columnName.endsWith(dottedSuffix) || columnName.charAt(0) == '`' && columnName.endsWith(quotedSuffix))) {
                    return column;
                }
            }
        }
        return -1;
    }

    public static long[] concatLongArrays(long[]... arrays) {
        // The total is summed as a long so that a sum beyond Integer.MAX_VALUE can be detected
        // instead of wrapping.
        long total = 0L;
        for (long[] array : arrays) {
            total += (long) array.length;
        }
        int length = (int) total;
        // If the narrowed length differs from the long total, the sum did not fit and an
        // IllegalArgumentException is thrown before any allocation.
        Preconditions.checkArgument(total == length, "the total number of elements (%s) in the arrays must fit in an int", total);
        long[] result = new long[length];
        int offset = 0;
        for (long[] array : arrays) {
            // Arrays are copied in argument order. For example, [1,2] and [3] give [1,2,3]; an
            // empty argument list gives an empty array.
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static final String[] requiredStoragePermissions() {
        // Below API level 30 the write permission is requested; from 30 on an empty array is
        // returned, meaning nothing needs asking for.
        if (Build.VERSION.SDK_INT < 30) {
            return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        return new String[0];
    }

    public static final int requireColumnIndex(Cursor cursor, String name) {
        // Delegates to the same three-pass lookup, so exact, backtick-quoted and, on older
        // platforms, table-prefixed names are all accepted.
        int index = findColumnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        int columnCount = cursor.getColumnCount();
        ArrayList list = new ArrayList<>(columnCount);
        for (int column = 0; column < columnCount; column++) {
            list.add(cursor.getColumnName(column));
        }
        // The error lists every column the cursor reports, in cursor order, so a mismatch in
        // naming can be seen from the message alone.
        String available = String.join(", ", list);
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + available + "]");
    }

    public static SharedViewModel obtainViewModel(ViewModelKey owner) {
        // The factory creates a new SharedViewModel only when the provider needs one; the instance
        // lives in the owner's store.
        ViewModelFactory factory = new ViewModelFactory(SharedViewModel.class, extras -> new SharedViewModel());
        CreationExtras extras = CreationExtras.EMPTY;
        ViewModelProvider provider = new ViewModelProvider(owner.getViewModelStore(), factory, extras);
        ViewModelParams kClass = ViewModelParams.of(SharedViewModel.class);
        // The key is the fixed prefix joined with the qualified class name, so every call for this
        // class uses the same key in a given store.
        String qualifiedName = kClass.getDefaultKey();
        if (qualifiedName != null) {
            return (SharedViewModel) provider.resolve(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // A class without a qualified name has no key, so IllegalArgumentException is thrown.
        ErrorUtils.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public static Object lastElement(Iterable iterable) {
        // Lists are read by index without iterating. An empty list goes to CollectionsKt.last,
        // which throws NoSuchElementException.
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            CollectionsKt.last(list);
            return null;
        }
        // Other iterables are walked to the end, keeping the last element seen. next() on an empty
        // iterator throws NoSuchElementException.
        Iterator iterator = iterable.iterator();
        Object last;
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return last;
    }

    public static int hashLong(long value) {
        // Folds the high half into the low half, the same result as Long.hashCode. For example, 1L
        // << 32 hashes to 1.
        return (int) (value ^ value >>> 32);
    }

    public static void prefetchUri(Uri uri) {
        // Under the lock, a session is created at most once, and only if a client is registered;
        // with no client the session stays null.
        TabsSessionHolder.lock.lock();
        if (TabsSessionHolder.session == null) {
            TabsClientRef client = TabsSessionHolder.client;
            if (client != null) {
                TabsSessionRef session = client.createSession(null);
                TabsSessionHolder.session = session;
            }
        }
        TabsSessionHolder.lock.unlock();
        // The lock is taken again to read the session; a null session means the call does nothing.
        // A RemoteException from the warm-up is ignored.
        TabsSessionHolder.lock.lock();
        TabsSessionRef session = TabsSessionHolder.session;
        if (session != null) {
            Bundle bundle = new Bundle();
            try {
                ((TabsServiceProxy) session.service).warmUpUrl(session.callback, uri, bundle);
            }
            catch (RemoteException ignored) {
            }
        }
        TabsSessionHolder.lock.unlock();
    }

    public static final RenderOptions withCallback(RenderOptions view, Function1 callback) {
        return view.then(new CallbackElement(callback));
    }

    public static RenderOptions withOffset(RenderOptions view, OffsetProvider offset) {
        return view.then(new OffsetElement(offset));
    }

    public static final float resolveFontSize(long fontSize, float baseSize, ScreenDensity density) {
        long type = TextUnits.rawType(fontSize);
        float scale;
        if (TextUnits.sameType(type, 4294967296L)) {
            // For absolute sizes with a font scale at or below 1.05, the size converts straight to
            // pixels.
            if (!(density.fontScale() > 1.05)) {
                return density.toPx(fontSize);
            }
            // Above 1.05, the result is the ratio of fontSize to baseSize expressed in the same
            // unit, multiplied by baseSize.
            long baseInUnits = density.toSp(baseSize);
            scale = TextUnits.rawValue(fontSize) / TextUnits.rawValue(baseInUnits);
        } else {
            // A relative size is a direct multiplier: 1.5 with baseSize 16 gives 24. Any other
            // unit type gives Float.NaN.
            if (!TextUnits.sameType(type, 8589934592L)) {
                return Float.NaN;
            }
            scale = TextUnits.rawValue(fontSize);
        }
        return scale * baseSize;
    }

    public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
        // A color value of 16L adds no span; any other value is converted to ARGB and applied.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.toArgb(color)), start, end, 33);
        }
    }

    /**
     * A default that does nothing, so subclasses override it only if they need the notification.
     */
    public void onStateChanged(boolean enabled) {}

    public abstract void finish();

    /**
     * The three compare-and-set hooks each take the future plus an expected and a new value and
     * return a boolean; subclasses supply how the swap is done.
     */
    public abstract boolean compareAndSetListeners(ResolvableFutureBase future, FutureListener expect, FutureListener update);

    public abstract boolean compareAndSetValue(ResolvableFutureBase future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(ResolvableFutureBase future, FutureWaiter expect, FutureWaiter update);

    public abstract void prepare();

    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void putThread(FutureWaiter waiter, Thread thread);

    public abstract void applyState(boolean enabled);
}
