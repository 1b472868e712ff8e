package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The library track sheet's actions by kind: 5 back, 6 dismiss the sheet, 7 close the rename
 * dialog, 8 delete the track (the delete confirmation), 9 close the delete confirmation.
 */
public final class LibrarySheetAction implements Function0 {
    public final HomeLibraryMoreActions model;
    public final int kind;

    public LibrarySheetAction(HomeLibraryMoreActions model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                model.onBackPressed();
                break;
            case 6:
                model.onDismiss();
                break;
            case 7:
                model.hideConfirmDialog();
                break;
            case 8:
                model.deleteAccount();
                break;
            default:
                model.hideMenu();
                break;
        }
        return Unit.INSTANCE;
    }
}
