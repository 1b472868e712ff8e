// Stand-in for the UI toolkit's formatter of edit commands in an error message; the failing command is marked.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EditCommandFormatter implements Function1 {
    public final EditOperation failed;
    public final ViewHolderWrapper owner;

    public EditCommandFormatter(EditOperation failed, ViewHolderWrapper owner) {
        this.failed = failed;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object command) {
        return (command == failed ? " > " : "   ") + command;
    }
}
