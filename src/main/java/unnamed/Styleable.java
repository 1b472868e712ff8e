/*
 * Static aliases for the declare-styleable attribute arrays of the dynamic-screen action views, so
 * view code can name them without the DynamicScreen resource prefix.
 */
package unnamed;

import com.ralvalor.stems.R;

/** Attribute arrays of the dynamic-screen views, backed by the declare-styleable resources. */
public final class Styleable {
    /**
     * Holds only static fields; the private constructor keeps it from being instantiated.
     */
    private Styleable() {
    }

    /**
     * Each field refers to the same int array that R.styleable holds, not a copy, so writing into
     * one would change it for every reader. The array is what obtainStyledAttributes takes, and
     * its element order fixes the indexes of the matching R.styleable index constants, so reading
     * a TypedArray with another view's indexes gives the wrong attributes.
     */
    public static final int[] NextStepActionView = R.styleable.DynamicScreenNextStepActionView;
    public static final int[] InputImagePreviewActionView = R.styleable.DynamicScreenInputImagePreviewActionView;
    public static final int[] ReadVideoActionView = R.styleable.DynamicScreenReadVideoActionView;
    public static final int[] PermissionActionView = R.styleable.DynamicScreenPermissionActionView;
    public static final int[] InputImageImportActionView = R.styleable.DynamicScreenInputImageImportActionView;
    public static final int[] RegisterActionView = R.styleable.DynamicScreenRegisterActionView;
    public static final int[] LoginFacebookActionView = R.styleable.DynamicScreenLoginFacebookActionView;
    public static final int[] PreviousStepActionView = R.styleable.DynamicScreenPreviousStepActionView;
    public static final int[] OpenUrlActionView = R.styleable.DynamicScreenOpenUrlActionView;
    public static final int[] InjectInputTextActionView = R.styleable.DynamicScreenInjectInputTextActionView;
    public static final int[] NavigateActionView = R.styleable.DynamicScreenNavigateActionView;
    public static final int[] RegisterAppleActionView = R.styleable.DynamicScreenRegisterAppleActionView;
    public static final int[] LoginAppleActionView = R.styleable.DynamicScreenLoginAppleActionView;
    public static final int[] LoginActionView = R.styleable.DynamicScreenLoginActionView;
    public static final int[] OfferPremiumPassActionView = R.styleable.DynamicScreenOfferPremiumPassActionView;
    public static final int[] InputTextActionView = R.styleable.DynamicScreenInputTextActionView;
    public static final int[] LoginGoogleActionView = R.styleable.DynamicScreenLoginGoogleActionView;
}
