package unnamed;

import com.ralvalor.stems.R;

/** Attribute arrays of the dynamic-screen views, backed by the declare-styleable resources. */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] BUTTON = R.styleable.Ds3FirstXpViewButton;
    public static final int[] MAX_WIDTH = R.styleable.Ds3MaxWidthLinearLayout;
    public static final int[] RATIO = R.styleable.Ds3RatioFrameLayout;
    public static final int[] embeddedUiHostView = R.styleable.DynamicScreenEmbeddedUiHostView;
}
