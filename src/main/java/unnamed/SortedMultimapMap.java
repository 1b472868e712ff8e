/*
 * Exposes a NavigableMap of keys to value collections held in a MultimapStore, delegating every
 * lookup to the backing NavigableMap. Entry results pass through wrapEntry, while key results are
 * returned as the backing map gives them. Range and descending views become new SortedMultimapMap
 * instances over the backing map's view, sharing the same multimap. The poll methods remove an
 * entry through an iterator and return a detached, read-only copy of its values.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class SortedMultimapMap extends SortedKeyMap implements NavigableMap {
    public SortedMultimapMap(MultimapStore multimap, NavigableMap map) {
        // The multimap is null-checked before the superclass receives it, then kept in this
        // class's own field for views and copies.
        super(Objects.requireNonNull(multimap), map);
        this.multimap = multimap;
    }

    @Override
    public SortedMap sortedMap() {
        return (NavigableMap)backing;
    }

    @Override
    public SortedSet createKeySet() {
        NavigableMap map = (NavigableMap)backing;
        MultimapStore multimap1 = multimap;
        return new NavigableKeys((multimap1), map);
    }

    @Override
    public Map.Entry ceilingEntry(Object key) {
        Map.Entry entry = ((NavigableMap)backing).ceilingEntry(key);
        // A null from the backing map means no such key and is passed through unwrapped. The same
        // holds for every entry lookup below.
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public Object ceilingKey(Object key) {
        return ((NavigableMap)backing).ceilingKey(key);
    }

    @Override
    public NavigableSet descendingKeySet() {
        // Built from the descending map's key set, so iteration runs from the highest key down.
        return (NavigableSet)((SortedKeyMap)descendingMap()).keySetView();
    }

    @Override
    public NavigableMap descendingMap() {
        NavigableMap map = ((NavigableMap)backing).descendingMap();
        var multimap1 = multimap;
        // The new map shares the same multimap but views the backing map in reverse, so its
        // "first" entries are this map's last.
        return new SortedMultimapMap(((MultimapStore)multimap1), map);
    }

    @Override
    public SortedSet keySetView() {
        return (NavigableSet)super.keySetView();
    }

    @Override
    public Map.Entry firstEntry() {
        Map.Entry entry = ((NavigableMap)backing).firstEntry();
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public Map.Entry floorEntry(Object key) {
        Map.Entry entry = ((NavigableMap)backing).floorEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public Object floorKey(Object key) {
        return ((NavigableMap)backing).floorKey(key);
    }

    // Removes the iterator's next entry and returns it with a read-only copy of its values.
    public final AbstractMap.SimpleImmutableEntry takeFirstEntry(Iterator it) {
        // Returns null for an empty iterator and removes nothing.
        if(!it.hasNext()) {
            return null;
        }

        Map.Entry entry = (Map.Entry)it.next();
        MultimapStore multimap1 = multimap;
        // Values are copied into a new list from the store's listFactory before it.remove(), so
        // the returned entry does not share the backing collection.
        List col = (List)multimap1.listFactory.create();
        col.addAll(((Collection)entry.getValue()));
        it.remove();
        // Callers get the key and an unmodifiable list. Changing that list throws instead of
        // writing back.
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), Collections.unmodifiableList(((List)col)));
    }

    @Override
    public NavigableMap headMap(Object key, boolean inclusive) {
        NavigableMap map = ((NavigableMap)backing).headMap(key, inclusive);
        return new SortedMultimapMap(multimap, map);
    }

    @Override
    public Map.Entry higherEntry(Object key) {
        Map.Entry entry = ((NavigableMap)backing).higherEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public Object higherKey(Object key) {
        return ((NavigableMap)backing).higherKey(key);
    }

    @Override
    public Set keySet() {
        // keySet, keySetView and navigableKeySet all return the superclass key view cast to
        // NavigableSet.
        return (NavigableSet)super.keySetView();
    }

    @Override
    public Map.Entry lastEntry() {
        Map.Entry entry = ((NavigableMap)backing).lastEntry();
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public Map.Entry lowerEntry(Object key) {
        Map.Entry entry = ((NavigableMap)backing).lowerEntry(key);
        return entry == null ? null : wrapEntry(entry);
    }

    @Override
    public Object lowerKey(Object key) {
        return ((NavigableMap)backing).lowerKey(key);
    }

    @Override
    public NavigableSet navigableKeySet() {
        return ((NavigableSet)super.keySetView());
    }

    @Override
    public Map.Entry pollFirstEntry() {
        return takeFirstEntry(((EntryView)entrySet()).iterator());
    }

    @Override
    public Map.Entry pollLastEntry() {
        // Polling the last entry takes the first entry of the descending view, so it removes the
        // highest key.
        return takeFirstEntry(((EntryView)((MapView)descendingMap()).entrySet()).iterator());
    }

    @Override
    public NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        NavigableMap map = ((NavigableMap)backing).subMap(fromKey, fromInclusive, toKey, toInclusive);
        return new SortedMultimapMap(multimap, map);
    }

    @Override
    public NavigableMap tailMap(Object fromKey, boolean inclusive) {
        NavigableMap map = ((NavigableMap)backing).tailMap(fromKey, inclusive);
        return new SortedMultimapMap(multimap, map);
    }

    @Override
    public SortedMap headMap(Object k) {
        // Follows SortedMap's defaults: headMap excludes k, subMap covers k1 inclusive to k2
        // exclusive, and tailMap includes its start key.
        return headMap(k, false);
    }

    @Override
    public SortedMap subMap(Object k1, Object k2) {
        return subMap(k1, true, k2, false);
    }

    @Override
    public SortedMap tailMap(Object s) {
        return tailMap(s, true);
    }

    /**
     * Shared by this map and every view derived from it; also supplies the list factory used for
     * polled copies.
     */
    public final MultimapStore multimap;
}
