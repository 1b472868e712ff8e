package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of a composable: re-runs it with the arguments it got (ExportFormatOption). */
public final class FormatOptionRestarter implements Function2 {
    public final ExportOptions format;
    public final long fontSize;
    public final boolean selected;
    public final Function0 onClick;
    public final RenderOptions modifier;
    public final int changed;

    public FormatOptionRestarter(ExportOptions format, long fontSize, boolean selected, Function0 onClick, RenderOptions modifier, int changed) {
        this.format = format;
        this.fontSize = fontSize;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object state, Object flags) {
        Composer composer = (Composer) state;
        CommonUtils.ExportFormatOption(format, fontSize, selected, onClick, modifier, composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
