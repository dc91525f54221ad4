/*
 * Carries the details of one launch request in a form that can cross a Parcel: the calling
 * package, its application and package info, a file list, two version strings, and two bundles.
 * Most fields are fixed at construction, while adRequestConfig and queryId stay reassignable.
 * writeToParcel writes each field under its own numbered field id. All those writes sit between an
 * opening call and a closing call that share one header value. CREATOR supplies the reader side.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LaunchRequestInfo extends SafeParcelableBase {

    public final Bundle extras;

    public final SessionConfig sessionConfig;

    public final String packageName;

    public final ApplicationInfo applicationInfo;

    public final List files;

    public final PackageInfo packageInfo;

    public final String versionName;

    public final String sdkVersion;

    public AdRequestConfig adRequestConfig;

    public String queryId;

    public final boolean isTestMode;

    public final boolean autoLaunch;

    public final Bundle extraBundle;

    public LaunchRequestInfo(Bundle extras, SessionConfig sessionConfig, ApplicationInfo applicationInfo, String packageName, ArrayList files, PackageInfo packageInfo, String versionName, String sdkVersion, AdRequestConfig adRequestConfig, String queryId, boolean isTestMode, boolean autoLaunch, Bundle extraBundle) {
        this.extras = extras;
        this.sessionConfig = sessionConfig;
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.files = files;
        this.packageInfo = packageInfo;
        this.versionName = versionName;
        this.sdkVersion = sdkVersion;
        this.adRequestConfig = adRequestConfig;
        this.queryId = queryId;
        this.isTestMode = isTestMode;
        this.autoLaunch = autoLaunch;
        this.extraBundle = extraBundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is handed to the final call of this method, so every field write
        // must stay between the two calls.
        int header = SafeParcelWriter.f0(parcel, 20293);
        SafeParcelWriter.N(parcel, 1, extras);
        SafeParcelWriter.T(parcel, 2, sessionConfig, flags);
        SafeParcelWriter.T(parcel, 3, applicationInfo, flags);
        SafeParcelWriter.U(parcel, 4, packageName);
        SafeParcelWriter.W(parcel, 5, files);
        SafeParcelWriter.T(parcel, 6, packageInfo, flags);
        SafeParcelWriter.U(parcel, 7, versionName);
        // Field id 8 is never written; the ids run from 1 to 7 and then from 9 to 14.
        SafeParcelWriter.U(parcel, 9, sdkVersion);
        SafeParcelWriter.T(parcel, 10, adRequestConfig, flags);
        SafeParcelWriter.U(parcel, 11, queryId);
        // Each boolean is written by hand as an int, 1 for true and 0 for false, after a d0 call
        // that receives its field id and the size 4.
        SafeParcelWriter.d0(parcel, 12, 4);
        parcel.writeInt(isTestMode ? 1 : 0);
        SafeParcelWriter.d0(parcel, 13, 4);
        parcel.writeInt(autoLaunch ? 1 : 0);
        // The second bundle takes the last id, 14, just before the header value is used to close
        // the write.
        SafeParcelWriter.N(parcel, 14, extraBundle);
        SafeParcelWriter.g0(parcel, header);
    }

    /**
     * Reading goes through a single shared ParcelCreator constructed with 6.
     */
    public static final Parcelable.Creator<LaunchRequestInfo> CREATOR = new ParcelCreator(6);
}
