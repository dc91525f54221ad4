/*
 * A node in a doubly linked list of observer entries; each pairs a lifecycle observer key with its
 * wrapper and is exposed as a read-only map entry.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver

class ObserverEntry(
    override val key: LifecycleObserver,
    override val value: ObserverWrapper
) : Map.Entry<LifecycleObserver, ObserverWrapper> {
    // next and previous in double-linked list
    var next: ObserverEntry? = null

    var previous: ObserverEntry? = null

    var pendingRemoval: Boolean = false

    /**
     * Keys are compared with equals but values by identity, so two entries holding equal but
     * distinct wrappers are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ObserverEntry &&
            key == other.key &&
            value === other.value
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String {
        return "Entry(key=$key, value=$value)"
    }
}
