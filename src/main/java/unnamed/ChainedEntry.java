/*
 * Map entry with a final key and value and mutable prev and next links, so entries can be chained
 * into a doubly linked list; setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class ChainedEntry<K, V> implements Map.Entry<K, V> {
    public final K key;
    /**
     * The links play no part in equals or hashCode, so relinking an entry never changes how it
     * compares.
     */
    public ChainedEntry<K, V> next;
    public ChainedEntry<K, V> prev;
    public final V value;

    public ChainedEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ChainedEntry can be equal, not an arbitrary Map.Entry; key and value must
        // be non-null here and in hashCode, since both call methods on them.
        if (obj instanceof ChainedEntry) {
            ChainedEntry chainedEntry = (ChainedEntry) obj;
            if (getKey().equals(chainedEntry.getKey()) && getValue().equals(chainedEntry.getValue())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode;
        int hashCode2;
        hashCode = getKey().hashCode();
        hashCode2 = getValue().hashCode();
        return hashCode ^ hashCode2;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
