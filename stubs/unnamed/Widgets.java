// Stand-in for the UI toolkit's leaf widgets (renderer, draws nothing): each records a node with
// the values and callbacks it was given, and runs its content slots inside that node, so the tree
// holds the texts and actions that the composables computed.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Widgets {
    private Widgets() {
    }

    /** Runs a composable slot: a block of (composer, flags) or of (scope, composer, flags). */
    public static void content(Object slot, Composer composer) {
        if (slot instanceof Function3) {
            ((Function3) slot).invoke(LayoutScope.INSTANCE, composer, 0);
        } else if (slot instanceof Function2) {
            ((Function2) slot).invoke(composer, 0);
        }
    }

    private static UiNode open(Composer composer, String kind, RenderOptions modifier) {
        UiNode node = composer.leaf(kind);
        node.modifier = modifier == null ? RenderOptions.EMPTY : modifier;
        return node;
    }

    public static void icon(Object image, String description, RenderOptions modifier, long tint, Composer composer,
            int changed, int defaults) {
        UiNode node = open(composer, "icon", modifier);
        node.attributes.put("image", image);
        node.attributes.put("description", description);
        node.attributes.put("tint", tint);
        composer.endNode();
    }

    public static void image(Object model, RenderOptions modifier, Object alignment, Object colorFilter, float alpha,
            Composer composer, int changed, int defaults) {
        // Alignment, colorFilter and alpha are ignored here, so the node keeps only the model.
        UiNode node = open(composer, "image", modifier);
        node.attributes.put("image", model);
        composer.endNode();
    }

    /** An image loaded from a model (a URL or a drawable id); the stand-in loads nothing. */
    public static void asyncImage(Object model, RenderOptions modifier, Object alignment, Object colorFilter, float alpha,
            Function1 onState, Composer composer, int changed, int defaults) {
        // onState is never called, and the node is the same plain image node as image(), unlike
        // the image library, which reports loading, success and error states.
        image(model, modifier, alignment, colorFilter, alpha, composer, changed, defaults);
    }

    public static void iconButton(Function0 onClick, RenderOptions modifier, boolean enabled, Object colors,
            Object interactions, Object content, Composer composer, int changed, int defaults) {
        UiNode node = open(composer, "iconButton", modifier);
        node.attributes.put("onClick", onClick);
        node.attributes.put("enabled", enabled || (defaults & 4) != 0); // a defaulted enabled (bit 2) is true
        content(content, composer);
        composer.endNode();
    }

    public static void button(Function0 onClick, RenderOptions modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed,
            int defaults) {
        UiNode node = open(composer, "button", modifier);
        node.attributes.put("onClick", onClick);
        node.attributes.put("enabled", enabled);
        content(content, composer);
        composer.endNode();
    }

    public static void toggle(boolean checked, Function1 onCheckedChange, RenderOptions modifier, boolean enabled,
            Object colors, Composer composer, int changed) {
        UiNode node = open(composer, "switch", modifier);
        node.attributes.put("checked", checked);
        node.attributes.put("onCheckedChange", onCheckedChange);
        node.attributes.put("enabled", enabled);
        composer.endNode();
    }

    public static void slider(float value, Function1 onValueChange, RenderOptions modifier, boolean enabled,
            Function0 onValueChangeFinished, Object colors, Composer composer) {
        UiNode node = open(composer, "slider", modifier);
        node.attributes.put("value", value);
        node.attributes.put("onValueChange", onValueChange);
        node.attributes.put("onValueChangeFinished", onValueChangeFinished);
        node.attributes.put("enabled", enabled);
        composer.endNode();
    }

    public static void progress(String kind, Object progress, RenderOptions modifier, long color, Composer composer) {
        UiNode node = open(composer, kind, modifier);
        // The lambda form of progress is read once here, when the node is built, so the recorded
        // value changes only when the widget is composed again. The toolkit's lambda form reads it
        // while drawing instead.
        node.attributes.put("progress", progress instanceof Function0 ? ((Function0) progress).invoke() : progress);
        node.attributes.put("color", color);
        composer.endNode();
    }

    /** A dialog: its slots (title, text, buttons) run inside one overlay node, with its dismiss action. */
    public static void dialog(Function0 onDismiss, RenderOptions modifier, Composer composer, Object... slots) {
        UiNode node = open(composer, "dialog", modifier);
        node.attributes.put("onDismiss", onDismiss);
        for (Object slot : slots) {
            content(slot, composer);
        }
        composer.endNode();
    }

    /**
     * An overlay shown while visible (sheet, progress popup); nothing when hidden. Back dismisses a shown one, unless a
     * back handler of the screen (as the stem sheet's) takes it first.
     */
    public static void overlay(String kind, boolean visible, Function0 onDismiss, Object content, Composer composer) {
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            if (onDismiss != null) {
                composer.composition.backHandlers.add(0, onDismiss);
            }
            UiNode node = open(composer, kind, RenderOptions.EMPTY);
            node.attributes.put("onDismiss", onDismiss);
            content(content, composer);
            composer.endNode();
        }
        composer.endReplaceGroup(false);
    }

    /** A plain container node that runs its content (groups of options, list bodies). */
    public static void container(String kind, RenderOptions modifier, Object content, Composer composer) {
        UiNode node = open(composer, kind, modifier);
        content(content, composer);
        composer.endNode();
    }

    public static void slider(float value, Function1 onValueChange, RenderOptions modifier, boolean enabled,
            Function0 onValueChangeFinished, Object marks, Object colors, Object thumb, Object track, Object range,
            Composer composer, int changed) {
        // The custom thumb and track slots are never run, and marks and range are dropped. Only
        // the value, callbacks and enabled flag reach the node.
        slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors, composer);
    }

    public static void slider(float value, Function1 onValueChange, RenderOptions modifier, boolean enabled,
            Function0 onValueChangeFinished, Object colors, Object interactions, Composer composer, int changed,
            int defaults) {
        slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors, composer);
    }

    public static void circularProgress(RenderOptions modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, float gap, Composer composer, int changed, int defaults) {
        // The toolkit's indeterminate indicator animates without any value. Here the node records
        // a null progress and the color, and ignores stroke, track and gap.
        progress("circularProgress", null, modifier, color, composer);
    }

    public static void linearProgress(Function0 progress, RenderOptions modifier, long color, long trackColor,
            int strokeCap, float gap, Function1 drawStopIndicator, Composer composer, int changed) {
        progress("linearProgress", progress, modifier, color, composer);
    }

    public static void alertDialog(Function0 onDismiss, Object confirmButton, RenderOptions modifier,
            Object dismissButton, Object slot5, Object slot6, Object slot7, long containerColor, long iconColor,
            long titleColor, long textColor, Object properties, Composer composer, int changed, int changed1) {
        dialog(onDismiss, modifier, composer, slot5, slot6, slot7, confirmButton, dismissButton);
    }

    public static void bottomSheet(boolean visible, Function0 onDismiss, Object content, Composer composer, int changed) {
        overlay("bottomSheet", visible, onDismiss, content, composer);
    }

    public static void progressPopup(boolean visible, Function0 onDismiss, Object content, Composer composer, int changed) {
        overlay("progressPopup", visible, onDismiss, content, composer);
    }

    public static void optionGroup(RenderOptions modifier, Object selection, Object content, Composer composer, int changed) {
        container("optionGroup", modifier, content, composer);
    }
}
