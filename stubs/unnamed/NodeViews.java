// Stand-in for the UI toolkit's view layer (renderer, draws nothing of its own): after each pass the
// composition lays its recorded node tree out in its host with the platform's plain views. A row or
// column is a LinearLayout, a box a FrameLayout, text a TextView, a text field an EditText, a slider
// a SeekBar, a progress indicator a ProgressBar, a toggle a Switch, a dialog or sheet an overlay
// while it is in the tree; a node with a click action is a clickable view that runs UiNode.click().
// Padding (outside a background or click area: margin; a layout with neither keeps it inside), sizes,
// weight and background colour come from the modifiers; a layout with no width of its own fills the
// width when a child does or, in a row, a child takes a weight. A view stays between passes while the node at its place keeps its kind.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class NodeViews {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int STEPS = 1000;

    /** The view's kind and the node that it shows in this pass. */
    private static final class Bound {
        final String type;
        UiNode node;
        boolean painted;
        boolean padded;

        Bound(String type) {
            this.type = type;
        }
    }

    /** True while views are set from the tree, so that their listeners report only what a user does. */
    private static boolean binding;

    private NodeViews() {
    }

    /**
     * Each pass lays the node tree out as one platform view per node inside the host FrameLayout,
     * whereas Compose UI measures and draws its own layout nodes inside a single host view with no
     * platform view per node.
     */
    static void show(FrameLayout screen, UiNode root, AppColors colors) {
        binding = true;
        try {
            screen.setBackgroundColor(ColorUtils.toArgb(colors.container));
            List<UiNode> overlays = new ArrayList<>();
            int next = sync(screen, root.children, 0, overlays, colors);
            for (int i = 0; i < overlays.size(); i++) {
                next = place(screen, next, overlays.get(i), overlays, colors);
            }
            trim(screen, next);
        } finally {
            binding = false;
        }
    }

    /** Places the nodes' views from index on; overlays are kept aside for the screen. */
    private static int sync(ViewGroup group, List<UiNode> nodes, int index, List<UiNode> overlays, AppColors colors) {
        for (UiNode node : nodes) {
            if (typeOf(node).equals("overlay")) {
                overlays.add(node);
            } else {
                index = place(group, index, node, overlays, colors);
            }
        }
        return index;
    }

    private static void trim(ViewGroup group, int count) {
        while (group.getChildCount() > count) {
            group.removeViewAt(count);
        }
    }

    private static int place(ViewGroup group, int index, UiNode node, List<UiNode> overlays, AppColors colors) {
        String type = typeOf(node);
        View view = group.getChildAt(index);
        if (view == null || !(view.getTag() instanceof Bound) || !((Bound) view.getTag()).type.equals(type)) {
            if (view != null) {
                group.removeViewAt(index);
            }
            view = make(group.getContext(), type);
            view.setTag(new Bound(type));
            group.addView(view, index);
        }
        Bound bound = (Bound) view.getTag();
        bound.node = node;
        // A dialog or sheet is drawn here as a half-transparent scrim with a panel on top, inside
        // the same host view; Compose's Dialog and ModalBottomSheet each open a window of their
        // own.
        if (type.equals("overlay")) {
            FrameLayout scrim = (FrameLayout) view;
            scrim.setLayoutParams(new FrameLayout.LayoutParams(MATCH, MATCH));
            scrim.setBackgroundColor(ColorUtils.toArgb(ColorUtils.withAlpha(colors.scrimColor, 0.5f)));
            LinearLayout panel = (LinearLayout) scrim.getChildAt(0);
            ((Bound) panel.getTag()).node = node;
            layout(panel, scrim, node);
            ((FrameLayout.LayoutParams) panel.getLayoutParams()).gravity = node.kind.equals("dialog") ? Gravity.CENTER : Gravity.BOTTOM;
            panel.getLayoutParams().width = MATCH;
            panel.setBackgroundColor(ColorUtils.toArgb(colors.dialogColor));
            trim(panel, sync(panel, node.children, 0, overlays, colors));
            return index + 1;
        }
        bind(view, type, node, overlays, colors);
        layout(view, group, node);
        Function0<?> action = node.clickAction();
        view.setOnClickListener(action == null ? null : v -> ((Bound) v.getTag()).node.click());
        view.setClickable(action != null || type.equals("field") || type.equals("slider") || type.equals("switch"));
        view.setEnabled(!Boolean.FALSE.equals(node.attributes.get("enabled")));
        return index + 1;
    }

    private static String typeOf(UiNode node) {
        switch (node.kind) {
            case "dialog":
            case "bottomSheet":
            case "progressPopup":
                return "overlay";
            case "textField":
                return "field";
            case "slider":
            case "switch":
                return node.kind;
            case "circularProgress":
                return "spinner";
            case "linearProgress":
                return node.attributes.get("progress") instanceof Number ? "bar" : "spinner";
            case "button":
            case "iconButton":
            case "flowRow":
                return "row";
            case "box":
                return "box";
            case "icon":
            case "image":
                return resourceOf(node) != 0 ? "image" : "text";
            default:
                break;
        }
        if (node.measurePolicy instanceof LayoutMeasurePolicy) {
            return ((LayoutMeasurePolicy) node.measurePolicy).kind;
        }
        if (!node.children.isEmpty()) {
            return "column";
        }
        return node.attributes.get("text") != null ? "text" : "view";
    }

    private static int resourceOf(UiNode node) {
        Object image = node.attributes.get("image");
        return image instanceof Painter ? ((Painter) image).resourceId : image instanceof Integer ? (Integer) image : 0;
    }

    private static View make(Context context, String type) {
        switch (type) {
            case "row":
            case "column":
                return new LinearLayout(context);
            case "box":
                return new FrameLayout(context);
            case "text":
                return new TextView(context);
            case "image":
                return new ImageView(context);
            case "spinner":
                return new ProgressBar(context);
            case "bar":
                ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(STEPS);
                return bar;
            case "switch":
                Switch toggle = new Switch(context);
                toggle.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> report(button, "onCheckedChange", checked));
                return toggle;
            case "slider":
                SeekBar slider = new SeekBar(context);
                // The slider covers 0 to 1 in 1000 steps, so a value is rounded to thousandths:
                // 0.4567 shows as 457 and a user's move reports back 0.457. A Compose Slider takes
                // any float within its valueRange.
                slider.setMax(STEPS);
                slider.setOnSeekBarChangeListener(new SliderListener());
                return slider;
            case "field":
                EditText field = new EditText(context);
                field.addTextChangedListener(new FieldWatcher(field));
                return field;
            case "overlay":
                FrameLayout scrim = new FrameLayout(context);
                LinearLayout panel = new LinearLayout(context);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setClickable(true);
                panel.setTag(new Bound("column"));
                scrim.addView(panel);
                // Only a tap on the scrim runs onDismiss here; nothing here handles the back key,
                // which a Compose Dialog also turns into onDismissRequest by default.
                scrim.setOnClickListener(v -> {
                    Object dismiss = ((Bound) v.getTag()).node.attributes.get("onDismiss");
                    if (dismiss instanceof Function0) {
                        ((Function0<?>) dismiss).invoke();
                    }
                });
                return scrim;
            default:
                return new View(context);
        }
    }

    /** Hands a user's change of a view to the node's callback of that name. */
    private static void report(View view, String callback, Object value) {
        Object function = ((Bound) view.getTag()).node.attributes.get(callback);
        if (!binding && function instanceof Function1) {
            ((Function1<Object, ?>) function).invoke(value);
        }
    }

    private static void bind(View view, String type, UiNode node, List<UiNode> overlays, AppColors colors) {
        switch (type) {
            case "row":
            case "column":
                LinearLayout linear = (LinearLayout) view;
                linear.setOrientation(type.equals("row") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                linear.setGravity(node.measurePolicy instanceof LayoutMeasurePolicy
                        ? gravity(((LayoutMeasurePolicy) node.measurePolicy).alignment) : Gravity.NO_GRAVITY);
                trim(linear, sync(linear, node.children, 0, overlays, colors));
                break;
            case "box":
                trim((ViewGroup) view, sync((ViewGroup) view, node.children, 0, overlays, colors));
                break;
            case "text":
                TextView text = (TextView) view;
                Object value = node.attributes.containsKey("text") ? node.attributes.get("text") : node.attributes.get("description");
                text.setText(value == null ? "" : value.toString());
                Object color = node.attributes.get("color");
                long shown = color instanceof Long && (Long) color != ColorUtils.UNSPECIFIED && (Long) color != 0L ? (Long) color : colors.content;
                text.setTextColor(ColorUtils.toArgb(shown));
                Object size = node.attributes.get("fontSize");
                if (size instanceof Float && (Float) size > 0f) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) size);
                }
                Object maxLines = node.attributes.get("maxLines");
                text.setMaxLines(maxLines instanceof Integer ? (Integer) maxLines : Integer.MAX_VALUE);
                break;
            case "image":
                ((ImageView) view).setImageResource(resourceOf(node));
                view.setContentDescription((CharSequence) node.attributes.get("description"));
                break;
            case "field":
                EditText field = (EditText) view;
                Object fieldValue = node.attributes.get("value");
                String current = fieldValue == null ? "" : fieldValue.toString();
                if (!current.equals(field.getText().toString())) {
                    field.setText(current);
                    field.setSelection(current.length());
                }
                List<String> hints = new ArrayList<>();
                for (UiNode child : node.children) {
                    hints.addAll(child.texts());
                }
                // The hint is the text of all child nodes joined by spaces, whereas in Compose a
                // placeholder or label is composable content drawn in the field.
                field.setHint(String.join(" ", hints));
                field.setSingleLine(Boolean.TRUE.equals(node.attributes.get("singleLine")));
                field.setTextColor(ColorUtils.toArgb(colors.content));
                field.setHintTextColor(ColorUtils.toArgb(colors.textMuted));
                break;
            case "slider":
                Object position = node.attributes.get("value");
                ((SeekBar) view).setProgress(position instanceof Float ? Math.round((Float) position * STEPS) : 0);
                break;
            case "bar":
                ((ProgressBar) view).setProgress(Math.round(((Number) node.attributes.get("progress")).floatValue() * STEPS));
                break;
            case "switch":
                ((Switch) view).setChecked(Boolean.TRUE.equals(node.attributes.get("checked")));
                break;
            default:
                break;
        }
    }

    /** Sizes, weight, padding, alignment and background colour from the node's modifier. */
    private static void layout(View view, ViewGroup parent, UiNode node) {
        float density = view.getResources().getDisplayMetrics().density;
        int width = WRAP;
        int height = WRAP;
        int minHeight = 0;
        float weight = 0f;
        float[] margin = new float[4];
        float[] padding = new float[4];
        float[] edges = margin;
        long background = ColorUtils.UNSPECIFIED;
        Alignment align = null;
        for (Object element : node.modifier.elements) {
            if (element instanceof WeightModifier) {
                weight = ((WeightModifier) element).weight;
            }
            if (element instanceof RenderOptions && ((RenderOptions) element).clickAction() != null) {
                edges = padding;
            }
            if (!(element instanceof RenderOptions.Named)) {
                continue;
            }
            Object value = ((RenderOptions.Named) element).value;
            switch (((RenderOptions.Named) element).name) {
                case "padding":
                    if (value instanceof Insets) {
                        Insets insets = (Insets) value;
                        edges[0] += insets.start;
                        edges[1] += insets.top;
                        edges[2] += insets.end;
                        edges[3] += insets.bottom;
                    }
                    break;
                case "size":
                    width = value instanceof float[] ? px(((float[]) value)[0], density) : px((Float) value, density);
                    height = value instanceof float[] ? px(((float[]) value)[1], density) : width;
                    break;
                case "width":
                    width = px((Float) value, density);
                    break;
                case "height":
                    height = px((Float) value, density);
                    break;
                case "heightIn":
                    minHeight = Math.max(0, px(((float[]) value)[0], density));
                    break;
                case "fillMaxWidth":
                    width = MATCH;
                    break;
                case "fillMaxSize":
                    width = MATCH;
                    height = MATCH;
                    break;
                case "background":
                    Object paint = ((Object[]) value)[0];
                    background = paint instanceof SolidBrush ? ((SolidBrush) paint).color : paint instanceof Long ? (Long) paint : background;
                    edges = padding;
                    break;
                case "align":
                    align = value instanceof Alignment ? (Alignment) value : null;
                    break;
                default:
                    break;
            }
        }
        width = width == WRAP && node.kind.equals("slider") ? MATCH : width;
        // A layout with no width of its own is as wide as its widest child: one that fills the width fills it too,
        // and so does a row whose child takes a weight along it.
        boolean row = view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL;
        for (int i = 0; width == WRAP && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup.LayoutParams child = ((ViewGroup) view).getChildAt(i).getLayoutParams();
            boolean weighted = row && child instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) child).weight > 0f;
            width = child.width == MATCH || weighted ? MATCH : width;
        }
        if (edges == margin && view instanceof ViewGroup && node.attributes.get("onClick") == null) {
            // A layout that paints nothing and takes no click holds its padding inside where no fixed size is given,
            // so that a parent that centres it centres the padded whole.
            for (int side = 0; side < 4; side++) {
                int size = side % 2 == 0 ? width : height;
                padding[side] = size == WRAP || size == MATCH ? margin[side] : 0f;
                margin[side] -= padding[side];
            }
        }
        if (view.getClass() == View.class) {
            // An empty node (a spacer) is as large as its modifier says: a plain view asked to wrap would take all the room.
            width = width == WRAP ? 0 : width;
            height = height == WRAP ? minHeight : height;
        }
        ViewGroup.MarginLayoutParams params;
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(width, height, weight);
            if (weight > 0f && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
                linear.width = 0;
            } else if (weight > 0f) {
                linear.height = 0;
            }
            linear.gravity = align == null ? -1 : gravity(align);
            params = linear;
        } else {
            UiNode box = parent.getTag() instanceof Bound ? ((Bound) parent.getTag()).node : null;
            Alignment content = box != null && box.measurePolicy instanceof LayoutMeasurePolicy
                    ? ((LayoutMeasurePolicy) box.measurePolicy).alignment : null;
            params = new FrameLayout.LayoutParams(width, height, gravity(align != null ? align : content));
        }
        params.setMargins(px(margin[0], density), px(margin[1], density), px(margin[2], density), px(margin[3], density));
        view.setLayoutParams(params);
        view.setMinimumHeight(minHeight);
        Bound bound = (Bound) view.getTag();
        boolean padded = padding[0] + padding[1] + padding[2] + padding[3] > 0f;
        if (padded || bound.padded) {
            view.setPadding(px(padding[0], density), px(padding[1], density), px(padding[2], density), px(padding[3], density));
        }
        bound.padded = padded;
        int argb = background == ColorUtils.UNSPECIFIED ? 0 : ColorUtils.toArgb(background);
        if (argb != 0) {
            view.setBackgroundColor(argb);
        } else if (bound.painted) {
            view.setBackground(null);
        }
        bound.painted = argb != 0;
    }

    private static int px(float dp, float density) {
        return Float.isNaN(dp) || Float.isInfinite(dp) ? WRAP : Math.round(dp * density);
    }

    /** The gravity that an alignment names (start and top are the platform's default). */
    private static int gravity(Alignment alignment) {
        String name = alignment == null ? "" : alignment.name;
        if (name.equals("Center")) {
            return Gravity.CENTER;
        }
        // An alignment named TopCenter or BottomCenter gets no horizontal centring here (TopCenter
        // comes out as start and top), while Compose centres both horizontally.
        int gravity = name.contains("CenterHorizontally") ? Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY;
        gravity |= name.contains("CenterVertically") || name.equals("CenterEnd") || name.equals("CenterStart") ? Gravity.CENTER_VERTICAL : 0;
        gravity |= name.endsWith("End") ? Gravity.END : 0;
        gravity |= name.startsWith("Bottom") ? Gravity.BOTTOM : 0;
        return gravity;
    }

    private static final class SliderListener implements SeekBar.OnSeekBarChangeListener {
        private boolean dragging;

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            report(bar, "onValueChange", progress / (float) STEPS);
            if (!dragging) {
                onStopTrackingTouch(bar);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            dragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            dragging = false;
            Object finished = ((Bound) bar.getTag()).node.attributes.get("onValueChangeFinished");
            if (!binding && finished instanceof Function0) {
                ((Function0<?>) finished).invoke();
            }
        }
    }

    private static final class FieldWatcher implements TextWatcher {
        private final EditText field;

        FieldWatcher(EditText field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            report(field, "onValueChange", text.toString());
        }
    }
}
