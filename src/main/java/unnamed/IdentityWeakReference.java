/*
 * Weakly holds an Exception and compares by the referent's identity rather than by its equals
 * method.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {
    public final int identityHash;

    public IdentityWeakReference(final Exception obj) {
        super(obj, null);
        // The hash is taken once at construction, so it stays fixed after the referent is
        // collected.
        identityHash = System.identityHashCode(obj);
    }

	@Override
    public final boolean equals(final Object o) {
        if ((o == null) || (o.getClass() != IdentityWeakReference.class)) {
            return false;
        } else if (this == o) {
            return true;
        }
        final IdentityWeakReference ref = (IdentityWeakReference) o;
        // Once both referents are cleared, two references with the same stored hash compare equal.
        return (identityHash == ref.identityHash) && (get() == ref.get());
    }

	@Override
    public final int hashCode() {
        return identityHash;
    }
}
