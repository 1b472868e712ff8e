/*
 * Applies XML-style layout attributes to Android views built at runtime, each given as a prefixed
 * name such as "android:padding" and a raw string value. The integer type fixed at construction
 * picks one of ten binder kinds, or a ViewGroup fallback for any other value. matchesView tests
 * whether a view has the class that kind handles. applyAttribute parses the value with
 * AttributeParser helpers and calls the matching View setter. Because applyAttribute casts without
 * checking, a caller must first get true from matchesView for the same view. Apart from that type,
 * a binder keeps no state, and its changes go to the view passed in.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenSurveySelectedPositionTextView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenTemplateRuleTextActionView;

import java.util.WeakHashMap;

/**
 * Holds nothing but the type code, so one instance per kind can serve any number of views. Kind 9
 * accepts every view, so its attributes apply whatever the view's class.
 */
public final class ViewAttributeBinder implements AttributeHandler {

    /**
     * Values 0 to 9 pick the branches labelled in both switch statements; any other value falls to
     * the ViewGroup branch in each. The class tested in matchesView is therefore the class cast to
     * in applyAttribute for every type.
     */
    public final int type;

    /**
     * There is no range check; an out-of-range type is accepted and selects the ViewGroup
     * fallback.
     */
    public ViewAttributeBinder(final int type) {
        this.type = type;
    }

    /**
     * Only the runtime class is checked. With type 9 every view matches, and for an unknown type
     * only ViewGroup instances do, which protects the unchecked cast in the default branch of
     * applyAttribute.
     */
    @Override
    public boolean matchesView(View view) {
        switch (type) {
            // Always true, so these generic View attributes are offered for any view.
            case 9: // AnyViewAttributeBinder
                return true;
            case 8: // TextViewAttributeBinder
                return view instanceof TextView;
            case 7: // ScrollViewAttributeBinder
                return view instanceof ScrollView;
            case 6: // RelativeLayoutAttributeBinder
                return view instanceof RelativeLayout;
            case 5: // LinearLayoutAttributeBinder
                return view instanceof LinearLayout;
            case 4: // DynamicScreenWebViewAttributeBinder
                return view instanceof DynamicScreenWebView;
            case 3: // DynamicScreenVideoReaderViewAttributeBinder
                return view instanceof DynamicScreenVideoReaderView;
            case 2: // DynamicScreenTemplateRuleTextActionViewAttributeBinder
                return view instanceof DynamicScreenTemplateRuleTextActionView;
            case 1: // DynamicScreenEmbeddedUiHostViewAttributeBinder
                return view instanceof DynamicScreenEmbeddedUiHostView;
            case 0: // DynamicScreenSurveySelectedPositionTextViewAttributeBinder
                return view instanceof DynamicScreenSurveySelectedPositionTextView;
            // Out-of-range types land here and pair with the LayoutAttributeBinder branch of
            // applyAttribute.
            default:
                return view instanceof ViewGroup;
        }
    }

    /**
     * Dispatches on type first, then on the attribute name with string switches, so names must
     * match exactly, prefix included: "android:padding" is handled but "padding" returns false.
     * Each branch casts the view to its class without checking. A null name throws from the string
     * switch, and most cases do not guard against a null value.
     */
    @Override
    public boolean applyAttribute(View view, String namespaceAndName, String attributeValue) {
        switch (type) {
            case 9: { // AnyViewAttributeBinder
                // Starts true and is cleared only by the default case or by a value form that a
                // case does not accept.
                boolean handled = true;

                switch (namespaceAndName) {
                    case "android:id":
                        // Goes through parseId, the same parser used for app:ds_target below, so
                        // ids are written in one form throughout.
                        view.setId(AttributeParser.parseId(attributeValue));
                        break;

                    case "android:tag":
                        // The raw string is stored as the tag with no resource resolution, so
                        // "@string/x" is kept as that literal text.
                        view.setTag(attributeValue);
                        break;

                    case "android:contentDescription":
                        // A value starting with "@" is resolved as a text resource through the
                        // view's context. Anything else is literal text in which the two
                        // characters backslash and n become a real newline, so "Line1\nLine2"
                        // displays on two lines.
                        if (attributeValue.startsWith("@")) {
                            view.setContentDescription(AttributeParser.resolveText(view.getContext(), attributeValue));
                        } else {
                            view.setContentDescription(attributeValue.replace("\\n", "\n"));
                        }
                        break;

                    case "android:background":
                        // Branch order matters here. "#" values become a plain color, and
                        // "@drawable/" references are resolved by name before the generic "@"
                        // branch can try them as numbers. A value that is none of "@...",
                        // "?attr..." or "?selectableItemBackground" is reported unhandled.
                        if (attributeValue.startsWith("#")) {
                            view.setBackgroundColor(AttributeParser.parseColor(attributeValue));
                        } else if (attributeValue.startsWith("@drawable/")) {
                            view.setBackgroundResource(AttributeParser.resolveResourceId(view.getContext(), attributeValue));
                        } else if ("?selectableItemBackground".equals(attributeValue) || attributeValue.startsWith("@") || attributeValue.startsWith("?attr")) {
                            // On retrouve l'id de la resource
                            if (attributeValue.startsWith("@")) {
                                try {
                                    // Every "@" is removed and the rest is tried as a raw integer
                                    // id, so "@123" sets resource 123 directly. The break leaves
                                    // the outer switch with handled still true.
                                    view.setBackgroundResource(Integer.parseInt(attributeValue.replace("@", "")));
                                    break;
                                } catch (NumberFormatException e) {
                                    // not a numeric resource id
                                }
                                // Reached only when the text after "@" is not numeric, for example
                                // "@color/x", which is then resolved by name.
                                view.setBackgroundResource(AttributeParser.resolveResourceId(view.getContext(), attributeValue));
                                break;
                            }

                            // For "?attr/name", substring(1) drops the "?" and the added "@" turns
                            // it into "@attr/name", so the same name resolver yields the attribute
                            // id. The built-in selectableItemBackground skips that lookup.
                            TypedValue outValue = new TypedValue();
                            int attrId = "?selectableItemBackground".equals(attributeValue) ? android.R.attr.selectableItemBackground : AttributeParser.resolveResourceId(view.getContext(), "@" + attributeValue.substring(1));
                            // Resolves through the view's own theme with references followed, so
                            // an attribute that points to another resource ends with that
                            // resource's id.
                            view.getContext().getTheme().resolveAttribute(attrId, outValue, true);
                            // A theme attribute may hold an inline color instead of a resource.
                            // Then resourceId is 0 and the color sits in data, so it is set as a
                            // color rather than passing id 0 to setBackgroundResource.
                            if (outValue.resourceId == 0 && outValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && outValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                                view.setBackgroundColor(outValue.data);
                            } else {
                                view.setBackgroundResource(outValue.resourceId);
                            }
                        } else {
                            // Plain words or other forms are not applied, and false lets the
                            // caller know.
                            handled = false;
                        }
                        break;

                    case "android:minHeight":
                        // The resolved dimension is passed as an int in pixels, the same unit
                        // every padding case below uses.
                        view.setMinimumHeight(AttributeParser.resolveDimension(view.getContext(), attributeValue));
                        break;

                    case "android:minWidth":
                        view.setMinimumWidth(AttributeParser.resolveDimension(view.getContext(), attributeValue));
                        break;

                    case "android:fitsSystemWindows":
                        // Booleans go through resolveBoolean with the context, so the value may be
                        // a literal or whatever form that helper resolves.
                        view.setFitsSystemWindows(AttributeParser.resolveBoolean(view.getContext(), attributeValue));
                        break;

                    case "android:padding":
                        // Sets all four sides to one value. Each side-specific case below reads
                        // the current padding for the other sides, so attribute order decides the
                        // result. padding=8 then paddingLeft=4 ends as 4 on the left and 8
                        // elsewhere; the reverse order ends as 8 on every side.
                        int paddingValue = AttributeParser.resolveDimension(view.getContext(), attributeValue);
                        view.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
                        break;

                    case "android:paddingLeft":
                        // Keeps top, right and bottom as they are and replaces only the left side;
                        // the three cases after it do the same for their own side.
                        view.setPadding(AttributeParser.resolveDimension(view.getContext(), attributeValue), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                        break;

                    case "android:paddingTop":
                        view.setPadding(view.getPaddingLeft(), AttributeParser.resolveDimension(view.getContext(), attributeValue), view.getPaddingRight(), view.getPaddingBottom());
                        break;

                    case "android:paddingRight":
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), AttributeParser.resolveDimension(view.getContext(), attributeValue), view.getPaddingBottom());
                        break;

                    case "android:paddingBottom":
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), AttributeParser.resolveDimension(view.getContext(), attributeValue));
                        break;

                    case "android:paddingVertical":
                        // Reuses the local declared in the padding case, which compiles because
                        // the whole switch body is one scope. Only top and bottom change.
                        paddingValue = AttributeParser.resolveDimension(view.getContext(), attributeValue);
                        view.setPadding(view.getPaddingLeft(), paddingValue, view.getPaddingRight(), paddingValue);
                        break;

                    case "android:paddingHorizontal":
                        // Only left and right change; top and bottom are carried over from the
                        // current padding.
                        paddingValue = AttributeParser.resolveDimension(view.getContext(), attributeValue);
                        view.setPadding(paddingValue, view.getPaddingTop(), paddingValue, view.getPaddingBottom());
                        break;

                    case "android:paddingStart":
                        // Relative padding makes start and end follow layout direction. Top, end
                        // and bottom are read back so only start changes.
                        view.setPaddingRelative(AttributeParser.resolveDimension(view.getContext(), attributeValue), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
                        break;

                    case "android:paddingEnd":
                        // Same pattern as paddingStart; only the end side is replaced.
                        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), AttributeParser.resolveDimension(view.getContext(), attributeValue), view.getPaddingBottom());
                        break;

                    case "android:clickable":
                        // Like focusable below, this only sets the flag; it attaches no listener.
                        view.setClickable(AttributeParser.resolveBoolean(view.getContext(), attributeValue));
                        break;

                    case "android:focusable":
                        view.setFocusable(AttributeParser.resolveBoolean(view.getContext(), attributeValue));
                        break;

                    case "android:foreground":
                        if (attributeValue.startsWith("#")) {
                            // The parsed color is wrapped in a ColorDrawable because setForeground
                            // takes a Drawable, unlike setBackgroundColor above.
                            view.setForeground(new ColorDrawable(AttributeParser.parseColor(attributeValue)));
                        } else if ("?selectableItemBackground".equals(attributeValue) || attributeValue.startsWith("@") || attributeValue.startsWith("?attr")) {
                            // A "@" reference is used as the drawable itself. Otherwise the resolved
                            // id is looked up as a theme attribute, and the drawable it points to
                            // becomes the foreground.
                            int id = "?selectableItemBackground".equals(attributeValue) ? android.R.attr.selectableItemBackground : AttributeParser.resolveResourceId(view.getContext(), "@" + attributeValue.substring(1));
                            // For an "@name" value, substring(1) with "@" put back rebuilds the
                            // same string, so the name resolves unchanged; "?attr/name" becomes
                            // "@attr/name".
                            final Context context = view.getContext();
                            if (attributeValue.startsWith("@")) {
                                view.setForeground(context.getDrawable(id));
                            } else {
                                TypedValue outValue = new TypedValue();
                                // Unlike the background case there is no inline-color fallback:
                                // the resolved resourceId is always handed to getDrawable.
                                context.getTheme().resolveAttribute(id, outValue, true);
                                view.setForeground(context.getDrawable(outValue.resourceId));
                            }
                        } else {
                            handled = false;
                        }
                        break;

                    case "android:visibility":
                        // parseVisibility turns the text form into one of the View visibility
                        // constants.
                        view.setVisibility(AttributeParser.parseVisibility(attributeValue));
                        break;

                    case "android:rotation":
                        // resolveFloat resolves through the context, and the result is used as
                        // degrees, as setRotation expects.
                        view.setRotation(AttributeParser.resolveFloat(view.getContext(), attributeValue));
                        break;

                    case "android:alpha":
                        // The float goes to setAlpha unchanged, so "0.5" gives half opacity and
                        // the usual range is 0 to 1.
                        view.setAlpha(AttributeParser.resolveFloat(view.getContext(), attributeValue));
                        break;

                    case "android:backgroundTint":
                        ColorStateList colorStateList;

                        if (attributeValue.startsWith("#")) {
                            // One color is repeated for all four state entries, so enabled,
                            // disabled, unchecked and pressed views all get the same tint. Since
                            // ColorStateList uses the first matching entry, an enabled view always
                            // matches the first one.
                            int color = AttributeParser.parseColor(attributeValue);
                            int[] colors = new int[]{color, color, color, color};
                            int[][] states = new int[][]{
                                    new int[]{android.R.attr.state_enabled}, // enabled
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{-android.R.attr.state_checked}, // unchecked
                                    new int[]{android.R.attr.state_pressed}  // pressed
                            };
                            colorStateList = new ColorStateList(states, colors);
                        } else {
                            // Any non-"#" value is resolved to a full list, so per-state colors
                            // from a resource are kept.
                            colorStateList = AttributeParser.resolveColorStateList(view.getContext(), attributeValue);
                        }

                        // reading the field initialises the helper class
                        WeakHashMap<?, ?> viewMap = ViewSupport.viewMap;
                        view.setBackgroundTintList(colorStateList);
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 8: { // TextViewAttributeBinder
                boolean handled = true;
                // For type 8 the cast is valid only because matchesView required a TextView.
                final TextView textView = (TextView) view;

                switch (namespaceAndName) {
                    case "android:text":
                        if (attributeValue.startsWith("@")) {
                            textView.setText(AttributeParser.resolveResourceId(textView.getContext(), attributeValue));
                        } else {
                            textView.setText(attributeValue.replace("\\u0026", "&").replace("\\n", "\n").replace("\\'", "'"));
                        }
                        break;

                    case "android:gravity":
                        // parseGravity turns the text form into gravity flags, the same call the
                        // layout branches below use.
                        textView.setGravity(AttributeParser.parseGravity(attributeValue));
                        break;

                    case "android:maxWidth":
                        // Like the other dimensions, the value is treated as pixels.
                        textView.setMaxWidth(AttributeParser.resolveDimension(textView.getContext(), attributeValue));
                        break;

                    case "android:hint":
                        if (attributeValue.startsWith("@")) {
                            // Handled the same way as android:text, with the same three escapes
                            // undone for literal values.
                            textView.setHint(AttributeParser.resolveResourceId(textView.getContext(), attributeValue));
                        } else {
                            textView.setHint(attributeValue.replace("\\u0026", "&").replace("\\n", "\n").replace("\\'", "'"));
                        }
                        break;

                    case "android:textColorHint":
                        if (attributeValue.startsWith("#")) {
                            // A "#" value sets one color for every state. Other values go through
                            // resolveColorStateList, so state-specific colors survive.
                            textView.setHintTextColor(AttributeParser.parseColor(attributeValue));
                        } else {
                            textView.setHintTextColor(AttributeParser.resolveColorStateList(textView.getContext(), attributeValue));
                        }
                        break;

                    case "android:textColor":
                        if (attributeValue.startsWith("#")) {
                            // Same split as textColorHint: a literal color or a resolved state
                            // list.
                            textView.setTextColor(AttributeParser.parseColor(attributeValue));
                        } else {
                            textView.setTextColor(AttributeParser.resolveColorStateList(textView.getContext(), attributeValue));
                        }
                        break;

                    case "android:textSize":
                        // resolveDimension gives pixels, as for padding. COMPLEX_UNIT_PX stops
                        // setTextSize from scaling the value again as sp, which its one-argument
                        // form would do.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AttributeParser.resolveDimension(textView.getContext(), attributeValue));
                        break;

                    case "android:drawableLeft":
                    case "app:drawableLeftCompat":
                        // Each drawable attribute passes 0 for the other three positions, and 0
                        // clears a position. When a layout sets two of them, only the one applied
                        // last stays. The app Compat names share the platform handling.
                        textView.setCompoundDrawablesWithIntrinsicBounds(AttributeParser.resolveResourceId(textView.getContext(), attributeValue), 0, 0, 0);
                        break;

                    case "android:drawableRight":
                    case "app:drawableRightCompat":
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, AttributeParser.resolveResourceId(textView.getContext(), attributeValue), 0);
                        break;

                    case "android:drawableEnd":
                    case "app:drawableEndCompat":
                        // End, Start, Top and Bottom use the relative variant, so start and end
                        // swap sides in right-to-left layouts. Left and Right use absolute
                        // positions.
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, AttributeParser.resolveResourceId(textView.getContext(), attributeValue), 0);
                        break;

                    case "android:drawableStart":
                    case "app:drawableStartCompat":
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(AttributeParser.resolveResourceId(textView.getContext(), attributeValue), 0, 0, 0);
                        break;

                    case "android:drawableTop":
                    case "app:drawableTopCompat":
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, AttributeParser.resolveResourceId(textView.getContext(), attributeValue), 0, 0);
                        break;

                    case "android:drawableBottom":
                    case "app:drawableBottomCompat":
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, AttributeParser.resolveResourceId(textView.getContext(), attributeValue));
                        break;

                    case "android:drawablePadding":
                        // The padding between text and compound drawables is in pixels, like the
                        // other dimensions.
                        textView.setCompoundDrawablePadding(AttributeParser.resolveDimension(textView.getContext(), attributeValue));
                        break;

                    case "android:maxLines":
                        int maxLine = 0;
                        try {
                            // The raw string is parsed directly rather than resolved, so only
                            // plain decimals work. "3" gives 3, while "@integer/x" or "three"
                            // throws, is caught, and leaves 0 for setMaxLines.
                            maxLine = Integer.parseInt(attributeValue);
                        } catch (Exception e) {
                            // not a number: keep 0
                        }

                        textView.setMaxLines(maxLine);
                        break;

                    case "android:lines":
                        // Unlike maxLines, this goes through resolveInt with the context, so
                        // resource forms are left to that helper.
                        textView.setLines(AttributeParser.resolveInt(textView.getContext(), attributeValue));
                        break;

                    case "android:textStyle":
                        // Both flag names and their hex forms are accepted; any other text,
                        // including null, leaves NORMAL. "bold|italic" and "0x3" both give
                        // BOLD_ITALIC, but "italic | bold" with spaces falls to the default.
                        int style = Typeface.NORMAL;
                        if (attributeValue != null) {
                            switch (attributeValue) {
                                case "0x1":
                                case "bold":
                                    style = Typeface.BOLD;
                                    break;

                                case "0x2":
                                case "italic":
                                    style = Typeface.ITALIC;
                                    break;

                                case "0x3":
                                case "italic|bold":
                                case "bold|italic":
                                    style = Typeface.BOLD_ITALIC;
                                    break;

                                case "0x0":
                                case "normal":
                                default:
                                    break;
                            }
                        }

                        // Passing the current typeface keeps its family, and only the style
                        // changes.
                        textView.setTypeface(textView.getTypeface(), style);
                        break;

                    case "android:textAlignment":
                        // Named forms only; numeric forms are not accepted here.
                        int textAlignment = View.TEXT_ALIGNMENT_INHERIT;

                        switch (attributeValue) {
                            case "inherit":
                                textAlignment = View.TEXT_ALIGNMENT_INHERIT;
                                break;

                            case "gravity":
                                textAlignment = View.TEXT_ALIGNMENT_GRAVITY;
                                break;

                            case "textStart":
                                textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
                                break;

                            case "textEnd":
                                textAlignment = View.TEXT_ALIGNMENT_TEXT_END;
                                break;

                            case "viewStart":
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START;
                                break;

                            case "viewEnd":
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_END;
                                break;

                            case "center":
                                textAlignment = View.TEXT_ALIGNMENT_CENTER;
                                break;

                            default:
                                // An unknown value marks the attribute unhandled, and the guard
                                // below then keeps the current alignment; "left", for example,
                                // returns false.
                                handled = false;
                        }

                        if (handled) {
                            textView.setTextAlignment(textAlignment);
                        }
                        break;

                    case "android:singleLine":
                        // setSingleLine also changes line and input settings on the TextView, so
                        // its order relative to maxLines or lines can matter.
                        textView.setSingleLine(AttributeParser.resolveBoolean(textView.getContext(), attributeValue));
                        break;

                    case "android:ellipsize":
                        // Starts null, so an unknown value or null turns ellipsizing off through
                        // setEllipsize(null) instead of keeping the old mode; the attribute still
                        // counts as handled. "3" and "end" both give END.
                        TextUtils.TruncateAt ellipsize = null;
                        if (attributeValue != null) {
                            switch (attributeValue) {
                                case "1":
                                case "start":
                                    ellipsize = TextUtils.TruncateAt.START;
                                    break;

                                case "2":
                                case "middle":
                                    ellipsize = TextUtils.TruncateAt.MIDDLE;
                                    break;

                                case "3":
                                case "end":
                                    ellipsize = TextUtils.TruncateAt.END;
                                    break;

                                case "4":
                                case "marquee":
                                    ellipsize = TextUtils.TruncateAt.MARQUEE;
                                    break;

                                default:
                                    break;
                            }
                        }

                        textView.setEllipsize(ellipsize);
                        break;

                    case "app:autoSizeTextType":
                        // Only "uniform" and "none" act. Any other value changes nothing but still
                        // returns true.
                        if ("uniform".equals(attributeValue)) {
                            // From API 27 the helper is used for any TextView. Below that, only
                            // views implementing AutoSizeTextView are changed; others stay as they
                            // are. 1 is passed for uniform and 0 for none.
                            if (Build.VERSION.SDK_INT >= 27) {
                                TextViewAutoSizeHelper.setAutoSizeTextTypeWithDefaults(textView, 1);
                            } else if (textView instanceof AutoSizeTextView) {
                                ((AutoSizeTextView) textView).setAutoSizeTextTypeWithDefaults(1);
                            }
                        } else if ("none".equals(attributeValue)) {
                            if (Build.VERSION.SDK_INT >= 27) {
                                TextViewAutoSizeHelper.setAutoSizeTextTypeWithDefaults(textView, 0);
                            } else if (textView instanceof AutoSizeTextView) {
                                ((AutoSizeTextView) textView).setAutoSizeTextTypeWithDefaults(0);
                            }
                        }
                        break;

                    case "android:textAllCaps":
                        textView.setAllCaps(AttributeParser.resolveBoolean(textView.getContext(), attributeValue));
                        break;

                    case "android:inputType":
                        // Splits on "|" so flags combine as in XML:
                        // "textCapWords|textNoSuggestions" gives two tokens. Spaces are not
                        // trimmed, so "text | number" gives tokens that match no case.
                        final String[] split = attributeValue.split("\\|");

                        // -1 marks that no token has contributed yet. The first contributing
                        // token's bits are assigned, and later ones are ORed in.
                        int inputType = -1;
                        for (String inputTypeAttr : split) {
                            int inputTypeId;
                            switch (inputTypeAttr) {
                                case "none":
                                    // "none" still contributes the text class, so on its own it
                                    // makes the attribute handled.
                                    inputTypeId = InputType.TYPE_CLASS_TEXT;
                                    break;

                                case "textCapCharacters":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                                    break;

                                case "textCapWords":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                                    break;

                                case "textCapSentences":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                                    break;

                                case "textAutoCorrect":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                                    break;

                                case "textAutoComplete":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                                    break;

                                case "textMultiLine":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                                    break;

                                case "textImeMultiLine":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
                                    break;

                                case "textNoSuggestions":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                                    break;

                                case "textUri":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                                    break;

                                case "textEmailAddress":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                                    break;

                                case "textEmailSubject":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT;
                                    break;

                                case "textShortMessage":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE;
                                    break;

                                case "textLongMessage":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE;
                                    break;

                                case "textPersonName":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                                    break;

                                case "textPostalAddress":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                                    break;

                                case "textPassword":
                                    // Fix pour le champ password : ne conserve pas le curseur à sa position
                                    {
                                        // Password masking is done through a transformation method
                                        // instead of input-type bits, so this token adds nothing
                                        // to inputType. For an EditText, the selection start is
                                        // read before the transformation change and restored after
                                        // it.
                                        boolean restoreCursorAfterHack = textView instanceof EditText;
                                        int cursorPosition = -1;
                                        if (restoreCursorAfterHack) {
                                            cursorPosition = textView.getSelectionStart();
                                        }
                                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                        if (restoreCursorAfterHack) {
                                            ((EditText) textView).setSelection(cursorPosition);
                                        }
                                        // postDelayed queues the DelayedViewAction, built with 25
                                        // and this view, to run on the view's thread after 100 ms,
                                        // not within this call.
                                        textView.postDelayed(new DelayedViewAction(25, textView), 100);
                                    }
                                    // If textPassword is the only token, inputType stays -1 and
                                    // the attribute returns false, even though the transformation
                                    // was applied above.
                                    inputTypeId = -1;
                                    break;

                                case "textVisiblePassword":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                                    break;

                                case "textWebPassword":
                                    inputTypeId = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                                    break;

                                case "number":
                                    inputTypeId = InputType.TYPE_CLASS_NUMBER;
                                    break;

                                case "numberDecimal":
                                    inputTypeId = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                                    break;

                                case "numberPassword":
                                    // Masking uses the same transformation as textPassword, and
                                    // this token also contributes its variation bits.
                                    textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                    inputTypeId = InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                                    break;

                                case "dateTime":
                                    inputTypeId = InputType.TYPE_CLASS_DATETIME;
                                    break;

                                case "date":
                                    inputTypeId = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
                                    break;

                                default:
                                    // Unknown tokens are skipped instead of failing the whole
                                    // value.
                                    inputTypeId = -1;
                            }

                            if (inputTypeId != -1) {
                                // Worked example: "number|numberPassword" gives TYPE_CLASS_NUMBER
                                // (0x2), then ORs TYPE_NUMBER_VARIATION_PASSWORD (0x10), for 0x12.
                                // "textCapWords|textMultiLine" gives 0x2001 | 0x20001 = 0x22001.
                                // Only the listed tokens contribute bits, and unknown tokens are
                                // skipped.
                                if (inputType == -1) {
                                    inputType = inputTypeId;
                                } else {
                                    inputType |= inputTypeId;
                                }
                            }
                        }

                        // When no token contributed, setInputType is not called and false is
                        // returned, for example for "foo".
                        if (inputType != -1) {
                            textView.setInputType(inputType);
                        } else {
                            handled = false;
                        }
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 7: { // ScrollViewAttributeBinder
                boolean handled = true;
                final ScrollView scrollView = (ScrollView) view;

                switch (namespaceAndName) {
                    case "android:fillViewport":
                        // Resolved like every other boolean in this class, through the view's
                        // context.
                        scrollView.setFillViewport(AttributeParser.resolveBoolean(scrollView.getContext(), attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 6: { // RelativeLayoutAttributeBinder
                boolean handled = true;
                final RelativeLayout relativeLayout = (RelativeLayout) view;

                switch (namespaceAndName) {
                    case "android:gravity":
                        // Only gravity is supported for RelativeLayout, using the same parser as
                        // TextView and LinearLayout.
                        relativeLayout.setGravity(AttributeParser.parseGravity(attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 5: { // LinearLayoutAttributeBinder
                boolean handled = true;
                final LinearLayout linearLayout = (LinearLayout) view;

                switch (namespaceAndName) {
                    case "android:orientation":
                        // Accepts the numeric and named forms. Any other value returns false and
                        // leaves the orientation unchanged.
                        switch (attributeValue) {
                            case "1":
                            case "vertical":
                                linearLayout.setOrientation(LinearLayout.VERTICAL);
                                break;
                            case "0":
                            case "horizontal":
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                break;
                            default:
                                handled = false;
                        }
                        break;

                    case "android:gravity":
                        linearLayout.setGravity(AttributeParser.parseGravity(attributeValue));
                        break;

                    case "android:clipChildren":
                        // LinearLayout views are matched by type 5, so clipChildren is repeated
                        // here; the default branch handles the same name for other ViewGroups.
                        linearLayout.setClipChildren(AttributeParser.resolveBoolean(linearLayout.getContext(), attributeValue));
                        break;
                    default:
                        handled = false;
                }

                return handled;
            }

            case 4: { // DynamicScreenWebViewAttributeBinder
                boolean handled = true;

                final DynamicScreenWebView dynamicScreenWebView = (DynamicScreenWebView) view;
                final Context context = dynamicScreenWebView.getContext();

                switch (namespaceAndName) {
                    case "app:ds_url":
                        // The URL goes through resolveString, so it may be a literal or a resource
                        // reference, as that helper allows.
                        dynamicScreenWebView.setUrl(AttributeParser.resolveString(context, attributeValue));
                        break;
                    default:
                        handled = false;
                }

                return handled;
            }

            case 3: { // DynamicScreenVideoReaderViewAttributeBinder
                boolean handled = true;

                final DynamicScreenVideoReaderView dynamicScreenVideoReaderView = (DynamicScreenVideoReaderView) view;
                final Context context = dynamicScreenVideoReaderView.getContext();

                switch (namespaceAndName) {
                    case "app:ds_videoReaderSrcId":
                        // The source id and the placeholder below both go through
                        // resolveResourceId, so they take "@type/name" references.
                        dynamicScreenVideoReaderView.setSourceId(AttributeParser.resolveResourceId(context, attributeValue));
                        break;

                    case "app:ds_videoReaderSrcPlaceholder":
                        dynamicScreenVideoReaderView.setSourcePlaceHolder(AttributeParser.resolveResourceId(context, attributeValue));
                        break;

                    case "app:ds_videoReaderSrcUri":
                        // Unlike the two id attributes above, the URI is taken as a string.
                        dynamicScreenVideoReaderView.setSourceUri(AttributeParser.resolveString(context, attributeValue));
                        break;

                    case "app:ds_videoReaderRequestAudioFocus":
                        dynamicScreenVideoReaderView.setVideoRequestAudioFocus(AttributeParser.resolveBoolean(context, attributeValue));
                        break;

                    case "app:ds_videoReaderLooping":
                        dynamicScreenVideoReaderView.setVideoLooping(AttributeParser.resolveBoolean(context, attributeValue));
                        break;

                    case "app:ds_videoReaderRatioWidth":
                        // Width and height ratios are set separately as floats, one per attribute.
                        dynamicScreenVideoReaderView.setRatioWidth(AttributeParser.resolveFloat(context, attributeValue));
                        break;

                    case "app:ds_videoReaderRatioHeight":
                        dynamicScreenVideoReaderView.setRatioHeight(AttributeParser.resolveFloat(context, attributeValue));
                        break;

                    case "app:ds_videoReaderRatioWidthReference":
                        // This one is a boolean, while ratioReference below is a string.
                        dynamicScreenVideoReaderView.setRatioWidthReference(AttributeParser.resolveBoolean(context, attributeValue));
                        break;

                    case "app:ds_videoReaderRatioReference":
                        dynamicScreenVideoReaderView.setRatioReference(AttributeParser.resolveString(context, attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 2: { // DynamicScreenTemplateRuleTextActionViewAttributeBinder
                boolean handled = true;

                final DynamicScreenTemplateRuleTextActionView templateRuleViewAction = (DynamicScreenTemplateRuleTextActionView) view;
                final Context context = templateRuleViewAction.getContext();

                switch (namespaceAndName) {
                    case "app:ds_target":
                        // The target uses parseId, the same parser as android:id, so it is written
                        // in the same form as a view id.
                        templateRuleViewAction.setTargetResId(AttributeParser.parseId(attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 1: { // DynamicScreenEmbeddedUiHostViewAttributeBinder
                boolean handled = true;

                final DynamicScreenEmbeddedUiHostView dynamicScreenEmbeddedUiHostView = (DynamicScreenEmbeddedUiHostView) view;
                final Context context = dynamicScreenEmbeddedUiHostView.getContext();

                switch (namespaceAndName) {
                    case "app:ds_embedded_ui_host_view_id":
                        // Both the id and the class path are strings resolved through the context.
                        dynamicScreenEmbeddedUiHostView.setEmbeddedUiId(AttributeParser.resolveString(context, attributeValue));
                        break;

                    case "app:ds_embedded_ui_host_view_class_path":
                        dynamicScreenEmbeddedUiHostView.setEmbeddedUiHostClassPath(AttributeParser.resolveString(context, attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            case 0: { // DynamicScreenSurveySelectedPositionTextViewAttributeBinder
                boolean handled = true;

                final DynamicScreenSurveySelectedPositionTextView dynamicScreenSurveySelectedPositionTextView = (DynamicScreenSurveySelectedPositionTextView) view;
                final Context context = dynamicScreenSurveySelectedPositionTextView.getContext();

                switch (namespaceAndName) {
                    case "app:ds_surveySelectedPositionQuestionId":
                        // The question and answer ids are set one attribute at a time, each as a
                        // resolved string.
                        dynamicScreenSurveySelectedPositionTextView.setQuestionId(AttributeParser.resolveString(context, attributeValue));
                        break;

                    case "app:ds_surveySelectedPositionAnswerId":
                        dynamicScreenSurveySelectedPositionTextView.setAnswerId(AttributeParser.resolveString(context, attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }

            default: { // LayoutAttributeBinder
                // Fallback for any type outside 0 to 9; the cast relies on matchesView having
                // required a ViewGroup for such types. Only the two clipping flags are recognised.
                boolean handled = true;

                ViewGroup viewGroup = (ViewGroup) view;
                switch (namespaceAndName) {
                    case "android:clipChildren":
                        viewGroup.setClipChildren(AttributeParser.resolveBoolean(viewGroup.getContext(), attributeValue));
                        break;

                    case "android:clipToPadding":
                        viewGroup.setClipToPadding(AttributeParser.resolveBoolean(viewGroup.getContext(), attributeValue));
                        break;

                    default:
                        handled = false;
                }

                return handled;
            }
        }
    }

}
