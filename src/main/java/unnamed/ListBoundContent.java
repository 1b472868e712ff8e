/*
 * Draws the chips in list order on each composition pass; tapping one writes that format into the
 * shared selected state, which marks it selected on the next pass.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 2: the export sheet's format chips, one per format, the chosen one selected. */
public final class ListBoundContent implements Function2 {
    public final int kind;
    public final List formats;
    public final ObservableState selected;

    public ListBoundContent(int kind, List formats, ObservableState selected) {
        this.kind = kind;
        this.formats = formats;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (Object item : formats) {
            ExportOptions format = (ExportOptions) item;
            // Captures this iteration's format, so each chip selects its own entry.
            Function0 onClick = () -> {
                selected.setValue(format);
                return Unit.INSTANCE;
            };
            // Selection uses reference equality, so only the very instance held in selected is
            // highlighted; the label is 14 sp.
            CommonUtils.ExportFormatOption(format, TextUnits.sp(14), format == selected.getValue(), onClick,
                    RenderOptions.EMPTY, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
