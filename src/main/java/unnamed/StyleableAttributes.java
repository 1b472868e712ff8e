/*
 * Further aliases for dynamic-screen styleable arrays, here for one-time-code and magic-link
 * submission, conditional visibility, survey inputs and password toggling views.
 */
package unnamed;

import com.ralvalor.stems.R;

/** Attribute arrays of the dynamic-screen views, backed by the declare-styleable resources. */
public final class StyleableAttributes {
    /**
     * Static fields only; the private constructor prevents instances.
     */
    private StyleableAttributes() {
    }

    /**
     * Each field refers to the R.styleable array itself, so its indexes are R's indexes.
     */
    public static final int[] SubmitOneTimeCodeActionView = R.styleable.DynamicScreenSubmitOneTimeCodeActionView;
    public static final int[] SubmitMagicLinkCodeActionView = R.styleable.DynamicScreenSubmitMagicLinkCodeActionView;
    public static final int[] ShowHideOnConditionsActionView = R.styleable.DynamicScreenShowHideOnConditionsActionView;
    public static final int[] SurveySeekBarActionView = R.styleable.DynamicScreenSurveySeekBarActionView;
    public static final int[] SurveyChoiceActionView = R.styleable.DynamicScreenSurveyChoiceActionView;
    public static final int[] ShowPasswordActionView = R.styleable.DynamicScreenShowPasswordActionView;
}
