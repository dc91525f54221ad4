/*
 * Wraps platform calls that differ across Android API levels, giving callers one static method per
 * task. Most methods take a Context, Bundle, Intent, Parcel, node or camera parameters and return
 * the platform's answer almost unchanged. getProcessName and readParcelableCompat check
 * Build.VERSION.SDK_INT and use the newest call available. The class keeps no state, so its
 * methods can be called in any order.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AndroidCompat {
    /**
     * Returns one ProcessDetails for each running process that has this app's uid, and flags the
     * process whose name matches the app's main process name. For example, with uid 10123 and
     * running processes "app" (10123), "app:sync" (10123) and another app (10045), the result has
     * two entries, and only "app" is flagged. If the activity service is missing or reports no
     * processes, the list is empty.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        if (manager != null) {
            processes = manager.getRunningAppProcesses();
        }
        // A null process list becomes an empty one, so the filter loop below needs no null check.
        ArrayList all = CollectionUtils.toList((Iterable) (processes == null ? EmptyList.INSTANCE : processes));
        ArrayList sameUid = new ArrayList<>();
        for (Object t : all) {
            if (((ActivityManager.RunningAppProcessInfo) t).uid == uid) {
                sameUid.add(t);
            }
        }
        ArrayList result = new ArrayList<>(CollectionSizes.capacityFor(sameUid, 10));
        for (ActivityManager.RunningAppProcessInfo info : (ArrayList<ActivityManager.RunningAppProcessInfo>) sameUid) {
            // requireNonNull throws NullPointerException for a process the platform reports
            // without a name, which ends the whole call instead of skipping that entry.
            result.add(new ProcessDetails(Objects.requireNonNull(info.processName), info.pid, info.importance,
                    Equality.areEqual(info.processName, processName)));
        }
        return result;
    }

    /**
     * Looks up this app's own package with flags built from 0, so no optional fields are
     * requested, and throws NameNotFoundException if the lookup fails.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        String string2 = context.getPackageName();
        PackageManager.PackageInfoFlags packageInfoFlags = PackageManager.PackageInfoFlags.of(0L);
        return packageManager.getPackageInfo(string2, packageInfoFlags);
    }

    /**
     * Reads the value under the key through the Bundle overload that also takes a class, here
     * SavedParcelable.
     */
    public static Object getParcelableCompat(String string2, Bundle bundle) {
        return bundle.getParcelable(string2, SavedParcelable.class);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String string2, Class clazz) {
        return bundle.getParcelableArrayList(string2, clazz);
    }

    public static Object getParcelableExtraCompat(Intent intent, String string2, Class clazz) {
        return intent.getParcelableExtra(string2, clazz);
    }

    /**
     * Tries the sources from newest to oldest: the API 33 call, then Application.getProcessName
     * from API 28 if it is non-null, then ProcessNameReader. A null from the reader becomes an
     * empty string, so this method never returns null.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 33) {
            return android.os.Process.myProcessName();
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String string2 = Application.getProcessName();
            if (string2 != null) {
                return string2;
            }
        }
        String string3 = ProcessNameReader.read();
        if (string3 == null) {
            string3 = "";
        }
        return string3;
    }

    public static DynamicRangeProfile getDynamicRangeProfile(CameraParams cameraParams) {
        // A missing characteristic gives null; otherwise the Long value is used as the key into
        // DynamicRangeTable.PROFILES.
        Long profile = (Long) cameraParams.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (profile != null) {
            return (DynamicRangeProfile) DynamicRangeTable.PROFILES.get(profile);
        }
        return null;
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Uses Notification's own class loader in both branches; API 33 and later use the overload
     * that also checks the class.
     */
    public static Parcelable readParcelableCompat(Parcel parcel) {
        ClassLoader classLoader = Notification.class.getClassLoader();
        if (Build.VERSION.SDK_INT >= 33) {
            return parcel.readParcelable(classLoader, Notification.class);
        }
        return parcel.readParcelable(classLoader);
    }
}
