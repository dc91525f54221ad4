/*
 * A File that carries a length slot, set to -1 to mean not yet known.
 */
package unnamed;

import java.io.File;

public final class CachedLengthFile extends File {
    public long cachedLength;

    public CachedLengthFile(File file, String str) {
        super(file, str);
        cachedLength = -1L;
    }
}
