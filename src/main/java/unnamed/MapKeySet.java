/*
 * Presents the keys of an IndexedArrayMap as a live Set view. Reads and removals go straight to
 * the map, so removing a key here also drops its entry, while add and addAll throw. Nothing is
 * cached, and every query reads the map's current contents.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedArrayMap map;

    public MapKeySet(IndexedArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        IndexedArrayMap arrayMap = this.map;
        if (this == obj) {
            return true;
        }
        // Two sets are equal when their sizes match and every element of the other set is a key
        // here; a NullPointerException or ClassCastException from that check counts as unequal.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (arrayMap.size == set.size() && arrayMap.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        // Sums the key hash codes, with null counted as 0, as the Set contract requires, so equal
        // sets of any implementation hash alike.
        int i = 0;
        for (int i2 = this.map.size - 1; i2 >= 0; i2--) {
            Object keyAt = this.map.keyAt(i2);
            i += keyAt == null ? 0 : keyAt.hashCode();
        }
        return i;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MapKeyIterator(this.map, 0);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        ArrayMapBase arrayMapBase = this.map;
        // An absent key returns false and leaves the map unchanged.
        int indexOf = arrayMapBase.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        arrayMapBase.removeAt(indexOf);
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayMapBase arrayMapBase = this.map;
        int i = arrayMapBase.size;
        // Walks from the last index down so that removeAt, which shifts later entries, never moves
        // a key not yet visited; for keys a, b, c, retaining only b removes c at index 2 and then
        // a at index 0.
        int i2 = i - 1;
        while (i2 >= 0) {
            if (!collection.contains(arrayMapBase.keyAt(i2))) {
                arrayMapBase.removeAt(i2);
            }
            i2--;
        }
        // A change is reported by comparing the size before and after the walk.
        return i != arrayMapBase.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        ArrayMapBase arrayMapBase = this.map;
        int i = arrayMapBase.size;
        // An array that is too small is replaced by a new one of the same component type, sized to
        // the map.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMapBase.keyAt(i2);
        }
        // When the given array is longer, the slot just after the last key is set to null; 2 keys
        // copied into a length-5 array null index 2, and the later slots keep their contents.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        int i = this.map.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.keyAt(i2);
        }
        return objArr;
    }
}
