package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ValueSlider). */
public final class ValueSliderBlock implements Function2 {
    public final float value;
    public final Function1 onChange;
    public final RenderOptions modifier;
    public final boolean enabled;
    public final Function0 onFinished;
    public final SliderMarks marks;
    public final SliderState colors;
    public final int changed;
    public final int defaults;

    public ValueSliderBlock(float value, Function1 onChange, RenderOptions modifier, boolean enabled, Function0 onFinished, SliderMarks marks, SliderState colors, int changed, int defaults) {
        this.value = value;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onFinished = onFinished;
        this.marks = marks;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        AppUtils2.ValueSlider(value, onChange, modifier, enabled, onFinished, marks, colors, composer, Composer.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
