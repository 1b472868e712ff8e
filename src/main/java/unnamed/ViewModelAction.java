package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 9: whether the library sheet may take a new state; it may while the sheet's model shows it. */
public final class ViewModelAction implements Function1 {
    public final int kind;
    public final HomeLibraryMoreActions model;

    public ViewModelAction(int kind, HomeLibraryMoreActions model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object sheetValue) {
        return model.isVisible().getValue();
    }
}
