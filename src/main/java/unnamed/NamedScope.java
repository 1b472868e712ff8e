/*
 * Validation exception that carries a list of items and a label along with its message, and chains
 * to another NamedScope as its cause.
 */
package unnamed;

import java.util.List;

public final class NamedScope extends ValidationException {
    public final List items;
    public final String label;

    public NamedScope(String error, NamedScope cause, List items, String label){
        super(error, cause);
        this.items = items;
        this.label = label;
    }
}
