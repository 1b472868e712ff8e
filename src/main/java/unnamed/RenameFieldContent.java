/*
 * Draws the rename dialog's text field from shared state: the shown text comes from nameState,
 * each edit writes the new text back into it, and the done action hands the current value to
 * onRename.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 0: the rename dialog's body, a one-line field holding the new name; done on the keyboard renames. */
public final class RenameFieldContent implements Function2 {
    public final int kind;
    public final ObservableState nameState;
    public final RememberedRef focusRef;
    public final Function1 onRename;

    public RenameFieldContent(int kind, ObservableState nameState, RememberedRef focusRef, Function1 onRename) {
        this.kind = kind;
        this.nameState = nameState;
        this.focusRef = focusRef;
        this.onRename = onRename;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiNode node = ((Composer) composer).leaf("textField");
        Object value = nameState.getValue();
        // The same value is stored under both the text and the value attributes, so either key
        // gives the current name.
        node.attributes.put("text", value);
        node.attributes.put("value", value);
        node.attributes.put("singleLine", Boolean.TRUE);
        node.attributes.put("focused", focusRef.focused);
        node.attributes.put("onValueChange", (Function1) text -> {
            nameState.setValue(text);
            return Unit.INSTANCE;
        });
        // Done reads nameState when it is pressed, not when the field is drawn, so the rename gets
        // the latest edit.
        node.attributes.put("onDone", (kotlin.jvm.functions.Function0) () -> onRename.invoke(nameState.getValue()));
        ((Composer) composer).endNode();
        return Unit.INSTANCE;
    }
}
