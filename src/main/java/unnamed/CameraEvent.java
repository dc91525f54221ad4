/*
 * Value wrapper around a SurfaceOutput whose equality, hash and string form all derive from that
 * single output.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;

public final class CameraEvent {
    public final SurfaceOutput surfaceOutput;

    public CameraEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CameraEvent) {
                CameraEvent other = (CameraEvent) obj;
                // Two events are equal exactly when their outputs are equal; a null surfaceOutput
                // would throw here.
                return this.surfaceOutput.equals(other.surfaceOutput);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps equal outputs hashing equal, matching equals.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        // The event code is always reported as 0.
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
