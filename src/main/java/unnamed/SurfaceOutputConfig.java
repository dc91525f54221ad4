/*
 * Supplies an output Surface in one of two ways, chosen by the constructor. Kind 0 holds a ready
 * Surface and returns it as an already completed future. Kind 1 holds a SurfaceFutureHolder and
 * returns that holder's future. Each constructor passes a size and an int to the base class along
 * with its source.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceOutputConfig extends SurfaceProviderBase {

    public final int kind;
    /**
     * Holds a Surface for kind 0 and a SurfaceFutureHolder for kind 1; getSurfaceFuture casts it
     * by kind.
     */
    public final Object outputSurface;

    public SurfaceOutputConfig(Surface surface) {
        super(SurfaceProviderBase.DEFAULT_SIZE, 0);
        this.kind = 0;
        this.outputSurface = surface;
    }

    @Override
    public final ListenableFuture getSurfaceFuture() {
        switch (this.kind) {
            case 0:
                // The stored Surface is wrapped in a future that is already complete, so callers
                // get it without waiting.
                return FutureHelpers.immediateFuture((Surface) this.outputSurface);
            default:
                SurfaceFutureHolder surfaceFutureHolder = (SurfaceFutureHolder) this.outputSurface;
                // Kind 1 returns the holder's own future, which may not have completed yet.
                return surfaceFutureHolder.surfaceFuture;
        }
    }

    public SurfaceOutputConfig(Surface surface, Size size, int i) {
        super(size, i);
        this.kind = 0;
        this.outputSurface = surface;
    }

    public SurfaceOutputConfig(SurfaceFutureHolder surfaceFutureHolder, Size size) {
        // This form always sets kind 1 and passes the fixed value 34 to the base together with the
        // size.
        super(size, 34);
        this.kind = 1;
        this.outputSurface = surfaceFutureHolder;
    }
}
