/*
 * Pairs a camera2 OutputConfiguration with a stream use case, an optional physical camera id and a
 * surface-sharing flag. It gives value equality and hashing over all four fields, so wrappers that
 * are equal also hash equally in hash-based collections.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigWrapper {
    public final OutputConfiguration outputConfiguration;
    /**
     * Stays 1 unless a caller assigns another value after construction.
     */
    public long streamUseCase = 1;
    public String physicalCameraId;
    public boolean surfaceSharingEnabled;

    public OutputConfigWrapper(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OutputConfigWrapper) {
            OutputConfigWrapper outputConfigWrapper = (OutputConfigWrapper) obj;
            // Objects.equals treats two null camera ids as equal.
            return this.outputConfiguration.equals(outputConfigWrapper.outputConfiguration) && this.surfaceSharingEnabled == outputConfigWrapper.surfaceSharingEnabled && this.streamUseCase == outputConfigWrapper.streamUseCase && Objects.equals(this.physicalCameraId, outputConfigWrapper.physicalCameraId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h = h * 31 XOR next, since (x << 5) - x equals x * 31. A null camera
        // id contributes 0. The long use case is reduced to an int by XORing its high and low
        // halves, so the default of 1 contributes 1 ^ 0 = 1.
        int hash = this.outputConfiguration.hashCode() ^ 31;
        int shifted = hash << 5;
        int sharingBit = this.surfaceSharingEnabled ? 1 : 0;
        int idHash = 0;
        int afterSharing = (shifted - hash) ^ sharingBit;
        int shiftedAfterSharing = afterSharing << 5;
        String str = this.physicalCameraId;
        if (str != null) {
            idHash = str.hashCode();
        }
        int afterId = idHash ^ (shiftedAfterSharing - afterSharing);
        return ((afterId << 5) - afterId) ^ ((int) (this.streamUseCase ^ (this.streamUseCase >>> 32)));
    }
}
