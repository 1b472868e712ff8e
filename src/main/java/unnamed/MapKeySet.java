/*
 * Set view over the keys of a CompactMap, backed by the map. clear and the remove methods write
 * through to the map, while add and addAll throw UnsupportedOperationException. Queries and bulk
 * operations use the map's key methods, and index loops read keys through keyAt on the map's
 * CompactMapBase side. equals and hashCode follow the java.util.Set contract, so the view equals
 * any set holding the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final CompactMap map;

    public MapKeySet(CompactMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal sizes plus the map containing every element of the other set means the same keys.
        // A NullPointerException or ClassCastException raised during the check counts as not
        // equal, as Set.equals requires.
        CompactMap map = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                int size = map.size;
                if (size == set.size()) {
                    if (map.containsAllKeys(set)) {
                        return true;
                    }
                }
            } catch (NullPointerException unused) {
            } catch (ClassCastException unused2) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The sum of key hash codes, with null counted as 0, is the value Set.hashCode defines, so
        // equal sets hash alike.
        CompactMapBase base = this.map;
        int hash = 0;
        for (int i = base.size - 1; i >= 0; i--) {
            Object key = base.keyAt(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CompactMapIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        CompactMapBase base = this.map;
        int index = base.indexOfKey(obj);
        // A negative index means the key is absent, so the map is left unchanged and false is
        // returned.
        if (index < 0) {
            return false;
        }
        base.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        CompactMapBase base = this.map;
        int i = base.size;
        // Goes from the highest index down. With 5 keys of which 2 are removed, the size drops to
        // 3 and the method returns true because 3 differs from the starting 5.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(base.keyAt(i2))) {
                base.removeAt(i2);
            }
        }
        return i != base.size;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        CompactMapBase base = this.map;
        int i = base.size;
        Object[] array = objArr;
        // A too-small array is replaced by a new one of the same component type and exact size. A
        // larger one keeps its extra slots, but the slot right after the last key is set to null:
        // 3 keys in a length-10 array leave index 3 null.
        if (objArr.length < i) {
            array = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = base.keyAt(i2);
        }
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        CompactMapBase base = this.map;
        int i = base.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = base.keyAt(i2);
        }
        return objArr;
    }
}
