/*
 * Collects the styleable attribute arrays of nine dynamic-screen action views under short static
 * names, so view code can pass them to attribute lookups. The class holds no state and cannot be
 * instantiated.
 */
package unnamed;

import com.ralvalor.stems.R;

/** Attribute arrays of the dynamic-screen views, backed by the declare-styleable resources. */
public final class ViewActionAttrs {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ViewActionAttrs() {
    }

    /**
     * Each field refers to the same array object that the generated R class holds, so a lookup
     * with it reads attributes in that resource's declared order.
     */
    public static final int[] T = R.styleable.DynamicScreenRegisterFacebookActionView;
    public static final int[] U = R.styleable.DynamicScreenRegisterGoogleActionView;
    public static final int[] V = R.styleable.DynamicScreenRegisterWithoutPasswordActionView;
    public static final int[] W = R.styleable.DynamicScreenRequestMagicLinkActionView;
    public static final int[] X = R.styleable.DynamicScreenRequestOneTimeCodeActionView;
    public static final int[] Y = R.styleable.DynamicScreenRequestRatingActionView;
    public static final int[] Z = R.styleable.DynamicScreenReturnToAppActionView;
    public static final int[] b0 = R.styleable.DynamicScreenSetVideoReaderLoopingActionView;
    public static final int[] c0 = R.styleable.DynamicScreenShowActionView;
}
