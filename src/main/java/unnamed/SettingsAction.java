package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A settings panel button: runs the panel's action of this number. */
public final class SettingsAction implements Function0 {
    public final SettingsPanel panel;
    public final int action;

    public SettingsAction(SettingsPanel panel, int action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public Object invoke() {
        panel.onSettingsAction(action);
        return Unit.INSTANCE;
    }
}
