/*
 * Removes one key from AdOverlayInfoParcel.N0 and reports an exception when an entry was still
 * present under that key.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

public final class AdOverlayCleanupTask
implements Callable {
    public final long key;

    public AdOverlayCleanupTask(long key) {
        this.key = key;
    }

    @Override
    public final Object call() {
        // The key is boxed to Long so that remove() looks it up as a Long key.
        Long boxedKey = this.key;
        // A non-null result means an entry was still stored and is now removed. The task reports
        // this, and call() returns null either way.
        if (AdOverlayInfoParcel.N0.remove(boxedKey) != null) {
            AppServices.INSTANCE.exceptionReporter.report("AdOverlayObjectsCleanupTask", new Exception("Key was non-null in AdOverlayObjectsCleanupTask"));
        }
        return null;
    }
}
