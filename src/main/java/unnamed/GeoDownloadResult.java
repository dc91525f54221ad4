/*
 * Value object recording how many downloads succeeded and failed and which assets failed, with
 * equality, hashing and text form over all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class GeoDownloadResult {

    public final int successCount;
    public final int failureCount;
    public final ArrayList failedAssets;

    public GeoDownloadResult(ArrayList failedAssets, int successCount, int failureCount) {
        this.successCount = successCount;
        this.failureCount = failureCount;
        this.failedAssets = failedAssets;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also returns false for null.
        if (!(obj instanceof GeoDownloadResult)) return false;
        GeoDownloadResult that = (GeoDownloadResult) obj;
        return this.successCount == that.successCount
                && this.failureCount == that.failureCount
                && this.failedAssets.equals(that.failedAssets);
    }

    public final int hashCode() {
        // Example: successCount 2, failureCount 1 and an empty list give (2*31+1)*31 + 1 = 1954,
        // since an empty ArrayList hashes to 1.
        return this.failedAssets.hashCode()
                + (Integer.hashCode(this.successCount) * 31 + Integer.hashCode(this.failureCount)) * 31;
    }

    public final String toString() {
        int i = this.successCount;
        return new StringBuilder("GeoDownloadResult(successCount=").append(i).append(", failureCount=").append(this.failureCount).append(", failedAssets=").append(this.failedAssets).append(")").toString();
    }
}
