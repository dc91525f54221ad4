/*
 * Holds one snapshot of an app's identity: package name, version name, build version and process
 * details, with value equality, hashing and a readable dump. The device manufacturer is not
 * stored; equals, hashCode and toString each read it from Build.MANUFACTURER at call time, so it
 * is the same for every instance on one device. All fields are final and set once by the
 * constructor.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

/**
 * Instances are immutable references, but the process-detail list is stored as passed in, so later
 * changes to that list change equality and hash results.
 */
public final class AndroidApplicationInfo {
    public final String appBuildVersion;
    public final ArrayList appProcessDetails;
    public final ProcessDetails currentProcessDetails;
    public final String packageName;
    public final String versionName;

    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        String str = Build.MANUFACTURER;
        if (this != obj) {
            if (obj instanceof AndroidApplicationInfo) {
                AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) obj;
                // packageName, currentProcessDetails and appProcessDetails are dereferenced
                // directly, so a null in any of them on this instance throws NullPointerException;
                // the two version strings go through w21.b instead.
                if (!this.packageName.equals(androidApplicationInfo.packageName) || !w21.b(this.versionName, androidApplicationInfo.versionName) || !w21.b(this.appBuildVersion, androidApplicationInfo.appBuildVersion) || !w21.b(str, str) || !this.currentProcessDetails.equals(androidApplicationInfo.currentProcessDetails) || !this.appProcessDetails.equals(androidApplicationInfo.appProcessDetails)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = Build.MANUFACTURER;
        // Folds the fields with a factor of 31 in a fixed order: packageName, versionName,
        // appBuildVersion, manufacturer, then currentProcessDetails, then appProcessDetails.
        // Reordering the steps changes every hash value.
        return this.appProcessDetails.hashCode() + ((this.currentProcessDetails.hashCode() + TextBuilder.mixHash(str, TextBuilder.mixHash(this.appBuildVersion, TextBuilder.mixHash(this.versionName, this.packageName.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = Build.MANUFACTURER;
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidApplicationInfo(packageName=");
        sb.append(this.packageName);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", appBuildVersion=");
        sb.append(this.appBuildVersion);
        // Shown under the name deviceManufacturer although it is not a field of this class.
        sb.append(", deviceManufacturer=");
        sb.append(str);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(')');
        return sb.toString();
    }
}
