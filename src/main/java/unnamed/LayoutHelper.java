/*
 * Holds a fixed, ordered list of attribute handlers and offers two separate services.
 * applyAttributes offers each XML attribute of an inflated view to those handlers in list order,
 * while createLayoutParams turns android:layout_* attributes into params of the parent's class,
 * with margins and RelativeLayout rules.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the attributes of page XML to the views that ViewInflater builds, through the attribute
 * handlers, and builds the layout params of each child from its layout_* attributes.
 */
public final class LayoutHelper {
    /**
     * ViewAttributeBinder instances registered by defaultHandlers, one for each type from 0 to 10.
     */
    private static final int VIEW_BINDERS = 11;
    /**
     * DynamicScreenAttrAdapter instances registered by defaultHandlers, one for each type from 0
     * to 29.
     */
    private static final int DYNAMIC_SCREEN_ADAPTERS = 30;

    /**
     * Created at class load; its list holds 41 + DynamicScreenViewAttrAdapter.COUNT handlers.
     */
    public static final LayoutHelper DEFAULT = new LayoutHelper(defaultHandlers());

    /**
     * Searched front to back, so an earlier handler that accepts an attribute hides the later
     * ones.
     */
    private final List<AttributeHandler> handlers;

    public LayoutHelper(List<AttributeHandler> handlers) {
        this.handlers = handlers;
    }

    /**
     * Binders come first, then the two adapter families, each in ascending type order; that order
     * decides which handler claims an attribute.
     */
    private static List<AttributeHandler> defaultHandlers() {
        List<AttributeHandler> handlers = new ArrayList<>();
        for (int type = 0; type < VIEW_BINDERS; type++) {
            handlers.add(new ViewAttributeBinder(type));
        }
        for (int type = 0; type < DYNAMIC_SCREEN_ADAPTERS; type++) {
            handlers.add(new DynamicScreenAttrAdapter(type));
        }
        for (int type = 0; type < DynamicScreenViewAttrAdapter.COUNT; type++) {
            handlers.add(new DynamicScreenViewAttrAdapter(type));
        }
        return handlers;
    }

    /** Each attribute goes to the handlers of the view's kind until one applies it. */
    public void applyAttributes(View view, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            for (AttributeHandler handler : handlers) {
                // An attribute that no matching handler accepts is skipped without error; the
                // break ends the search for this attribute only.
                if (handler.matchesView(view) && handler.applyAttribute(view, name, value)) {
                    break;
                }
            }
        }
    }

    /** Layout params of the parent's kind from android:layout_* (sizes default to wrap_content). */
    public ViewGroup.LayoutParams createLayoutParams(ViewGroup parent, AttributeSet attrs) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // -1 is the platform's unspecified gravity for LinearLayout and FrameLayout params, so it
        // stands whenever layout_gravity is absent.
        int gravity = -1;
        float weight = 0;
        // Left, top, right and bottom, all zero until a margin attribute sets them.
        int[] margins = new int[4];
        List<String[]> rules = new ArrayList<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            // Only names with the literal android:layout_ prefix count; android:layout_width gives
            // the key width, and anything else is skipped here.
            if (!name.startsWith("android:layout_")) {
                continue;
            }
            String key = name.substring("android:layout_".length());
            switch (key) {
                case "width":
                    width = AttributeParser.resolveDimension(parent.getContext(), value);
                    break;
                case "height":
                    height = AttributeParser.resolveDimension(parent.getContext(), value);
                    break;
                case "gravity":
                    gravity = AttributeParser.parseGravity(value);
                    break;
                case "weight":
                    weight = AttributeParser.resolveFloat(parent.getContext(), value);
                    break;
                case "margin":
                    int margin = AttributeParser.resolveDimension(parent.getContext(), value);
                    // A fresh array replaces every side set earlier, so attribute order matters:
                    // marginTop=8 followed by margin=4 ends with a top of 4, while margin=4
                    // followed by marginTop=8 ends with a top of 8.
                    margins = new int[] {margin, margin, margin, margin};
                    break;
                case "marginLeft":
                // Start is stored as left and end as right; the layout direction is not consulted.
                case "marginStart":
                    margins[0] = AttributeParser.resolveDimension(parent.getContext(), value);
                    break;
                case "marginTop":
                    margins[1] = AttributeParser.resolveDimension(parent.getContext(), value);
                    break;
                case "marginRight":
                case "marginEnd":
                    margins[2] = AttributeParser.resolveDimension(parent.getContext(), value);
                    break;
                case "marginBottom":
                    margins[3] = AttributeParser.resolveDimension(parent.getContext(), value);
                    break;
                // Any other key, such as alignParentTop or below, is kept as a candidate rule and
                // used only when the parent is a RelativeLayout.
                default:
                    rules.add(new String[] {key, value});
            }
        }
        ViewGroup.MarginLayoutParams params;
        // instanceof also matches subclasses, so a ScrollView, being a FrameLayout, gets
        // FrameLayout params with gravity.
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(width, height, weight);
            linear.gravity = gravity;
            params = linear;
        } else if (parent instanceof RelativeLayout) {
            // Rules apply in attribute order, and a later rule for the same verb replaces the
            // earlier one.
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(width, height);
            for (String[] rule : rules) {
                addRule(relative, rule[0], rule[1]);
            }
            params = relative;
        } else if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(width, height, gravity);
        } else {
            // Other parents keep only size and margins; gravity, weight and rules are dropped.
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        // Applied once for every branch, since all four params types extend MarginLayoutParams.
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        return params;
    }

    /**
     * Flag rules are added only when the value parses as true, case-insensitively; any other value
     * adds nothing and removes no earlier rule.
     */
    private static void addRule(RelativeLayout.LayoutParams params, String key, String value) {
        switch (key) {
            case "alignParentTop": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.ALIGN_PARENT_TOP); break;
            case "alignParentBottom": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); break;
            case "alignParentStart":
            case "alignParentLeft": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.ALIGN_PARENT_LEFT); break;
            case "alignParentEnd":
            case "alignParentRight": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); break;
            case "centerInParent": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.CENTER_IN_PARENT); break;
            case "centerHorizontal": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.CENTER_HORIZONTAL); break;
            case "centerVertical": if (Boolean.parseBoolean(value)) params.addRule(RelativeLayout.CENTER_VERTICAL); break;
            // Anchored rules take the sibling's id from AttributeParser.parseResId.
            case "below": params.addRule(RelativeLayout.BELOW, AttributeParser.parseResId(value)); break;
            case "above": params.addRule(RelativeLayout.ABOVE, AttributeParser.parseResId(value)); break;
            case "toStartOf":
            case "toLeftOf": params.addRule(RelativeLayout.LEFT_OF, AttributeParser.parseResId(value)); break;
            case "toEndOf":
            case "toRightOf": params.addRule(RelativeLayout.RIGHT_OF, AttributeParser.parseResId(value)); break;
            // Unknown keys, such as layout_* names that RelativeLayout has no rule for, are
            // ignored.
            default:
                break;
        }
    }
}
