package unnamed;

import androidx.camera.core.SurfaceOutput;

/**
 * Wraps a {@link SurfaceOutput} as an event whose event code is always 0.
 */
public final class SurfaceOutputEvent {

    public final SurfaceOutput surfaceOutput;


    public SurfaceOutputEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits; otherwise only another SurfaceOutputEvent with an equal
        // surfaceOutput matches.
        if (o != this) {
            if (o instanceof SurfaceOutputEvent) {
                SurfaceOutputEvent surfaceOutputEvent = (SurfaceOutputEvent) o;

                if (this.surfaceOutput.equals(surfaceOutputEvent.surfaceOutput)) {
                    return true;
                }

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps equal wrapped outputs hashing equal, which matches
        // equals comparing only surfaceOutput.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
