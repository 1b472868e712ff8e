package unnamed;

// Stand-in for the UI toolkit's text widget (renderer, draws nothing): records a text leaf node
// with its string, colour, size, weight, alignment and line limits.
public final class Texts {
    private Texts() {
    }

    public static void text(Object text, RenderOptions modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        UiNode node = composer.leaf("text");
        node.modifier = modifier == null ? RenderOptions.EMPTY : modifier;
        node.attributes.put("text", String.valueOf(text));
        node.attributes.put("color", color);
        node.attributes.put("fontSize", TextUnits.rawValue(fontSize));
        node.attributes.put("fontWeight", fontWeight);
        node.attributes.put("textAlign", textAlign);
        node.attributes.put("maxLines", maxLines <= 0 ? Integer.MAX_VALUE : maxLines);
        node.attributes.put("style", style);
        composer.endNode();
    }

    /** The form that also takes inline content and a layout callback (neither drawn here). */
    public static void textWithOptions(Object text, RenderOptions modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Object style, Composer composer, int changed) {
        text(text, modifier, color, fontSize, null, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines,
                style, composer, changed, 0, 0);
    }
}
