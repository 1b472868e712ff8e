package unnamed;

import kotlin.jvm.functions.Function0;

/** The option row: its label, whether it is selected, and its click. */
public final class OptionRows {
    private OptionRows() {
    }

    public static void optionRow(String label, boolean selected, Function0 onClick, Composer composer, int changed) {
        UiNode node = composer.leaf("optionRow");
        node.attributes.put("text", label);
        node.attributes.put("selected", selected);
        node.attributes.put("onClick", onClick);
        composer.endNode();
    }
}
