/*
 * Adapts SettingsController calls to one Kotlin Function1, with kind choosing the call. The
 * argument is cast to the type that call needs, so a mismatched value throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PropertySetterFunction implements Function1<Object, Object> {
    public final int kind;
    public final SettingsController owner;

    public PropertySetterFunction(SettingsController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                this.owner.setPrimaryValue((Float) p1);
                return Unit.INSTANCE;
            case 1: {
                ThemeOption theme = (ThemeOption) p1;
                // Kind 1 is a test, not a setter: it returns a Boolean saying whether theme is the
                // selected theme, compared by reference.
                return this.owner.getSelectedTheme().getValue() == theme;
            }
            case 2: {
                ThemeOption theme = (ThemeOption) p1;
                this.owner.selectTheme(theme);
                return Unit.INSTANCE;
            }
            case 3:
                this.owner.setSecondaryValue((Float) p1);
                return Unit.INSTANCE;
            case 4:
                this.owner.setTertiaryValue((Float) p1);
                return Unit.INSTANCE;
            // Reached by any kind other than 0 to 4.
            default:
                this.owner.setEnabled((Boolean) p1);
                return Unit.INSTANCE;
        }
    }
}
