/*
 * Immutable value pairing two OutConfig objects, with equality, hashing and text all built from
 * both fields so instances can serve as map keys or set members.
 */
package unnamed;

import androidx.camera.core.processing.util.OutConfig;

public final class DualOutConfig {
    public final OutConfig primary;
    public final OutConfig secondary;

    public DualOutConfig(OutConfig primary, OutConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DualOutConfig)) {
            return false;
        } else {
            DualOutConfig that = (DualOutConfig) other;
            // Both fields must be non-null here, since equals is called on them directly.
            return this.primary.equals(that.primary) && this.secondary.equals(that.secondary);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the primary hash with the constant before multiplying, so swapping primary and
        // secondary usually changes the result.
        return ((this.primary.hashCode() ^ 1000003) * 1000003) ^ this.secondary.hashCode();
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primary + ", secondaryOutConfig=" + this.secondary + "}";
    }
}
