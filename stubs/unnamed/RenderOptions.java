// Stand-in for the UI toolkit's modifier (renderer, draws nothing): an immutable list of elements.
// Named elements (padding, size, background, clickable...) keep their values so a test can read
// them off the node tree; composed elements are expanded by ModifierChain.materialize.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function3;

public class RenderOptions {
    public static final RenderOptions EMPTY = new RenderOptions(Collections.emptyList());

    /** One named element and its value. */
    public static final class Named {
        public final String name;
        public final Object value;

        public Named(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }

    /** An element built by a composable factory when the modifier is materialized. */
    public static final class Composed {
        public final Function3 factory;

        public Composed(Function3 factory) {
            this.factory = factory;
        }
    }

    public final List<Object> elements;

    protected RenderOptions(List<Object> elements) {
        this.elements = elements;
    }

    /** For a subclass that is itself one element. */
    protected RenderOptions() {
        this.elements = Collections.singletonList(this);
    }

    /** modifier followed by an element built by factory(modifier, composer, flags) at materialization. */
    public static RenderOptions composed(RenderOptions modifier, Function3 factory) {
        return modifier.then(new Composed(factory));
    }

    /** This modifier followed by another modifier, or by one element. */
    public RenderOptions then(Object other) {
        if (other == null || other == EMPTY) {
            return this;
        }
        List<Object> all = new ArrayList<>(elements);
        if (other instanceof RenderOptions) {
            all.addAll(((RenderOptions) other).elements);
        } else {
            all.add(other);
        }
        return new RenderOptions(Collections.unmodifiableList(all));
    }

    public RenderOptions with(String name, Object value) {
        return then(new Named(name, value));
    }

    /** The value of the last element of that name, or null. */
    public Object find(String name) {
        Object found = null;
        for (Object element : elements) {
            if (element instanceof Named && ((Named) element).name.equals(name)) {
                found = ((Named) element).value;
            }
        }
        return found;
    }

    /** The click action this element carries, if it is a click element. */
    public kotlin.jvm.functions.Function0 clickAction() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (elements.size() == 1 && elements.get(0) == this) {
            return other == this;
        }
        return other instanceof RenderOptions && elements.equals(((RenderOptions) other).elements);
    }

    @Override
    public int hashCode() {
        if (elements.size() == 1 && elements.get(0) == this) {
            return System.identityHashCode(this);
        }
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return "Modifier" + elements;
    }
}
