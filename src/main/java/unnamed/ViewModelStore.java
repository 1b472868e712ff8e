/*
 * Holds view models in a map kept in insertion order. clear() empties the map and then calls
 * clear() on each view model. toString prints the class's simple name, the hash code in hex and
 * the current keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class ViewModelStore
{
    public final LinkedHashMap store;

    public ViewModelStore() {
        store = new LinkedHashMap();
    }

    public final void clear() {
        final LinkedHashMap store = this.store;
        // Iterates over a copy of the values, and the map is emptied before any view model is
        // cleared. Changes to the map during a view model's clear therefore cannot disturb the
        // loop.
        final Iterable iterable = new LinkedHashMap(store).values();
        store.clear();
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((BaseViewModel)iterator.next()).clear();
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        final Object simpleName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewModelStore.class).getSimpleName();
        // Falls back to the literal class name when reflection yields no simple name.
        Object name = simpleName;
        if (simpleName == null) {
            name = "ViewModelStore";
        }
        final String hexHash = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
        sb.append((String)name);
        sb.append('@');
        sb.append(hexHash);
        sb.append("(keys=");
        sb.append(CollectionsKt.toList(this.store.keySet()));
        sb.append(')');
        return sb.toString();
    }
}
