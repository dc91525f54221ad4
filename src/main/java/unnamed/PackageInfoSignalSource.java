/*
 * Gathers facts about the host app into a PackageInfoSnapshot and returns it as an already
 * completed future. Version code and name come from the given PackageInfo, and the app label comes
 * from the package manager. On API 30 and later, when the installSourceSignal flag is on, the
 * installing and initiating package names come from InstallSourceInfo. Each value that can't be
 * found is passed as null. A missing PackageInfo, an unknown package or an empty installer name
 * therefore never stops the snapshot from being built.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfax;
import com.google.common.util.concurrent.ListenableFuture;

public final class PackageInfoSignalSource implements zzfax {
    public final Context context;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public PackageInfoSignalSource(ApplicationInfo applicationInfo, PackageInfo packageInfo, Context context) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.context = context;
    }

    @Override
    public final ListenableFuture a() {
        Context context = this.context;
        String packageName = applicationInfo.packageName;
        PackageInfo packageInfo = this.packageInfo;
        // Both version fields are null together when no PackageInfo was supplied.
        Integer populatedVersionCode = packageInfo == null ? null : Integer.valueOf(packageInfo.versionCode);
        String populatedVersionName = packageInfo == null ? null : packageInfo.versionName;
        String populatedAppName = null;
        try {
            PackageWrapperFactory wrapperFactory = AdsGlobals.packageWrappers;
            Context wrappedContext = (Context) PackageManagerWrappers.of(context).context;
            // The label is looked up through the wrapped context's package manager; a
            // NameNotFoundException leaves populatedAppName null.
            ApplicationInfo appInfo = wrappedContext.getPackageManager().getApplicationInfo(packageName, 0);
            populatedAppName = String.valueOf(wrappedContext.getPackageManager().getApplicationLabel(appInfo));
        } catch (PackageManager.NameNotFoundException ex) {
            // the app name is left unset
        }
        String populatedInstallingPackageName = null;
        String populatedInitiatingPackageName = null;
        // getInstallSourceInfo exists only from API 30, so the version check must stay ahead of
        // the call.
        if (Build.VERSION.SDK_INT >= 30 && (Boolean) ConfigRegistry.instance.flags.get(ConfigKeys.installSourceSignal)) {
            try {
                InstallSourceInfo sourceInfo = context.getPackageManager().getInstallSourceInfo(packageName);
                if (sourceInfo != null) {
                    populatedInstallingPackageName = sourceInfo.getInstallingPackageName();
                    // TextUtils.isEmpty covers both null and "", so an empty name is logged and
                    // stored as null rather than as an empty string.
                    if (TextUtils.isEmpty(populatedInstallingPackageName)) {
                        Logger3.log("No installing package name found");
                        populatedInstallingPackageName = null;
                    }

                    populatedInitiatingPackageName = sourceInfo.getInitiatingPackageName();
                    if (TextUtils.isEmpty(populatedInitiatingPackageName)) {
                        Logger3.log("No initiating package name found");
                        populatedInitiatingPackageName = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
                // An unknown package is reported here, and whatever installer names were not yet
                // read stay null.
                ErrorReporter2.instance.exceptionReporter.report("PackageInfoSignalSource.getInstallSourceInfo", ex);
            }
        }
        return FutureUtils.immediateFuture(new PackageInfoSnapshot(packageName, populatedVersionCode, populatedVersionName, populatedAppName, populatedInstallingPackageName, populatedInitiatingPackageName));
    }

    @Override
    public final int b() {
        return 29;
    }
}
