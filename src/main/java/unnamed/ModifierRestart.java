/*
 * Stores a composable's call arguments and replays the call when invoked as a Function2 restart
 * block. The caller builds it with a kind number, the original changed flags, a defaults value and
 * the argument array. invoke casts its first parameter to the Composer and derives fresh changed
 * flags. It then switches on kind, casting each array slot to the callee's parameter type and
 * calling it again. Modifier-only kinds read their single RenderOptions from args[0], and every
 * kind with no case of its own falls through to the export screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a composable: re-runs it with the arguments it got, the composable chosen by kind (3 the HQ
 * badge, 4 the export screen, 8 the sync-subscribe card, 9 the library sheet, 12 the metronome setup, 14 the
 * time-and-pitch panel, which take a modifier only; from 20 on the composable named at each case, args in its parameter order, defaults its default
 * mask or second changed flags).
 */
public class ModifierRestart implements Function2 {
    /**
     * Arguments in the order the callee for this kind declares them. invoke reads them by
     * position, so a wrong type throws ClassCastException and an array that is too short throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Object[] args;
    /**
     * Changed flags of the original call; invoke never passes them on as they are but ORs in 1
     * first.
     */
    public final int changed;
    /**
     * Passed unchanged as the default mask for kinds 20, 29, 32, 38, 40, 41 and 52. Kinds 43 and
     * 53 pass it through Composer.updateChangedFlags as second changed flags, and every other kind
     * ignores it.
     */
    public final int defaults;
    /**
     * Selects the callee in invoke's switch, which also fixes how many args are read and what type
     * each one must have.
     */
    public final int kind;

    /**
     * Shortcut for modifier-only composables: the modifier becomes the sole argument and defaults
     * is 0. Its parameter order (modifier, changed, kind) differs from the general constructor,
     * which takes kind first.
     */
    public ModifierRestart(RenderOptions modifier, int changed, int kind) {
        this(kind, changed, 0, modifier);
    }

    public ModifierRestart(int kind, int changed, int defaults, Object... args) {
        this.args = args;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    /**
     * The second parameter is never read; only the composer passed as state and the stored fields
     * decide which call is made.
     */
    @Override
    public Object invoke(Object state, Object flags) {
        // state must be a Composer, or this cast throws before anything is called.
        Composer composer = (Composer) state;
        // Sets bit 0 of the stored flags before Composer.updateChangedFlags converts them; for
        // example, stored flags of 4 go in as 5. Every branch receives this one value.
        int updated = Composer.updateChangedFlags(changed | 1);
        // Evaluated for every kind, so args needs at least one element. When the first argument is
        // something else, such as the Long of kind 20, modifier is simply null.
        RenderOptions modifier = args[0] instanceof RenderOptions ? (RenderOptions) args[0] : null;
        switch (kind) {
            case 3:
                CommonUtils.HqBadge(modifier, composer, updated);
                break;
            case 8:
                MiscUtils.syncSubscribeCard(modifier, composer, updated);
                break;
            case 9:
                ComposeHelpers.showLibraryBottomSheet(modifier, composer, updated);
                break;
            case 12:
                AppUtils2.MetronomeSetup(modifier, composer, updated);
                break;
            case 14:
                ComposeHelpers2.panelScreen(modifier, composer, updated);
                break;
            // From here on, each case casts args by index in the callee's own parameter order.
            case 20:
                ComposeHelpers.drawEditIcon((Long) args[0], (RenderOptions) args[1], composer, updated, defaults);
                break;
            case 21:
                AppUtil.exportDoneDialog((Function0) args[0], (Function0) args[1], composer, updated);
                break;
            case 22:
                AppUtil.exportProgressOverlay((Float) args[0], (Function0) args[1], composer, updated);
                break;
            case 23:
                CommonUtils.ExportDialog((ExportScope) args[0], (RenderOptions) args[1], composer, updated);
                break;
            case 24:
                AppUtil.themedContent((Boolean) args[0], (Function2) args[1], composer, updated);
                break;
            case 25:
                // This callee takes the flags and composer first and the arguments in reverse, so
                // args[0], the Boolean, is passed last.
                AppUtils2.PlayIconButton(updated, composer, (RenderOptions) args[2], (Function0) args[1], (Boolean) args[0]);
                break;
            case 26:
                AppUtils2.TunerPanel((TunerState) args[0], (RenderOptions) args[1], (SliderState) args[2], (Boolean) args[3], composer, updated);
                break;
            case 27:
                // Same reversed order as kind 25: flags, composer, then args[2] the modifier,
                // args[1] the click and args[0] the Boolean.
                CommonUtils.ExportDialogContent(updated, composer, (RenderOptions) args[2], (Function0) args[1], (Boolean) args[0]);
                break;
            case 28:
                ComposeHelpers.showRenameDialog((String) args[0], (Function1) args[1], (Function0) args[2], composer, updated);
                break;
            case 29:
                ComposeHelpers.showDeleteDialog((Function0) args[0], (Function0) args[1], (RenderOptions) args[2], composer, updated, defaults);
                break;
            case 30:
                ComposeHelpers2.metronomeHeader((Function0) args[0], (Function1) args[1], (RenderOptions) args[2], composer, updated);
                break;
            case 31:
                ComposeHelpers.drawThumbnail((Boolean) args[0], (Function0) args[1], (String) args[2], (Long) args[3], (RenderOptions) args[4], composer, updated);
                break;
            case 32:
                AppUtils2.ActionButton((Function0) args[0], (String) args[1], (RenderOptions) args[2], (Painter) args[3], composer, updated, defaults);
                break;
            case 33:
                AppUtils2.ExportButtonRow((String) args[0], (Function0) args[1], (Function0) args[2], (RenderOptions) args[3], composer, updated);
                break;
            case 34:
                AppUtils2.ExportRow((ApiInstrument) args[0], (ScreenCallbacks) args[1], (Function0) args[2], (Function0) args[3], (RenderOptions) args[4], composer, updated);
                break;
            case 35:
                CommonUtils.ExportFormatOption((ExportOptions) args[0], (Long) args[1], (Boolean) args[2], (Function0) args[3], (RenderOptions) args[4], composer, updated);
                break;
            case 36:
                AppUtils2.IconWithTap((Painter) args[0], (Float) args[1], (Function0) args[2], (RenderOptions) args[3], composer, updated);
                break;
            case 37:
                ComposeHelpers2.subdivisionButton((Boolean) args[0], (Boolean) args[1], (MetronomeDivision) args[2], (Function1) args[3], (RenderOptions) args[4], composer, updated);
                break;
            case 38:
                ComposeHelpers.drawEmptyState((VectorImage) args[0], (String) args[1], (Function0) args[2], (RenderOptions) args[3], (String) args[4], composer, updated, defaults);
                break;
            case 39:
                AppUtils2.TempoControls((Function0) args[0], (Function0) args[1], (Function0) args[2], (Function1) args[3], (Function0) args[4], (RenderOptions) args[5], composer, updated);
                break;
            case 40:
                AppUtils2.InfoTag((Function0) args[0], (Integer) args[1], (RenderOptions) args[2], (SolidBrush) args[3], (String) args[4], (Boolean) args[5], composer, updated, defaults);
                break;
            case 41:
                AppUtils2.ValueSlider((Float) args[0], (Function1) args[1], (RenderOptions) args[2], (Boolean) args[3], (Function0) args[4], (SliderMarks) args[5], (SliderState) args[6], composer, updated, defaults);
                break;
            case 42:
                ComposeHelpers.drawItemCard((String) args[0], (Boolean) args[1], (Boolean) args[2], (Function0) args[3], (Function0) args[4], (Function0) args[5], (String) args[6], (Long) args[7], (String) args[8], (RenderOptions) args[9], composer, updated);
                break;
            case 43:
                // Reads seventeen arguments, args[0] to args[16]. defaults goes through
                // Composer.updateChangedFlags like the main flags, but without the OR of 1.
                AppUtils2.PlayerControls((Function0) args[0], (Function0) args[1], (Function0) args[2], (Integer) args[3], (Boolean) args[4], (Integer) args[5], (Function0) args[6], (Boolean) args[7], (Boolean) args[8], (Function0) args[9], (Function0) args[10], (Function0) args[11], (Function0) args[12], (Function0) args[13], (Function1) args[14], (Function0) args[15], (RenderOptions) args[16], composer, updated, Composer.updateChangedFlags(defaults));
                break;
            case 44:
                ComposeHelpers.drawSyncBanner((Function0) args[0], (RenderOptions) args[1], composer, updated);
                break;
            case 45:
                ComposeHelpers.drawIconRow((Function0) args[0], (RenderOptions) args[1], composer, updated);
                break;
            case 46:
                ComposeHelpers2.metronomeVolumeSection((Function0) args[0], (Function0) args[1], (Function1) args[2], (RenderOptions) args[3], composer, updated);
                break;
            case 47:
                ComposeHelpers2.subdivisionSection((Function0) args[0], (Function1) args[1], (Function1) args[2], (RenderOptions) args[3], composer, updated);
                break;
            case 48:
                MiscUtils.handleBar((Function0) args[0], (RenderOptions) args[1], composer, updated);
                break;
            case 49:
                MiscUtils.lyricsLine((Integer) args[0], (Boolean) args[1], (LyricsLine) args[2], (Function1) args[3], (RenderOptions) args[4], composer, updated);
                break;
            case 50:
                MiscUtils.lyricsList((LyricsViewModel) args[0], (Function0) args[1], (RenderOptions) args[2], composer, updated);
                break;
            case 51:
                MiscUtils.lyricsWord((Float) args[0], (LyricsWord) args[1], (Function0) args[2], (RenderOptions) args[3], composer, updated);
                break;
            case 52:
                ComposeHelpers2.styledTextField((String) args[0], (Function1) args[1], (RenderOptions) args[2], (Boolean) args[3], (TextStyleValue) args[4], (Function2) args[5], (Function2) args[6], (Function2) args[7], (KeyboardSpec) args[8], (ActionsSpec) args[9], (VisualTransform) args[10], (Boolean) args[11], (Integer) args[12], (Integer) args[13], (FieldShape) args[14], (FieldColors) args[15], composer, updated, defaults);
                break;
            case 53:
                // Reads fourteen arguments. As with kind 43, defaults is converted by
                // Composer.updateChangedFlags and not passed raw.
                ComposeHelpers2.fieldLayout((Function2) args[0], (HintSlot) args[1], (Function2) args[2], (Function2) args[3], (Function2) args[4], (Function2) args[5], (Function2) args[6], (Boolean) args[7], (FieldInput) args[8], (LabelProgress) args[9], (Function1) args[10], (ComposableBlock) args[11], (Function2) args[12], (PaddingSet) args[13], composer, updated, Composer.updateChangedFlags(defaults));
                break;
            // Reached by kind 4 and by any number without a case, such as 5 or 99. All of them
            // re-run the export screen with the modifier from args[0], or with null.
            default:
                AppUtil.exportScreen(modifier, composer, updated);
        }
        // A Kotlin caller of a Function2 that returns Unit gets this singleton rather than null.
        return Unit.INSTANCE;
    }
}
