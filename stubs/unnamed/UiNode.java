// Stand-in for the UI toolkit's layout node (renderer, draws nothing): one recorded node of the
// composed tree, with its modifier, measure policy, the attributes its widget set (text, colour,
// click action...) and its children.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class UiNode {
    public final String kind;
    public RenderOptions modifier = RenderOptions.EMPTY;
    public Object measurePolicy;
    public CompositionLocalMap locals;
    public int keyHash;
    public final Map<String, Object> attributes = new LinkedHashMap<>();
    public final List<UiNode> children = new ArrayList<>();

    public UiNode() {
        this("root");
    }

    public UiNode(String kind) {
        this.kind = kind;
    }

    UiNode childAt(int index) {
        return index < children.size() ? children.get(index) : null;
    }

    void insertChild(int index, UiNode node) {
        children.add(Math.min(index, children.size()), node);
    }

    void removeChild(int index) {
        if (index < children.size()) {
            children.remove(index);
        }
    }

    void trimChildren(int count) {
        while (children.size() > count) {
            children.remove(children.size() - 1);
        }
    }

    /** The texts of this node and its descendants, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collectTexts(out);
        return out;
    }

    private void collectTexts(List<String> out) {
        Object text = attributes.get("text");
        if (text != null) {
            out.add(text.toString());
        }
        for (UiNode child : children) {
            child.collectTexts(out);
        }
    }

    /** The click action of this node: the one its modifier or its widget recorded; none while it is disabled. */
    public Function0<?> clickAction() {
        Object onClick = attributes.get("onClick");
        for (Object element : modifier.elements) {
            if (onClick == null && element instanceof RenderOptions) {
                onClick = ((RenderOptions) element).clickAction();
            }
        }
        return onClick instanceof Function0 && !Boolean.FALSE.equals(attributes.get("enabled")) ? (Function0<?>) onClick : null;
    }

    /** Runs the click action of this node. */
    public boolean click() {
        Function0<?> action = clickAction();
        if (action != null) {
            action.invoke();
        }
        return action != null;
    }

    /** The first node, in tree order, whose text is the given one. */
    public UiNode findByText(String text) {
        if (text.equals(String.valueOf(attributes.get("text")))) {
            return this;
        }
        for (UiNode child : children) {
            UiNode found = child.findByText(text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return kind + attributes + (children.isEmpty() ? "" : children.toString());
    }
}
