/*
 * Holds static helpers for a Compose-based audio library screen, plus string, crypto, emoji,
 * reflection, file and screen-size utilities. The composable functions share one pattern: open a
 * restart group, build a dirty bitmask from the caller's changed flags and per-argument
 * comparisons, skip the body when every argument is unchanged, emit layout nodes, then store the
 * call's arguments in the returned restart scope. Remembered values are read in the exact order
 * they were written, so each composable's sequence of rememberedValue calls must stay stable
 * between compositions. Two vector icons are built lazily on first use and cached in static
 * fields. The static initializer fills a fixed set of options and credential API descriptors at
 * class load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Spanned;
import android.util.Log;

import com.ralvalor.stems.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Declared abstract and as implementing MacEngine, but every member shown here is static, so
 * callers use it without an instance.
 */
public abstract class ComposeHelpers implements MacEngine {

    /**
     * Cache for the cloud-off icon; null until getCloudOffIcon builds it on first call, after
     * which that built instance is returned.
     */
    public static VectorImage cloudOffIcon;
    public static final Option optionsA;
    public static final Option optionsB;
    public static final Option optionsC;
    /**
     * Shared zero-length array; with no elements there is nothing to mutate, so one instance can
     * be handed to every caller.
     */
    public static final ItemEntry[] NO_ITEMS;
    public static final ApiFeature signOutApi;
    public static final ApiFeature signInIntentApi;
    /**
     * Holds exactly eight descriptors in a fixed order; slots 1 and 5 hold the same objects as
     * signOutApi and signInIntentApi, so identity checks against those fields also match array
     * entries.
     */
    public static final ApiFeature[] credentialApis;
    public static final LockPool lockPool;

    static {
        optionsA = new Option(new OptionFactory(12), false, 288084858);
        optionsB = new Option(new OptionFactory(13), false, 495928514);
        optionsC = new Option(new OptionFactory(14), false, -2122183732);
        NO_ITEMS = new ItemEntry[0];
        ApiFeature[] apiFeatureArr = new ApiFeature[8];
        apiFeatureArr[0] = new ApiFeature("auth_api_credentials_begin_sign_in", 9L);
        signOutApi = new ApiFeature("auth_api_credentials_sign_out", 2L);
        final ApiFeature apiFeature = new ApiFeature("auth_api_credentials_authorize", 1L);
        final ApiFeature apiFeature2 = new ApiFeature("auth_api_credentials_revoke_access", 1L);
        final ApiFeature apiFeature3 = new ApiFeature("auth_api_credentials_save_password", 4L);
        signInIntentApi = new ApiFeature("auth_api_credentials_get_sign_in_intent", 6L);
        final ApiFeature apiFeature4 = new ApiFeature("auth_api_credentials_save_account_linking_token", 3L);
        final ApiFeature apiFeature5 = new ApiFeature("auth_api_credentials_get_phone_number_hint_intent", 3L);
        apiFeatureArr[1] = signOutApi;
        apiFeatureArr[2] = apiFeature;
        apiFeatureArr[3] = apiFeature2;
        apiFeatureArr[4] = apiFeature3;
        apiFeatureArr[5] = signInIntentApi;
        apiFeatureArr[6] = apiFeature4;
        apiFeatureArr[7] = apiFeature5;
        credentialApis = apiFeatureArr;
        lockPool = new LockPool(22);
    }

    /**
     * Replaces each literal "%s" in order with the next argument's safe string; other specifiers
     * are left as text. For example format("a%sb%s", 1) gives "a1b%s", and format("x=%s", 1, 2)
     * gives "x=1 [2]".
     */
    public static String format(String tpl, Object... args) {
        int n = args.length;
        // Presizes the builder to the template length plus 16 characters per argument; this is
        // only a capacity hint and does not limit the output.
        final StringBuilder s = new StringBuilder(tpl.length() + n * 16);
        int i = 0;
        int n2 = 0;
        int i3;
        int n3;
        while (true) {
            i3 = args.length;
            // Stops at whichever comes first: all arguments consumed, or no further "%s" after
            // position n2.
            if (i >= i3 || (n3 = tpl.indexOf("%s", n2)) == -1) {
                break;
            }
            s.append(tpl, n2, n3);
            s.append(toSafeString(args[i]));
            // Moves past the two characters of the placeholder so the next search starts after it.
            n2 = n3 + 2;
            ++i;
        }
        // Copies the rest of the template, including any "%s" left over when there were fewer
        // arguments than placeholders.
        s.append(tpl, n2, tpl.length());
        // Surplus arguments are appended as " [a, b]": the first gets the " [" prefix, later ones
        // ", ", and one closing bracket ends the list.
        if (i < i3) {
            String s4;
            for (s4 = " ["; i < args.length; ++i) {
                s.append(s4);
                s.append(toSafeString(args[i]));
                s4 = ", ";
            }
            s.append(']');
        }
        return s.toString();
    }

    /**
     * Always builds a fallback MAC from the key bytes, then tries to prefer a provider-backed
     * AES-CMAC; any security failure during that attempt returns the fallback instead.
     */
    public static MacEngine newAesCmac(final CmacParams cka) {
        final KeySource s = cka.keySource;
        final MacFallback a2 = new MacFallback(((KeyHolder) s.value).toBytes());
        try {
            final Provider access = AppUtils2.findConscryptProvider();
            if (access != null) {
                // Serves only as a probe: getInstance throws a GeneralSecurityException when the
                // provider lacks the algorithm, which sends control to the fallback; the returned
                // Mac object is discarded.
                Mac.getInstance("AESCMAC", access);
                return new MacPrimitive(4, a2, new ClientBridge(((KeyHolder) s.value).toBytes(), access));
            }
            // A missing provider is funneled into the same catch block, so both cases end with the
            // fallback.
            throw new GeneralSecurityException("Conscrypt not available");
        }
        catch (GeneralSecurityException ex) {
            return a2;
        }
    }

    /**
     * Returns "null" for null and otherwise the object's own toString; a toString that throws any
     * Exception is caught and replaced by a marker string rather than propagated.
     */
    public static String toSafeString(final Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        }
        catch (Exception ex) {
            // Builds an identity label from the class name, "@" and the identity hash in hex,
            // which does not call the object's own toString again.
            final String string = HashUtils.concat(o.getClass().getName(), "@",
                    Integer.toHexString(System.identityHashCode(o)));
            final String name = "com.google.common.base.Strings";
            // Logs at WARNING under the given logger name with the exception attached, then
            // returns a marker naming the identity label and the exception's class.
            Logger.getLogger(name).logp(Level.WARNING, name, "lenientToString", "Exception during lenientFormat for ".concat(string), ex);
            return MiscUtils.join("<", string, " threw ", ex.getClass().getName(), ">");
        }
    }

    /**
     * Rename dialog whose text field starts from name; onRename receives the edited text through
     * the validate action, and onDismiss closes it. In dirty, each argument owns a 3-bit slot
     * starting at bit 1: name gives 4 if changed or 2 if not, onRename 32 or 16, onDismiss 256 or
     * 128.
     */
    public static final void showRenameDialog(String name, Function1 onRename, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-428676597);
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changedInstance(onRename) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the low bit of each slot; it equals 146 (0x92) only when bit 0
        // is clear and all three arguments report unchanged, which is the case that lets the body
        // be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.EMPTY;
            // The state is created from name only when the slot is empty, so a different name
            // passed on a later recomposition does not reset text the user already edited.
            if (remembered == empty) {
                remembered = StateFlowFactory.mutableStateOf(name);
                composer.updateRememberedValue(remembered);
            }
            ObservableState nameState = (ObservableState) remembered;
            Object rememberedRef = composer.rememberedValue();
            if (rememberedRef == empty) {
                rememberedRef = new RememberedRef();
                composer.updateRememberedValue(rememberedRef);
            }
            RememberedRef focusRef = (RememberedRef) rememberedRef;
            ComposeSettings settings = (ComposeSettings) composer.consume(Locals.settings);
            boolean settingsChanged = composer.changed(settings);
            Object handler = composer.rememberedValue();
            // The focus handler is rebuilt whenever the consumed settings object changes, and
            // otherwise reused from the slot.
            if (settingsChanged || handler == empty) {
                handler = new SnapshotHandler(focusRef, settings, null, 0);
                composer.updateRememberedValue(handler);
            }
            StateFlowFactory.launchedEffect(composer, focusRef, (Function2) handler);
            String title = UiResources.string(R.string.rename__pop_up__title, composer);
            String validate = UiResources.string(R.string.rename__pop_up__validate_action, composer);
            // Masks onRename's slot (bits 4-6); a value of 32 means the composer reported it
            // changed, which forces a new validate lambda bound to the new callback.
            int renameChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onValidate = composer.rememberedValue();
            if (renameChanged != 0 || onValidate == empty) {
                onValidate = new LambdaHandler(1, onRename, nameState);
                composer.updateRememberedValue(onValidate);
            }
            // dirty & 0x380 forwards onDismiss's slot unchanged because it is the third argument
            // in both calls; 0x30000 sets fixed bits in the sixth argument's slot (bits 16-18),
            // where the remembered content lambda is passed.
            ComposeWidgets.alertDialog(title, validate, onDismiss, (Function0) onValidate, null,
                    ComposableLambdas.remember(-394237355, new RenameFieldContent(0, nameState, focusRef, onRename), composer),
                    composer, dirty & 0x380 | 0x30000, 16);
        } else {
            // Skipping leaves the previously emitted dialog in place without re-reading any
            // remembered slots.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise the scope keeps
        // the original arguments and changed flags for a later recomposition.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(28, changed, 0, name, onRename, onDismiss);
        }
    }

    /**
     * Confirmation dialog for deleting a recording; the third argument is optional and is selected
     * by bit 2 (value 4) of defaults.
     */
    public static final void showDeleteDialog(Function0 onConfirm, Function0 onDismiss, RenderOptions modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1690855041);
        int dirty = (composer.changedInstance(onConfirm) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16);
        int modifierDefault = defaults & 4;
        int flags;
        if (modifierDefault != 0) {
            // When the modifier was omitted, 0x180 fills its slot so it is never compared, because
            // the default is substituted inside the body.
            flags = dirty | 0x180;
        } else {
            flags = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        RenderOptions actualModifier;
        // Same skip rule as the rename dialog: mask 0x93 against 146 covers bit 0 and the three
        // argument slots.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            if (modifierDefault != 0) {
                actualModifier = RenderOptions.EMPTY;
            } else {
                actualModifier = modifier;
            }
            // flags << 9 moves this function's slots 0-2 (bits 1-9) to the callee's slots 3-5
            // (bits 10-18), matching onConfirm, onDismiss and the modifier as its fourth to sixth
            // arguments; 0x7fc00 keeps only those bits.
            DeleteDialogs.confirm(UiResources.string(R.string.delete__popup__validate_action, composer),
                    UiResources.string(R.string.audio_record__delete_pop_up__message, composer),
                    UiResources.string(R.string.delete__popup__validate_action, composer), onConfirm, onDismiss,
                    actualModifier, composer, flags << 9 & 0x7fc00, 0);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        // The restart scope receives the resolved modifier, so a restarted call already carries
        // the default in place of the omitted argument.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(29, changed, defaults, onConfirm, onDismiss, actualModifier);
        }
    }

    /**
     * Library bottom sheet backed by a view model: it shows the sheet, wires back-press to the
     * sheet, and opens rename or delete dialogs according to the model's visibility states.
     */
    public static final void showLibraryBottomSheet(RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(952580804);
        // OR-ing 6 always sets bit 1, so (dirty & 3) != 2 is true only when bit 0 of changed is
        // set.
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startReplaceableGroup(-825998068);
            boolean inspectionMode = (Boolean) composer.consume(Locals.inspectionMode);
            EmptyMarker empty = EmptyMarker.EMPTY;
            HomeLibraryMoreActions viewModel;
            // In inspection mode a preview model built on the composer stands in for the real one,
            // so no store owner or factory is needed.
            if (inspectionMode) {
                viewModel = new PreviewViewModel(composer);
                composer.endReplaceableGroup(false);
            } else {
                Object key = ViewModelFactory.rememberKey(784864369, composer);
                Object factory = composer.rememberedValue();
                if (factory == empty) {
                    factory = new ViewModelFactoryFn(9, (byte) 0);
                    composer.updateRememberedValue(factory);
                }
                ViewModelFactory binding = ViewModelFactory.remember(HomeLibraryMoreViewModel.class, key, (Function1) factory, composer, false);
                ViewModelKey owner = ViewModelFactory.currentOwner(composer);
                // Without a store owner, no model can be created: the code closes the replaceable
                // group and the restart group it opened, registers the restart, and returns so the
                // group stack stays balanced.
                if (owner == null) {
                    DebugLog.warn("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    composer.endReplaceableGroup(false);
                    ScopeUpdate ownerlessScope = composer.endRestartGroup();
                    if (ownerlessScope != null) {
                        ownerlessScope.block = new ModifierRestart(9, changed, 0, modifier);
                    }
                    return;
                }
                // Creation extras come from the owner, and the model is created or fetched through
                // the remembered factory and key.
                CreationExtras extras = CreationExtras.of(owner);
                viewModel = (HomeLibraryMoreViewModel) AppUtils2.createViewModel(
                        ViewModelParams.of(HomeLibraryMoreViewModel.class), owner, null, binding, extras, composer);
                composer.endReplaceableGroup(false);
            }
            // visible is read twice below, for the back handler and for the sheet, and each read
            // takes the current value.
            ObservableState visible = viewModel.isVisible();
            Context context = (Context) composer.consume(Locals.context);
            ListConfig listConfig = new ListConfig(0);
            boolean modelChanged = composer.changedInstance(viewModel);
            // Each callback below is rebuilt only when the view model instance changes, and each
            // has its own remembered slot in fixed order.
            Object onSheetState = composer.rememberedValue();
            if (modelChanged || onSheetState == empty) {
                onSheetState = new ViewModelAction(9, viewModel);
                composer.updateRememberedValue(onSheetState);
            }
            LazyState sheetState = StateHelpers.rememberState(listConfig, (Function1) onSheetState, composer, 0);
            boolean isVisible = (Boolean) visible.getValue();
            boolean modelChanged1 = composer.changedInstance(viewModel);
            Object onToggle = composer.rememberedValue();
            if (modelChanged1 || onToggle == empty) {
                onToggle = new LibrarySheetAction(viewModel, 5);
                composer.updateRememberedValue(onToggle);
            }
            // The back handler receives the visibility flag, so back presses are routed to the
            // model's action only while the sheet is shown.
            StateFlowFactory.backHandler(isVisible, (Function0) onToggle, composer, 0, 0);
            boolean sheetVisible = (Boolean) visible.getValue();
            boolean modelChanged2 = composer.changedInstance(viewModel);
            Object onSheetDismiss = composer.rememberedValue();
            if (modelChanged2 || onSheetDismiss == empty) {
                onSheetDismiss = new LibrarySheetAction(viewModel, 6);
                composer.updateRememberedValue(onSheetDismiss);
            }
            Widgets.bottomSheet(sheetVisible, (Function0) onSheetDismiss,
                    ComposableLambdas.remember(1954410350, new ComposeContent(3, viewModel, sheetState), composer),
                    composer, 3456);
            // A null title becomes an empty string so the rename field always starts with text,
            // and the context is captured because the rename callback needs both the model and the
            // context.
            boolean renameVisible = (Boolean) viewModel.isConfirmDialogVisible().getValue();
            String concat = "";
            if (renameVisible) {
                // Each branch of this condition opens a group with its own key, even the empty
                // else branch, so switching between them lets the composer replace the dialog as
                // one unit.
                composer.startReplaceableGroup(1488445828);
                String title = (String) viewModel.getTitle().getValue();
                if (title == null) {
                    title = "";
                }
                boolean renameChanged = composer.changedInstance(viewModel) | composer.changedInstance(context);
                Object onRename = composer.rememberedValue();
                if (renameChanged || onRename == empty) {
                    onRename = new LambdaDispatcher(21, viewModel, context);
                    composer.updateRememberedValue(onRename);
                }
                Function1 renameAction = (Function1) onRename;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object onDismiss = composer.rememberedValue();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new LibrarySheetAction(viewModel, 7);
                    composer.updateRememberedValue(onDismiss);
                }
                showRenameDialog(title, renameAction, (Function0) onDismiss, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1488809086);
                composer.endReplaceableGroup(false);
            }
            if ((Boolean) viewModel.isMenuVisible().getValue()) {
                composer.startReplaceableGroup(1488923941);
                String title = (String) viewModel.getTitle().getValue();
                // The delete message is filled with the title placed between a space-quote prefix
                // and a closing quote; with no title the inserted text is empty.
                String join = StringFormatter.format(UiResources.string(R.string.library__bottom_sheet_delete, composer),
                        title != null ? EncoderFormats.format(" \"", title, "\"") : concat);
                String stringResource2 = UiResources.string(R.string.library__bottom_sheet_delete_confirmation, composer);
                String stringResource3 = UiResources.string(R.string.delete__popup__validate_action, composer);
                boolean changed5 = composer.changedInstance(viewModel);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == empty) {
                    rememberedValue5 = new LibrarySheetAction(viewModel, 8);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 onConfirm = (Function0) rememberedValue5;
                boolean changed6 = composer.changedInstance(viewModel);
                Object value = composer.rememberedValue();
                if (changed6 || value == empty) {
                    value = new LibrarySheetAction(viewModel, 9);
                    composer.updateRememberedValue(value);
                }
                ComposeWidgets.confirmDialog(join, stringResource2, stringResource3, onConfirm, (Function0) value, null, composer, 0, 32);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1489470750);
                composer.endReplaceableGroup(false);
            }
            // The restart scope below receives the empty modifier rather than the caller's.
            modifier = RenderOptions.EMPTY;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ModifierRestart(9, changed, 0, modifier);
        }
    }

    /**
     * Draws a centered 24 dp box holding a primary-colored "more" icon that calls onClick when
     * pressed.
     */
    public static final void drawIconRow(Function0 onClick, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2006712290);
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // Two-argument version of the skip test: mask 0x13 covers bit 0 and the low bits of slots
        // 0 and 1, and 18 means both are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Alignment center = Alignments.Center;
            RenderOptions sized = SizeModifiers.size(modifier, 24.0F);
            LayoutMeasurePolicy measureRules = LayoutMeasurePolicy.box(center, false);
            // The composite key hash is derived from the composer's composition id and is written
            // to the node together with the local map.
            int hashCode = Long.hashCode(composer.compositionId);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, sized);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            // On first composition a new layout node is created; on later ones the existing node
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are set before prepareNode, and the modifier
            // after it; the three other node-drawing functions use this same order.
            NodeUpdater.set(composer, measureRules, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
            VectorImage icon = Icons.moreIcon();
            long primary = ColorUtils.PRIMARY;
            RenderOptions layoutSize = SizeModifiers.fillMax();
            // The interaction source is remembered once, so press and ripple state carry over
            // across recompositions.
            Object interactionSource = composer.rememberedValue();
            if (interactionSource == EmptyMarker.EMPTY) {
                interactionSource = new InteractionSource();
                composer.updateRememberedValue(interactionSource);
            }
            // The clickable area fills the 24 dp box with a 24-radius ripple, and the 12 dp
            // padding is applied inside it, so the icon draws smaller than the touch target.
            Widgets.icon(icon, null,
                    PaddingModifiers.padding(AppUtil.clickable(layoutSize, (InteractionSource) interactionSource,
                            PressIndication.ripple(4, false, 24.0F), false, null, onClick, 28), 12.0F),
                    primary, composer, 3120, 0);
            // Closes the node opened by startReusableNode.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(45, changed, 0, onClick, modifier);
        }
    }

    /**
     * Square 84 dp thumbnail with rounded corners that loads an image from imageUrl, overlays the
     * edit badge, and shows a progress spinner over a dimmed layer while loading is true.
     */
    public static final void drawThumbnail(boolean loading, Function0 onClick, String imageUrl, long signature, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1343566326);
        int dirty;
        // Bits 1-2 (mask 6) are zero when the caller gave no information about loading, so only
        // then is the value compared; otherwise the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(loading) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(imageUrl) ? 256 : 128;
        }
        // signature is compared only when its slot (0xc00) is empty, and 0x6000 fills the
        // modifier's slot so the modifier is never compared.
        int flags = ((changed & 0xc00) == 0 ? dirty | (composer.changedLong(signature) ? 2048 : 1024) : dirty) | 0x6000;
        RenderOptions actualModifier;
        // Five-argument skip test: 0x2493 covers bit 0 and the low bit of slots 0-4, and 9362
        // (0x2492) means all five are unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            RenderOptions base = RenderOptions.EMPTY;
            RenderOptions clipped = Modifiers.clip(SizeModifiers.size(base, 84.0F), Shapes.rounded(8.0F));
            // A value of 32 in onClick's slot (bits 4-6) means it changed, forcing a fresh click
            // wrapper.
            int clickChanged = (flags & 0x70) == 32 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.EMPTY;
            if (clickChanged != 0 || clickHandler == empty) {
                clickHandler = new ItemClickAction(2, onClick);
                composer.updateRememberedValue(clickHandler);
            }
            RenderOptions clickable = AppUtil.clickableDefaults(clipped, false, null, null, (Function0) clickHandler, 15);
            LayoutMeasurePolicy boxRules = LayoutMeasurePolicy.box(Alignments.TopStart, false);
            int hashCode = Long.hashCode(composer.compositionId);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, clickable);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, boxRules, setMeasurePolicy);
            NodeSetter setDensity = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, localMap, setDensity);
            Integer compositeKey = hashCode;
            NodeSetter setId = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, compositeKey, setId);
            NodeUpdater.prepareNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            // Inspection mode draws a static drawable resource at the same 84 dp size instead of
            // starting an asynchronous load.
            boolean inspectionMode = (Boolean) composer.consume(Locals.inspectionMode);
            ImageColorFilter defaultColorFilter = ImageDefaults.DefaultColorFilter;
            if (inspectionMode) {
                composer.startReplaceableGroup(-1759588755);
                Widgets.image(UiResources.painter(2131231006, composer, 0), SizeModifiers.size(base, 84.0F),
                        null, defaultColorFilter, 0.0F, composer, 25016, 104);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1759297386);
                // Falls back to the placeholder drawable when there is no image URL
                Object model = imageUrl == null ? Integer.valueOf(2131231006) : imageUrl;
                RenderOptions imageSize = SizeModifiers.size(base, 84.0F);
                // Signature's slot is bits 10-12; 2048 means it changed, and only then is the
                // image lambda rebuilt with the new value.
                int signatureChanged = (flags & 0x1c00) == 2048 ? 1 : 0;
                Object onState = composer.rememberedValue();
                if (signatureChanged != 0 || onState == empty) {
                    onState = new ImageLambda(signature, 6);
                    composer.updateRememberedValue(onState);
                }
                Widgets.asyncImage(model, imageSize, null, defaultColorFilter, 0.0F, (Function1) onState, composer, 25008, 488);
                composer.endReplaceableGroup(false);
            }
            long surface = ColorUtils.SURFACE;
            // The edit badge sits inset 4 dp inside the box on a 20% surface-colored background;
            // it is drawn after the image so it appears above it.
            drawEditIcon(ColorUtils.withAlpha(surface, 0.2F), PaddingModifiers.padding(base, 4.0F), composer, 54, 0);
            // The overlay is drawn last so it covers both the image and the badge.
            if (loading) {
                composer.startReplaceableGroup(-1758760900);
                // A centered box of the same 84 dp size with a 40% surface-colored background dims
                // the image while it loads.
                RenderOptions overlay = Modifiers.background(SizeModifiers.size(base, 84.0F),
                        ColorUtils.withAlpha(surface, 0.4F), Shapes.RECTANGLE);
                LayoutMeasurePolicy centerRules = LayoutMeasurePolicy.box(Alignments.Center, false);
                int overlayHash = Long.hashCode(composer.compositionId);
                CompositionLocalMap overlayLocals = composer.currentCompositionLocalMap();
                RenderOptions overlayMaterialized = ModifierChain.materialize(composer, overlay);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, centerRules, setMeasurePolicy);
                NodeUpdater.set(composer, overlayLocals, setDensity);
                MiscUtils.setCompositeKey(overlayHash, composer, setId, composer);
                NodeUpdater.set(composer, overlayMaterialized, setModifier);
                long primary = ColorUtils.PRIMARY;
                Widgets.circularProgress(SizeModifiers.size(base, 24.0F), primary, 0.0F, 0L, 0, 0.0F, composer, 54, 60);
                composer.endReplaceableGroup(true);
                // The first call closes the overlay's node and the second closes the loading
                // branch's group, in reverse order of opening.
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1758370734);
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(true);
            // The restart scope receives the empty base modifier rather than the caller's
            // modifier.
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(31, changed, 0, loading, onClick, imageUrl, signature, actualModifier);
        }
    }

    /**
     * Small rounded edit badge: a cached pencil icon tinted at 60% primary, drawn over the given
     * background color. Bit 1 of defaults (value 2) marks the modifier as omitted.
     */
    public static final void drawEditIcon(long background, RenderOptions modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1133412502);
        int modifierDefault = defaults & 2;
        int dirty;
        RenderOptions actualModifier;
        // An omitted modifier gets 0x30 in its slot so it is not compared; otherwise it is
        // compared only when the caller left that slot empty.
        if (modifierDefault != 0) {
            dirty = changed | 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 32 : 16);
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                actualModifier = RenderOptions.EMPTY;
            }
            // The vector is built on the first call and stored in a static cache, so later calls
            // reuse the same instance.
            VectorImage cachedEditIcon = IconCache.cachedEditIcon;
            if (cachedEditIcon == null) {
                // Path coordinates below are in a 24 by 24 viewport that matches the 24 dp default
                // size.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFill = PathDefaults.defaultFill;
                SolidBrush solidBrush = new SolidBrush(ColorUtils.SURFACE);
                PathBuilder pathBuilder = new PathBuilder(0);
                pathBuilder.moveTo(3.0F, 17.25F);
                pathBuilder.verticalLineTo(21.0F);
                pathBuilder.relativeHorizontalTo(3.75F);
                pathBuilder.lineTo(17.81F, 9.94F);
                pathBuilder.relativeLineTo(-3.75F, -3.75F);
                pathBuilder.lineTo(3.0F, 17.25F);
                pathBuilder.close();
                pathBuilder.moveTo(20.71F, 7.04F);
                pathBuilder.relativeCurveTo(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                pathBuilder.relativeLineTo(-2.34F, -2.34F);
                pathBuilder.relativeCurveTo(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                pathBuilder.relativeLineTo(-1.83F, 1.83F);
                pathBuilder.relativeLineTo(3.75F, 3.75F);
                pathBuilder.relativeLineTo(1.83F, -1.83F);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush);
                cachedEditIcon = imageVectorBuilder.build();
                IconCache.cachedEditIcon = cachedEditIcon;
            }
            long tint = ColorUtils.withAlpha(ColorUtils.PRIMARY, 0.6F);
            // Modifiers apply outward to inward: the 4 dp rounded background, then 3 dp padding,
            // then a 20 dp size, so the colored corners show around the padded icon.
            Widgets.icon(cachedEditIcon, null,
                    SizeModifiers.size(PaddingModifiers.padding(Modifiers.background(actualModifier, background, Shapes.rounded(4.0F)), 3.0F), 20.0F),
                    tint, composer, 3120, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(20, changed, defaults, background, actualModifier);
        }
    }

    /**
     * Detail card in a padded full-width column: thumbnail, a clickable title row with an edit
     * badge, an optional subtitle, an optional sync banner and a 24 dp bottom spacer.
     */
    public static final void drawItemCard(String subtitle, boolean loading, boolean showSyncBanner, Function0 onThumbnailClick,
            Function0 onSyncClick, Function0 onTitleClick, String imageUrl, long signature, String title, RenderOptions modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(492958846);
        // Each of the ten parameters owns a 3-bit slot: subtitle at bits 1-3 (4 or 2) up to title
        // at bits 25-27 (67108864 or 33554432); 0x30000000 fills the modifier's slot so it is
        // never compared.
        int dirty = changed | (composer.changed(subtitle) ? 4 : 2) | (composer.changedBoolean(loading) ? 32 : 16)
                | (composer.changedBoolean(showSyncBanner) ? 256 : 128) | (composer.changedInstance(onThumbnailClick) ? 2048 : 1024)
                | (composer.changedInstance(onSyncClick) ? 16384 : 8192) | (composer.changedInstance(onTitleClick) ? 131072 : 65536)
                | (composer.changed(imageUrl) ? 1048576 : 524288) | (composer.changedLong(signature) ? 8388608 : 4194304)
                | (composer.changed(title) ? 67108864 : 33554432) | 0x30000000;
        RenderOptions actualModifier;
        // 0x12492493 keeps bit 0 and the low bit of all ten slots, and 306783378 (0x12492492)
        // means every argument is unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            RenderOptions base = RenderOptions.EMPTY;
            RenderOptions columnModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 2);
            Alignment start = Alignments.Start;
            LayoutMeasurePolicy columnMeasure = LayoutMeasurePolicy.column(AppUtils2.topArrangement, start, composer, 48);
            int hashCode = Long.hashCode(composer.compositionId);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, columnModifier);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, columnMeasure, setMeasurePolicy);
            NodeSetter setDensity = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, localMap, setDensity);
            Integer compositeKey = hashCode;
            NodeSetter setId = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, compositeKey, setId);
            NodeUpdater.prepareNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            int shifted = dirty >> 12;
            // Slots are remapped to drawThumbnail's positions: loading bits 4-6 shift right 3 to
            // 1-3, onThumbnailClick bits 10-12 shift 6 to 4-6, imageUrl bits 19-21 shift 12 to
            // 7-9, and signature bits 22-24 shift 12 to 10-12.
            drawThumbnail(loading, onThumbnailClick, imageUrl, signature, null, composer,
                    shifted & 0x380 | (dirty >> 3 & 0xe | dirty >> 6 & 0x70) | shifted & 0x1c00);
            RenderOptions titleClip = Modifiers.clip(PaddingModifiers.paddingEach(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), Shapes.rounded(8.0F));
            // onTitleClick's slot is bits 16-18, and 131072 (0x20000) means it changed.
            int titleClickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object titleHandler = composer.rememberedValue();
            if (titleClickChanged != 0 || titleHandler == EmptyMarker.EMPTY) {
                titleHandler = new ItemClickAction(1, onTitleClick);
                composer.updateRememberedValue(titleHandler);
            }
            RenderOptions titleRow = PaddingModifiers.paddingSymmetric(
                    AppUtil.clickableDefaults(titleClip, false, null, null, (Function0) titleHandler, 15), 4.0F, 2.0F);
            // The title row spaces its children 4 dp apart and centers them vertically.
            LayoutMeasurePolicy rowMeasure = LayoutMeasurePolicy.row(new Arrangement(4.0F, new Alignment(28)),
                    Alignments.CenterVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compositionId);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            RenderOptions rowMaterialized = ModifierChain.materialize(composer, titleRow);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowMeasure, setMeasurePolicy);
            NodeUpdater.set(composer, rowLocals, setDensity);
            MiscUtils.setCompositeKey(rowHash, composer, setId, composer);
            NodeUpdater.set(composer, rowMaterialized, setModifier);
            // A null title is shown as an empty string, so the text widget never gets null.
            String titleText = title == null ? "" : title;
            long primary = ColorUtils.PRIMARY;
            long sp = TextUnits.sp(20);
            TextWeight normal = TextWeight.Normal;
            Texts.text(titleText, new WeightModifier(1.0F, false), primary, sp, normal, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 1597824, 24960, 241576);
            // Passes defaults 2 so the badge uses its own empty modifier, and changed 6 fills the
            // background color's slot so it is not compared.
            drawEditIcon(ColorUtils.OUTLINE, null, composer, 6, 2);
            composer.endReplaceableGroup(true);
            if (subtitle != null) {
                composer.startReplaceableGroup(2139889286);
                long subtitleColor = ColorUtils.withAlpha(primary, 0.7F);
                long subtitleSize = TextUnits.sp(17);
                // dirty & 0xe passes subtitle's own slot as the first-argument slot of the text
                // call.
                Texts.text(subtitle, PaddingModifiers.paddingEach(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), subtitleColor,
                        subtitleSize, null, 0L, null, 0L, 2, false, 1, 0, null, composer, dirty & 0xe | 0x61b0, 24960, 241640);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(2140164442);
                composer.endReplaceableGroup(false);
            }
            if (showSyncBanner) {
                composer.startReplaceableGroup(2140204494);
                // shifted & 0xe moves onSyncClick's slot (bits 13-15) down to bits 1-3 for the
                // banner, and 0x30 fills the banner's modifier slot.
                drawSyncBanner(onSyncClick, PaddingModifiers.paddingEach(base, 0.0F, 24.0F, 0.0F, 0.0F, 13), composer, shifted & 0xe | 0x30);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(2140369786);
                composer.endReplaceableGroup(false);
            }
            PaddingModifiers.spacer(composer, SizeModifiers.height(base, 24.0F));
            composer.endReplaceableGroup(true);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(42, changed, 0, subtitle, loading, showSyncBanner, onThumbnailClick, onSyncClick, onTitleClick, imageUrl, signature, title, actualModifier);
        }
    }

    /**
     * Clickable full-width row with a leading icon, a label that takes the remaining width, and
     * either a dimmed trailing value or a 16 dp spacer when no value is given.
     */
    public static final void drawEmptyState(VectorImage imageVector, String label, Function0 onClick, RenderOptions modifier,
            String value, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1925768840);
        int dirty = changed | (composer.changed(imageVector) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // Bit 4 of defaults (0x10) marks value as omitted; it is then treated as null and its slot
        // is filled with 0x6000 instead of being compared.
        int valueDefault = defaults & 0x10;
        int flags;
        String actualValue;
        if (valueDefault != 0) {
            flags = dirty | 0x6000;
            actualValue = value;
        } else {
            actualValue = value;
            flags = dirty | (composer.changed(value) ? 16384 : 8192);
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            if (valueDefault != 0) {
                actualValue = null;
            }
            RenderOptions fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // onClick's slot is bits 7-9, and 256 means it changed.
            int clickChanged = (flags & 0x380) == 256 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (clickChanged != 0 || clickHandler == EmptyMarker.EMPTY) {
                clickHandler = new ItemClickAction(0, onClick);
                composer.updateRememberedValue(clickHandler);
            }
            RenderOptions clickable = AppUtil.clickableDefaults(fullWidth, false, null, null, (Function0) clickHandler, 15);
            Alignment centerVertically = Alignments.CenterVertically;
            LayoutMeasurePolicy rowMeasure = LayoutMeasurePolicy.row(AppUtils2.lowPriorityQueue, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositionId);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, clickable);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowMeasure, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
            RenderOptions base = RenderOptions.EMPTY;
            RenderOptions iconPadding = PaddingModifiers.padding(base, 16.0F);
            long primary = ColorUtils.PRIMARY;
            Widgets.icon(imageVector, null, iconPadding, primary, composer, flags & 0xe | 0xdb0, 0);
            RenderOptions labelModifier = PaddingModifiers.paddingSymmetric(new WeightModifier(1.0F, true), 0.0F, 16.0F, 1);
            TextWeight labelWeight = new TextWeight(400);
            // flags >> 3 & 0xe moves the label's slot (bits 4-6) into the text call's first slot.
            Texts.text(label, labelModifier, primary, TextUnits.sp(16), labelWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, flags >> 3 & 0xe | 0x186180, 0, 262056);
            // A value is drawn at 40% alpha; without one the 16 dp spacer keeps the same end
            // inset.
            if (actualValue != null) {
                composer.startReplaceableGroup(-1186530527);
                RenderOptions valuePadding = PaddingModifiers.padding(base, 16.0F);
                long valueColor = ColorUtils.withAlpha(primary, 0.4F);
                TextWeight medium = TextWeight.Medium;
                Texts.text(actualValue, valuePadding, valueColor, TextUnits.sp(15), medium, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, flags >> 12 & 0xe | 0x1861b0, 0, 262056);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1186277226);
                PaddingModifiers.spacer(composer, SizeModifiers.width(base, 16.0F));
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ModifierRestart(38, changed, defaults, imageVector, label, onClick, modifier, actualValue);
        }
    }

    /**
     * Clickable banner with a cloud-off icon and text in which the color_text substring is drawn
     * in the primary color, on an 8% primary background with 12 dp rounded corners.
     */
    public static final void drawSyncBanner(Function0 onClick, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(1928124241);
        int dirty;
        // Each argument is compared only when the caller left its slot empty (mask 6 for onClick,
        // 0x30 for modifier).
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String fullText = UiResources.string(R.string.sync_banner__back_up__text, composer);
            String colorText = UiResources.string(R.string.sync_banner__back_up__color_text, composer);
            // The styled text is rebuilt when either string resource changes, for example after a
            // locale change, and is otherwise reused from the slot.
            boolean textChanged = composer.changed(fullText) | composer.changed(colorText);
            Object stringResource = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.EMPTY;
            if (textChanged || stringResource == empty) {
                StringBuilder sb = new StringBuilder(16);
                new ArrayList<>();
                ArrayList list2 = new ArrayList<>();
                new ArrayList<>();
                sb.append(fullText);
                // Highlights the colored part of the banner text
                int start = fullText.indexOf(colorText);
                if (start >= 0) {
                    TextSpanStyle style = new TextSpanStyle(ColorUtils.PRIMARY, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, 65534);
                    int end = colorText.length() + start;
                    list2.add(new StyleRange(style, start, end, ""));
                }
                String string = sb.toString();
                ArrayList list4 = new ArrayList<>(list2.size());
                int size = list2.size();
                for (int i = 0; i < size; ++i) {
                    // Each range is resolved against the final text length before being put into
                    // the rich text.
                    list4.add(((StyleRange) list2.get(i)).resolve(sb.length()));
                }
                stringResource = new RichText(string, list4);
                composer.updateRememberedValue(stringResource);
            }
            RichText rn1 = (RichText) stringResource;
            RenderOptions clipped = Modifiers.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), Shapes.rounded(12.0F));
            long primary = ColorUtils.PRIMARY;
            RenderOptions background = Modifiers.background(clipped, ColorUtils.withAlpha(primary, 0.08F), Shapes.RECTANGLE);
            // onClick's slot is bits 1-3, and 4 means it changed.
            int clickChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedValue2 = composer.rememberedValue();
            if (clickChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new ItemClickAction(3, onClick);
                composer.updateRememberedValue(rememberedValue2);
            }
            RenderOptions padding = PaddingModifiers.padding(
                    AppUtil.clickableDefaults(background, false, null, null, (Function0) rememberedValue2, 15), 11.0F);
            LayoutMeasurePolicy layout = LayoutMeasurePolicy.row(new Arrangement(11.0F, new Alignment(28)),
                    Alignments.CenterVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compositionId);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, padding);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, layout, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
            // The icon is 22 dp with 3 dp padding inside, tinted primary, and the text beside it
            // is at 60% alpha and 13 sp.
            Widgets.icon(getCloudOffIcon(), null,
                    SizeModifiers.size(PaddingModifiers.padding(RenderOptions.EMPTY, 3.0F), 22.0F), primary, composer, 3504, 0);
            Texts.textWithOptions(rn1, null, ColorUtils.withAlpha(primary, 0.6F), TextUnits.sp(13), 0L, 0L, 0, false, 0, 0,
                    null, null, null, composer, 24960);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(44, changed, 0, onClick, modifier);
        }
    }

    /**
     * Returns when the argument is non-null; for null it passes a fixed message to Checks.fail.
     */
    public static void requireNotNullObject(final Object status) {
        if (status != null) {
            return;
        }
        Checks.fail("Object can not be null");
    }

    /**
     * Finds an installed content provider that answers the emoji font load intent, takes the first
     * one owned by a system app, and builds a font request carrying that package's signatures.
     * Returns null when no such provider exists or its package cannot be read.
     */
    public static EmojiConfig findEmojiFontProvider(final Context context) {
        // The helper variant is chosen by SDK level, with the second one used from API 28 on,
        // because signature lookup differs between those levels.
        final AppHelpers helpers = Build.VERSION.SDK_INT >= 28 ? new AppHelpersApi28(12) : new AppHelpers(12);
        final PackageManager packageManager = context.getPackageManager();
        java.util.Objects.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Only content providers registered for this action are queried; flags 0 applies no extra
        // filtering.
        final Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo;
        // Picks the first provider that belongs to a system app
        while (true) {
            if (!iterator.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = iterator.next().providerInfo;
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM; a match stops the loop with
            // providerInfo kept, while a non-system provider is overwritten by the next one, or
            // set to null when the list ends.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        EmojiFontRequest fontRequest;
        if (providerInfo != null) {
            try {
                final String authority = providerInfo.authority;
                final String packageName = providerInfo.packageName;
                // Every signature of the provider's package is copied as raw bytes into one list,
                // and that list is wrapped as a single certificate set.
                final Signature[] packageSignatures = helpers.getPackageSignatures(packageManager, packageName);
                final ArrayList list = new ArrayList<>();
                for (int length = packageSignatures.length, j = 0; j < length; ++j) {
                    list.add(packageSignatures[j].toByteArray());
                }
                List certificates = Collections.singletonList(list);
                fontRequest = new EmojiFontRequest(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            }
            catch (PackageManager.NameNotFoundException ex) {
                // If the package vanished between the query and this lookup, the error is logged
                // with Log.wtf and no config is returned.
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        return fontRequest != null ? new EmojiConfig(new EmojiInitializer(context, fontRequest)) : null;
    }

    /**
     * Returns the offset just past the grapheme, or emoji sequence, that contains offset. It
     * prefers the emoji processor's result and falls back to the platform character BreakIterator
     * when no emoji support is loaded or no emoji covers that position.
     */
    public static final int nextGraphemeBoundary(int offset, final String s) {
        final EmojiSupport emojiCompat = getEmojiCompat();
        Integer boundary = null;
        if (emojiCompat != null) {
            if (emojiCompat.getLoadState() != 1) {
                DebugLog.warn("Not initialized yet");
                return 0;
            }
            java.util.Objects.requireNonNull(s, "charSequence cannot be null");
            EmojiProcessor processor = (EmojiProcessor) emojiCompat.helper.processor;
            int spanEnd;
            findEnd: {
                // An offset outside 0 to length-1 gives -1, which sends the call to the
                // BreakIterator fallback.
                if (offset >= 0 && offset < s.length()) {
                    if ((Object) s instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) s;
                        EmojiSpanMarker[] spans = spanned.getSpans(offset, offset + 1, EmojiSpanMarker.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break findEnd;
                        }
                    }
                    // The processor scans only a window of 16 characters on each side of offset,
                    // clamped to the string; offset 20 in a 100-character string scans 4 to 36.
                    spanEnd = ((BoundaryCallback) processor.process(s, Math.max(0, offset - 16), Math.min(s.length(), offset + 16),
                            Integer.MAX_VALUE, true, new BoundaryCallback(offset))).result;
                } else {
                    spanEnd = -1;
                }
            }
            if (spanEnd != -1) {
                boundary = spanEnd;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        // BreakIterator.following returns the first boundary after offset, or BreakIterator.DONE
        // (-1) when offset is at or past the last boundary, and throws IllegalArgumentException
        // for offsets outside the text.
        final BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(s);
        return characterInstance.following(offset);
    }

    /**
     * Mirror of nextGraphemeBoundary: it asks the emoji support for the start of an emoji covering
     * the character before offset, and otherwise uses BreakIterator.preceding.
     */
    public static final int previousGraphemeBoundary(int offset, final String s) {
        final EmojiSupport emojiCompat = getEmojiCompat();
        Integer boundary = null;
        if (emojiCompat != null) {
            // offset - 1 is clamped to 0, so offset 0 looks at the first character rather than a
            // negative index.
            Integer start = emojiCompat.emojiStart(s, Math.max(0, offset - 1));
            if (start.intValue() != -1) {
                boundary = start;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(s);
        // preceding returns the last boundary before offset, or BreakIterator.DONE (-1) when
        // offset is at the start.
        return characterInstance.preceding(offset);
    }

    /**
     * Appends a holder for the interaction source when b is true, and otherwise chains the empty
     * modifier.
     */
    public static final RenderOptions modifierIf(final RenderOptions d, final boolean b, final InteractionSource interactionSource) {
        return d.then(b ? new ModifierHolder(interactionSource) : RenderOptions.EMPTY);
    }

    /**
     * Returns the cached icon when present; otherwise it builds the vector from the paths below,
     * stores it in cloudOffIcon and returns it.
     */
    public static final VectorImage getCloudOffIcon() {
        final VectorImage icon = cloudOffIcon;
        if (icon != null) {
            return icon;
        }
        // The path coordinates use a 24 by 24 viewport; the three closed subpaths are added to the
        // icon as a single path with one solid brush.
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.CloudOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFill = PathDefaults.defaultFill;
        final SolidBrush solidBrush = new SolidBrush(ColorUtils.SURFACE);
        final PathBuilder pathBuilder = new PathBuilder(0);
        pathBuilder.moveTo(19.35F, 10.04F);
        pathBuilder.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
        pathBuilder.relativeCurveTo(-1.48F, 0.0F, -2.85F, 0.43F, -4.01F, 1.17F);
        pathBuilder.relativeLineTo(1.46F, 1.46F);
        pathBuilder.curveTo(10.21F, 6.23F, 11.08F, 6.0F, 12.0F, 6.0F);
        pathBuilder.relativeCurveTo(3.04F, 0.0F, 5.5F, 2.46F, 5.5F, 5.5F);
        pathBuilder.relativeVerticalTo(0.5F);
        pathBuilder.horizontalLineTo(19.0F);
        pathBuilder.relativeCurveTo(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
        pathBuilder.relativeCurveTo(0.0F, 1.13F, -0.64F, 2.11F, -1.56F, 2.62F);
        pathBuilder.relativeLineTo(1.45F, 1.45F);
        pathBuilder.curveTo(23.16F, 18.16F, 24.0F, 16.68F, 24.0F, 15.0F);
        pathBuilder.relativeCurveTo(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
        pathBuilder.close();
        pathBuilder.moveTo(3.0F, 5.27F);
        pathBuilder.relativeLineTo(2.75F, 2.74F);
        pathBuilder.curveTo(2.56F, 8.15F, 0.0F, 10.77F, 0.0F, 14.0F);
        pathBuilder.relativeCurveTo(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
        pathBuilder.relativeHorizontalTo(11.73F);
        pathBuilder.relativeLineTo(2.0F, 2.0F);
        pathBuilder.lineTo(21.0F, 20.73F);
        pathBuilder.lineTo(4.27F, 4.0F);
        pathBuilder.lineTo(3.0F, 5.27F);
        pathBuilder.close();
        pathBuilder.moveTo(7.73F, 10.0F);
        pathBuilder.relativeLineTo(8.0F, 8.0F);
        pathBuilder.horizontalLineTo(6.0F);
        pathBuilder.relativeCurveTo(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
        pathBuilder.relativeReflectiveCurveTo(1.79F, -4.0F, 4.0F, -4.0F);
        pathBuilder.relativeHorizontalTo(1.73F);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush);
        return cloudOffIcon = imageVectorBuilder.build();
    }

    /**
     * Returns the emoji support only when it is configured and its load state is 1; in every other
     * case it returns null, which callers treat as "use the platform fallback".
     */
    public static final EmojiSupport getEmojiCompat() {
        if (EmojiSupport.isConfigured()) {
            final EmojiSupport value = EmojiSupport.get();
            if (value.getLoadState() == 1) {
                return value;
            }
        }
        return null;
    }

    /**
     * Always throws IllegalArgumentException, with str quoted in the message so the missing key
     * can be identified.
     */
    public static final void throwMissingSavedState(final String str) {
        throw new IllegalArgumentException(EncoderFormats.format("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Loads a class by name and creates it through its no-argument constructor. An unknown class
     * name becomes IllegalArgumentException, and each reflective failure during construction is
     * rethrown by throwModuleError as a RuntimeException naming the class.
     */
    public static void instantiateGlideModule(final String s) {
        Class clazz;
        try {
            clazz = Class.forName(s);
        }
        catch (ClassNotFoundException ex5) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", ex5);
        }
        Object instance;
        try {
            instance = clazz.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        }
        catch (InstantiationException ex) {
            throwModuleError(clazz, ex);
            return;
        }
        catch (IllegalAccessException ex2) {
            throwModuleError(clazz, ex2);
            return;
        }
        catch (NoSuchMethodException ex3) {
            throwModuleError(clazz, ex3);
            return;
        }
        catch (InvocationTargetException ex4) {
            throwModuleError(clazz, ex4);
            return;
        }
        throw new RuntimeException(MiscUtils.prefixed(instance, "Expected instanceof GlideModule, but found: "));
    }

    /**
     * Looks up each key in map and gathers the results. With no set and no keys it returns null;
     * with no set and one key it returns that map value directly; with no set and several keys it
     * returns a new set; with a set it adds into that set and returns it.
     */
    public static ValueSet collectValues(final ValueSet set, final String[] array, final Map map) {
        if (set == null) {
            if (array == null) {
                return null;
            }
            if (array.length == 1) {
                // A single key returns the looked-up value itself, which is null when the key is
                // absent from the map.
                return (ValueSet) map.get(array[0]);
            }
            if (array.length > 1) {
                final ValueSet set2 = new ValueSet();
                for (int length = array.length, i = 0; i < length; ++i) {
                    set2.add((ValueSet) map.get(array[i]));
                }
                return set2;
            }
        }
        else {
            if (array != null && array.length == 1) {
                set.add((ValueSet) map.get(array[0]));
                return set;
            }
            if (array != null && array.length > 1) {
                for (int length2 = array.length, j = 0; j < length2; ++j) {
                    set.add((ValueSet) map.get(array[j]));
                }
            }
        }
        // Reached with a non-null set after adding, or with a null set and an empty key array, in
        // which case null is returned.
        return set;
    }

    /**
     * Writes the bitmap as PNG over an existing regular file and returns true after closing the
     * stream. A path that is missing or names a directory is logged and returns false without
     * creating anything.
     */
    public static boolean saveBitmapToFile(final Bitmap bitmap, final String pathname) {
        final File file = new File(pathname);
        if (file.exists() && file.isFile()) {
            try {
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 has no effect on the written data.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
                catch (Throwable t) {
                    // On any failure during compress the stream is closed with the original
                    // throwable kept as primary, then the throwable is rethrown; IOException and
                    // SecurityException are then turned into false by the handlers below.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
                    throw t;
                }
                fileOutputStream.close();
                return true;
            }
            catch (IOException ex) {
                Log.e("FileUtils", "saveBitmapToCache: ", ex);
                return false;
            }
            catch (SecurityException ex) {
                Log.e("FileUtils", "saveBitmapToCache: ", ex);
                return false;
            }
        }
        DebugLog.error(EncoderFormats.format("the filePath do not target an existing file : '", pathname, "'"));
        return false;
    }

    /**
     * Builds "Name@hex" with the identity hash zero-padded to at least 7 hex digits, for example
     * hash 0x1a2b gives "Foo@0001a2b". Anonymous classes use the full class name because their
     * simple name is empty.
     */
    public static final String toIdentityString(final Object o) {
        return HashUtils.concat(o.getClass().isAnonymousClass() ? o.getClass().getName() : o.getClass().getSimpleName(), "@",
                String.format("%07x", Arrays.copyOf(new Object[] { Integer.valueOf(System.identityHashCode(o)) }, 1)));
    }

    /**
     * Always throws, wrapping the reflective cause in a RuntimeException whose message names the
     * class.
     */
    public static void throwModuleError(final Class clazz, final ReflectiveOperationException cause) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, cause);
    }

    /**
     * Converts dp to pixels using the display density and adds 0.5 before truncating, which rounds
     * non-negative results to the nearest pixel: 3 dp at density 2.625 is 7.875 + 0.5 = 8.375,
     * giving 8.
     */
    public static int dpToPx(final Activity activity, final int n) {
        return (int) (n * activity.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * True for null and for a zero-length string; a string of spaces counts as non-empty.
     */
    public static boolean isNullOrEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Reads the configuration's screen height in dp and converts it to pixels with the same
     * rounding as dpToPx.
     */
    public static int getScreenHeightPx(final Activity activity) {
        return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
    }
}
