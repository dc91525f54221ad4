/*
 * Immutable key-value entry with public, mutable previous and next links for chaining into a
 * doubly linked structure, while the pair itself stays fixed.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {

    public final Object key;

    public final Object value;

    public MapNode previous;
    public MapNode next;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MapNode)) {
            return false;
        } else {
            MapNode that = (MapNode) other;
            // Only another MapNode can be equal, not any other Map.Entry; a null key or value
            // would throw here.
            return this.key.equals(that.key) && this.value.equals(that.value);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the same formula Map.Entry specifies.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        // Entries are read-only, so this always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
