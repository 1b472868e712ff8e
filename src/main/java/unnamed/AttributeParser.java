/*
 * Turns raw page-XML attribute strings into Android values: ids, strings, text, ints, booleans,
 * floats, pixel sizes, colours, gravity and visibility. Most parsers first ask referenceName
 * whether the value is a "@type/name" reference of the expected type. If it is, identifier and the
 * context's Resources resolve it; if not, the text is parsed as a literal. An id name missing from
 * R.id gets a generated view id, kept in a process-wide map so later lookups of that name return
 * the same id. parseId, resolveString, resolveInt and resolveBoolean only delegate to their
 * counterparts.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.stems.R;

import java.util.HashMap;

/**
 * Parses the raw attribute values of page XML: literals ("12dp", "#FF0000", "true", "gone") and
 * references ("@string/x", "@+id/x", "@android:drawable/x").
 */
public final class AttributeParser {
    /** Ids of the page XML names that are not in R.id; the same name always gets the same id. */
    private static final HashMap<String, Integer> generatedIds = new HashMap<>();

    private AttributeParser() {
    }

    /**
     * "@+id/x" or "@id/x": the app's R.id.x when it exists (e.g. ds_metadata_id, ds_back_button_id,
     * ds_step_indicator_id), else an id generated once for x. A number is taken as is; anything
     * else gives 0 (no id).
     */
    public static int parseResId(String value) {
        if (value == null) {
            return 0;
        }
        // A null name means the value is not an id reference, e.g. "42" or "@string/x", so it
        // falls through to the numeric parse: "42" gives 42 and "@string/x" gives 0.
        String name = referenceName(value, "id");
        if (name == null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        try {
            // "@android:id/list" is looked up in the framework's R.id and everything else in the
            // app's R.id. The fields are static, so getInt(null) reads them without an instance.
            Class<?> ids = value.startsWith("@android:") || value.startsWith("@+android:")
                    ? android.R.id.class : R.id.class;
            return ids.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The map is a plain HashMap shared across threads, so the lookup and the insert must
            // happen under one lock; otherwise two threads could generate different ids for the
            // same name.
            synchronized (generatedIds) {
                Integer id = generatedIds.get(name);
                if (id == null) {
                    id = View.generateViewId();
                    generatedIds.put(name, id);
                }
                return id;
            }
        }
    }

    public static int parseId(String value) {
        return parseResId(value);
    }

    public static String parseString(Context context, String value) {
        String name = referenceName(value, "string");
        // A literal, including null, is returned unchanged. An unknown string name makes
        // identifier return 0, and getString then throws Resources.NotFoundException.
        return name == null ? value : context.getString(identifier(context, value, "string"));
    }

    public static String resolveString(Context context, String value) {
        return parseString(context, value);
    }

    public static CharSequence resolveText(Context context, String value) {
        String name = referenceName(value, "string");
        // Unlike parseString, getText keeps any styling spans of the string resource.
        return name == null ? value : context.getText(identifier(context, value, "string"));
    }

    public static Object parseTagValue(Context context, String value) {
        return value == null ? null : parseString(context, value);
    }

    public static int parseInt(Context context, String value) {
        if (referenceName(value, "integer") != null) {
            return context.getResources().getInteger(identifier(context, value, "integer"));
        }
        // A literal is trimmed and parsed, so " 12 " gives 12. Non-numeric text throws
        // NumberFormatException, and a null value throws on trim.
        return Integer.parseInt(value.trim());
    }

    public static int resolveInt(Context context, String value) {
        return parseInt(context, value);
    }

    /** A boolean: "true"/"false" or "@bool/x". */
    public static boolean parseValue(Context context, String value) {
        if (referenceName(value, "bool") != null) {
            return context.getResources().getBoolean(identifier(context, value, "bool"));
        }
        // Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1" gives
        // false.
        return Boolean.parseBoolean(value.trim());
    }

    public static boolean resolveBoolean(Context context, String value) {
        return parseValue(context, value);
    }

    public static float resolveFloat(Context context, String value) {
        if (referenceName(value, "dimen") != null) {
            // getDimension returns the resource already scaled to pixels, as a float; a literal
            // such as "1.5" is not scaled.
            return context.getResources().getDimension(identifier(context, value, "dimen"));
        }
        return Float.parseFloat(value.trim());
    }

    /** Pixels of "12dp", "14sp", "3px"... or "@dimen/x"; match_parent and wrap_content as in layout params. */
    public static int resolveDimension(Context context, String value) {
        // The value is trimmed once, so the keyword, reference and unit checks below all see the
        // same text.
        String v = value.trim();
        if (v.equals("match_parent") || v.equals("fill_parent")) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (v.equals("wrap_content")) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (referenceName(v, "dimen") != null) {
            return context.getResources().getDimensionPixelSize(identifier(context, v, "dimen"));
        }
        // The second entry of each pair is the TypedValue complex-unit code: px 0, dip/dp 1, sp 2,
        // pt 3, in 4, mm 5. For example, "12dp" at density 2.0 becomes applyDimension(1, 12,
        // metrics) = 24.0, which rounds to 24.
        String[][] units = {{"dip", "1"}, {"dp", "1"}, {"sp", "2"}, {"px", "0"}, {"pt", "3"}, {"in", "4"}, {"mm", "5"}};
        for (String[] unit : units) {
            if (v.endsWith(unit[0])) {
                float number = Float.parseFloat(v.substring(0, v.length() - unit[0].length()));
                return Math.round(TypedValue.applyDimension(Integer.parseInt(unit[1]), number,
                        context.getResources().getDisplayMetrics()));
            }
        }
        // A bare number is taken as pixels and rounded, so "12.6" gives 13. Text that is not a
        // number throws NumberFormatException.
        return Math.round(Float.parseFloat(v));
    }

    /** The id of a "@type/name" or "@android:type/name" resource ("@+id/x" as in parseResId); 0 if unknown. */
    public static int resolveResourceId(Context context, String value) {
        if (value == null || !value.startsWith("@")) {
            return 0;
        }
        if (referenceName(value, "id") != null) {
            return parseResId(value);
        }
        int slash = value.indexOf('/');
        if (slash < 0) {
            return 0;
        }
        // The type is the text between ':' (or the leading '@') and the first '/'.
        // "@android:drawable/x" gives "drawable" and "@drawable/x" gives substring(1, slash) =
        // "drawable". An unknown name resolves to 0.
        return identifier(context, value, value.substring(value.indexOf(':') > 0 ? value.indexOf(':') + 1 : 1, slash));
    }

    public static ColorStateList resolveColorStateList(Context context, String value) {
        if (referenceName(value, "color") != null) {
            return context.getColorStateList(identifier(context, value, "color"));
        }
        // A literal colour becomes a single-state list holding that colour for every state.
        return ColorStateList.valueOf(parseColor(value));
    }

    /** "#RGB", "#ARGB", "#RRGGBB", "#AARRGGBB" or a colour name. */
    public static int parseColor(String value) {
        String v = value.trim();
        // Each digit of a short form is doubled because Color.parseColor accepts only the long
        // forms: "#F0A" becomes "#FF00AA" and "#8F0A" becomes "#88FF00AA". Any other malformed
        // text makes parseColor throw IllegalArgumentException.
        if (v.startsWith("#") && (v.length() == 4 || v.length() == 5)) {
            StringBuilder expanded = new StringBuilder("#");
            for (int i = 1; i < v.length(); i++) {
                expanded.append(v.charAt(i)).append(v.charAt(i));
            }
            v = expanded.toString();
        }
        return Color.parseColor(v);
    }

    /** Gravity flags joined with "|", e.g. "center_vertical|end". */
    public static int parseGravity(String value) {
        int gravity = 0;
        // The flags are ORed together, e.g. "center_vertical|end" gives CENTER_VERTICAL | END.
        // Unknown parts are ignored, so text with no known part gives 0.
        for (String part : value.split("\\|")) {
            switch (part.trim()) {
                case "top": gravity |= Gravity.TOP; break;
                case "bottom": gravity |= Gravity.BOTTOM; break;
                case "left": gravity |= Gravity.LEFT; break;
                case "right": gravity |= Gravity.RIGHT; break;
                case "start": gravity |= Gravity.START; break;
                case "end": gravity |= Gravity.END; break;
                case "center_vertical": gravity |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": gravity |= Gravity.CENTER_HORIZONTAL; break;
                case "center": gravity |= Gravity.CENTER; break;
                case "fill_vertical": gravity |= Gravity.FILL_VERTICAL; break;
                case "fill_horizontal": gravity |= Gravity.FILL_HORIZONTAL; break;
                case "fill": gravity |= Gravity.FILL; break;
                case "clip_vertical": gravity |= Gravity.CLIP_VERTICAL; break;
                case "clip_horizontal": gravity |= Gravity.CLIP_HORIZONTAL; break;
                default: break;
            }
        }
        return gravity;
    }

    public static int parseVisibility(String value) {
        switch (value.trim()) {
            case "invisible":
                return View.INVISIBLE;
            case "gone":
                return View.GONE;
            // Any other text, including a misspelling, leaves the view VISIBLE.
            default:
                return View.VISIBLE;
        }
    }

    /** The name of "@type/name", "@+type/name" or "@android:type/name" when type matches, else null. */
    private static String referenceName(String value, String type) {
        if (value == null || !value.startsWith("@")) {
            return null;
        }
        // "@+" or "@" is stripped, then an optional "android:" prefix: "@+id/title" becomes
        // "id/title", which yields "title". The type must be followed directly by '/', so "@idx/a"
        // gives null for type "id".
        String v = value.startsWith("@+") ? value.substring(2) : value.substring(1);
        if (v.startsWith("android:")) {
            v = v.substring("android:".length());
        }
        return v.startsWith(type + "/") ? v.substring(type.length() + 1) : null;
    }

    private static int identifier(Context context, String value, String type) {
        // The name is everything after the first '/'. The package is "android" for framework
        // references and the app's own package otherwise. getIdentifier returns 0 when nothing
        // matches.
        String name = value.substring(value.indexOf('/') + 1);
        String pkg = value.startsWith("@android:") ? "android" : context.getPackageName();
        return context.getResources().getIdentifier(name, type, pkg);
    }
}
