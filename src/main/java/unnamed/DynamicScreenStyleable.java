package unnamed;

import com.ralvalor.stems.R;

/** Attribute arrays of the dynamic-screen views, backed by the declare-styleable resources. */
public final class DynamicScreenStyleable {
    private DynamicScreenStyleable() {
    }

    public static final int[] cornerView = R.styleable.DynamicScreenCornerView;
    public static final int[] gradientLinearView = R.styleable.DynamicScreenGradientLinearView;
    public static final int[] loginGoogleButton = R.styleable.DynamicScreenLoginGoogleButton;
    public static final int[] metadataView = R.styleable.DynamicScreenMetadataView;
}
