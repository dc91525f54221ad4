/*
 * Tuning values and marker symbols for a coroutine semaphore; maxSpinCycles and segmentSize are
 * read through systemProp from the named system properties, falling back to 100 and 16.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = UriUtils.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
    public static final MarkerSymbol permitMarker = new MarkerSymbol("PERMIT", 3);
    public static final MarkerSymbol takenMarker = new MarkerSymbol("TAKEN", 3);
    public static final MarkerSymbol brokenMarker = new MarkerSymbol("BROKEN", 3);
    public static final MarkerSymbol cancelledMarker = new MarkerSymbol("CANCELLED", 3);
    public static final int segmentSize = UriUtils.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
}
