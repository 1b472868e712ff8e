/*
 * Emits the player settings panel's two sections as leaf nodes on a Composer. Each node is tagged
 * with its kind string and carries the modifier and both action callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The player settings panel's two sections: a row node holding their two actions each. */
public final class SettingsSections {
    private SettingsSections() {
    }

    public static void upperSection(Function0 first, Function0 second, RenderOptions modifier, Composer composer, int changed) {
        section("settingsUpper", first, second, modifier, composer);
    }

    public static void lowerSection(Function0 first, Function0 second, RenderOptions modifier, Composer composer, int changed) {
        section("settingsLower", first, second, modifier, composer);
    }

    private static void section(String kind, Function0 first, Function0 second, RenderOptions modifier, Composer composer) {
        UiNode node = composer.leaf(kind);
        node.modifier = modifier;
        node.attributes.put("first", first);
        node.attributes.put("second", second);
        // Closes the node opened by leaf, after its modifier and attributes are set.
        composer.endNode();
    }
}
