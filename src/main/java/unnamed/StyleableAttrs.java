package unnamed;

import com.ralvalor.stems.R;

/** Attribute arrays of the dynamic-screen views, backed by the declare-styleable resources. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final int[] TemplateRuleTextActionView = R.styleable.DynamicScreenTemplateRuleTextActionView;
    public static final int[] OnBoardingCompleteActionView = R.styleable.DynamicScreenOnBoardingCompleteActionView;
    public static final int[] InjectTextActionView = R.styleable.DynamicScreenInjectTextActionView;
    public static final int[] SetStatusActionView = R.styleable.DynamicScreenSetStatusActionView;
    /** Text-view attributes of the emoji edit helper (MultiRoleHolder kind 4); this app declares none, so index 14 reads as absent. */
    public static final int[] textView = new int[15];
}
