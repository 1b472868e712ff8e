package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The library items' click actions by kind (0 empty state, 1 title, 2 thumbnail, 3 sync banner): each runs its callback. */
public final class ItemClickAction implements Function0 {
    public final int kind;
    public final Function0 onClick;

    public ItemClickAction(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
