/*
 * isSupported and applyAttribute branch on the same viewType, so one adapter answers for one view
 * class. isSupported tests the view's class, and applyAttribute casts the view to that class
 * without checking and calls the setter that matches the attribute name. applyAttribute must
 * therefore run only on views that passed isSupported, because a view of another class throws
 * ClassCastException at the cast. It returns true once a setter has run, and false for any name it
 * does not know, which leaves the attribute unapplied. AttributeParser turns the text values into
 * typed values, and some of its parsers need the view's Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenCornerView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenGradientLinearView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenInjectBillingTextActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenInjectInputTextActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenInjectTextActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenInputImageImportActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenInputImagePreviewActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenInputTextActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenLoginActionView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.DynamicScreenLoginAppleActionView;

/**
 * The attribute adapters of the dynamic screen views that DynamicScreenAttrAdapter does not serve
 * (page XML is read as text, so their styled attributes reach them only through their setters).
 * One instance serves one view class, chosen by viewType: 0 input text, 1 inject text, 2 inject
 * input text, 3 corner view, 5 login (email and password), 6 login with Apple, 7 input image
 * import, 8 input image preview, 9 inject billing text, 4 (and any other) gradient linear view.
 */
public final class DynamicScreenViewAttrAdapter implements AttributeHandler {
    /**
     * Equals the number of viewType values, 0 to 9, that the switch statements name or reach
     * through default.
     */
    public static final int COUNT = 10;

    public final int viewType;

    /**
     * Accepts any int; 4 and any value outside 0 to 9 select the gradient linear view.
     */
    public DynamicScreenViewAttrAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public boolean isSupported(View view) {
        // These cases must match those in applyAttribute one for one, or applyAttribute's cast
        // fails on a view that this method accepted.
        switch (viewType) {
            case 0:
                return view instanceof DynamicScreenInputTextActionView;
            case 1:
                return view instanceof DynamicScreenInjectTextActionView;
            case 2:
                return view instanceof DynamicScreenInjectInputTextActionView;
            case 3:
                return view instanceof DynamicScreenCornerView;
            case 5:
                return view instanceof DynamicScreenLoginActionView;
            case 6:
                return view instanceof DynamicScreenLoginAppleActionView;
            case 7:
                return view instanceof DynamicScreenInputImageImportActionView;
            case 8:
                return view instanceof DynamicScreenInputImagePreviewActionView;
            case 9:
                return view instanceof DynamicScreenInjectBillingTextActionView;
            default:
                return view instanceof DynamicScreenGradientLinearView;
        }
    }

    @Override
    public boolean applyAttribute(View view, String name, String value) {
        // Read once for the parsers that take a Context; parseResId and parseColor are called with
        // the value alone.
        Context context = view.getContext();
        switch (viewType) {
            case 0: {
                DynamicScreenInputTextActionView target = (DynamicScreenInputTextActionView) view;
                switch (name) {
                    // Every case except the corner and gradient ones accepts ds_target, and each
                    // parses it with parseResId.
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        return true;
                    case "app:ds_inputTextId":
                        target.setInputTextId(AttributeParser.parseString(context, value));
                        return true;
                    // Min and max length are parsed as ints and set separately. Their error
                    // messages are strings set by their own attributes, so each of the four can be
                    // given without the others.
                    case "app:ds_inputTextMinLength":
                        target.setInputTextMinLength(AttributeParser.parseInt(context, value));
                        return true;
                    case "app:ds_inputTextMaxLength":
                        target.setInputTextMaxLength(AttributeParser.parseInt(context, value));
                        return true;
                    case "app:ds_inputTextMinError":
                        target.setInputTextMinError(AttributeParser.parseString(context, value));
                        return true;
                    case "app:ds_inputTextMaxError":
                        target.setInputTextMaxError(AttributeParser.parseString(context, value));
                        return true;
                }
                // Reached for any name the input-text case does not list; false tells the caller
                // the attribute was not applied.
                return false;
            }
            case 1: {
                DynamicScreenInjectTextActionView target = (DynamicScreenInjectTextActionView) view;
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        return true;
                    case "app:ds_injectTextString":
                        target.setStringToInject(AttributeParser.parseString(context, value));
                        return true;
                    // The attribute says disable while the setter says enable, so the parsed flag
                    // is inverted: a value parsed as true turns HTML parsing off.
                    case "app:ds_injectTextDisableHtmlParsing":
                        target.enableHtmlParsing(!AttributeParser.parseValue(context, value));
                        return true;
                }
                return false;
            }
            case 9: {
                DynamicScreenInjectBillingTextActionView target = (DynamicScreenInjectBillingTextActionView) view;
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        return true;
                    // Product id, interval and locale are set as strings and the format as an int,
                    // each through its own attribute.
                    case "app:ds_injectBillingTextProductId":
                        target.setProductId(AttributeParser.parseString(context, value));
                        return true;
                    case "app:ds_injectBillingTextInterval":
                        target.setInterval(AttributeParser.parseString(context, value));
                        return true;
                    case "app:ds_injectBillingTextLocale":
                        target.setLocale(AttributeParser.parseString(context, value));
                        return true;
                    case "app:ds_injectBillingTextFormat":
                        target.setFormat(AttributeParser.parseInt(context, value));
                        return true;
                }
                return false;
            }
            case 2: {
                // The inject-input-text view accepts only ds_target; any other name returns false.
                if (name.equals("app:ds_target")) {
                    ((DynamicScreenInjectInputTextActionView) view).setTargetResId(AttributeParser.parseResId(value));
                    return true;
                }
                return false;
            }
            case 5: {
                DynamicScreenLoginActionView target = (DynamicScreenLoginActionView) view;
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        return true;
                    // Email and password are parsed with parseResId like ds_target, not as text,
                    // so their values are resource ids.
                    case "app:ds_loginActionEmail":
                        target.setEmail(AttributeParser.parseResId(value));
                        return true;
                    case "app:ds_loginActionPassword":
                        target.setPassword(AttributeParser.parseResId(value));
                        return true;
                }
                return false;
            }
            case 6: {
                // The Apple login view accepts only ds_target.
                if (name.equals("app:ds_target")) {
                    ((DynamicScreenLoginAppleActionView) view).setTargetResId(AttributeParser.parseResId(value));
                    return true;
                }
                return false;
            }
            case 7: {
                DynamicScreenInputImageImportActionView target = (DynamicScreenInputImageImportActionView) view;
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        return true;
                    case "app:ds_inputImageImportId":
                        target.setInputImageId(AttributeParser.parseString(context, value));
                        return true;
                    // Maximum width and height are parsed as ints, one attribute each, so either
                    // can be set without the other.
                    case "app:ds_inputImageImportMaxWidthPixel":
                        target.setInputImageImportMaxWidth(AttributeParser.parseInt(context, value));
                        return true;
                    case "app:ds_inputImageImportMaxHeightPixel":
                        target.setInputImageImportMaxHeight(AttributeParser.parseInt(context, value));
                        return true;
                }
                return false;
            }
            case 8: {
                DynamicScreenInputImagePreviewActionView target = (DynamicScreenInputImagePreviewActionView) view;
                switch (name) {
                    case "app:ds_target":
                        target.setTargetResId(AttributeParser.parseResId(value));
                        return true;
                    // The preview view reads the same ds_inputImageImportId attribute name as the
                    // import view, not a name of its own.
                    case "app:ds_inputImageImportId":
                        target.setInputImageId(AttributeParser.parseString(context, value));
                        return true;
                }
                return false;
            }
            case 3: {
                DynamicScreenCornerView target = (DynamicScreenCornerView) view;
                switch (name) {
                    // Corner radii and the stroke width go through resolveDimension with the
                    // Context, while the background and stroke colours use parseColor without it.
                    case "app:ds_cornerViewAll":
                        target.setCorner(AttributeParser.resolveDimension(context, value));
                        return true;
                    case "app:ds_cornerViewTopLeft":
                        target.setCornerTopLeft(AttributeParser.resolveDimension(context, value));
                        return true;
                    case "app:ds_cornerViewTopRight":
                        target.setCornerTopRight(AttributeParser.resolveDimension(context, value));
                        return true;
                    case "app:ds_cornerViewBottomLeft":
                        target.setCornerBottomLeft(AttributeParser.resolveDimension(context, value));
                        return true;
                    case "app:ds_cornerViewBottomRight":
                        target.setCornerBottomRight(AttributeParser.resolveDimension(context, value));
                        return true;
                    case "app:ds_cornerViewBackgroundColor":
                        target.setBackgroundColor(AttributeParser.parseColor(value));
                        return true;
                    case "app:ds_cornerViewStrokeColor":
                        target.setStrokeColor(AttributeParser.parseColor(value));
                        return true;
                    case "app:ds_cornerViewStrokeWidth":
                        target.setStrokeWidth(AttributeParser.resolveDimension(context, value));
                        return true;
                }
                return false;
            }
            // Reached for viewType 4 and for every value outside 0 to 9. Colours go through
            // parseColor, and the orientation is passed to the view's setter as a string.
            default: {
                DynamicScreenGradientLinearView target = (DynamicScreenGradientLinearView) view;
                switch (name) {
                    case "app:ds_gradientLinearViewStartColor":
                        target.setStartColor(AttributeParser.parseColor(value));
                        return true;
                    case "app:ds_gradientLinearViewEndColor":
                        target.setEndColor(AttributeParser.parseColor(value));
                        return true;
                    case "app:ds_gradientLinearViewOrientation":
                        target.setOrientation(AttributeParser.parseString(context, value));
                        return true;
                }
                return false;
            }
        }
    }
}
