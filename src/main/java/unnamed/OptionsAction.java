package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An option row's click: runs the model's action of this number. */
public final class OptionsAction implements Function0 {
    public final OptionsModel model;
    public final int action;

    public OptionsAction(OptionsModel model, int action) {
        this.model = model;
        this.action = action;
    }

    @Override
    public Object invoke() {
        model.onOptionAction(action);
        return Unit.INSTANCE;
    }
}
