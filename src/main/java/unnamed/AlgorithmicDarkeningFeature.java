/*
 * Decides whether algorithmic darkening is supported and enabled. Support depends only on the
 * platform level, which must be API 33 or higher. Enablement first requires the base class check
 * to pass. On API 29 and above, that check alone decides it. On older levels, a package info is
 * fetched and the leading integer of its versionName must be at least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureBase {

    /**
     * \A anchors the match at the start of the input, so only a leading run of digits counts.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }

        int marker = LegacyPackageInfo.marker;
        PackageInfo packageInfo;
        // Package info comes from Api26Impl on API 26 and above, and otherwise through
        // LegacyPackageInfo. If any of the listed reflection exceptions is thrown, the value stays
        // null and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageInfo = Api26Impl.getCurrentPackageInfo();
        } else {
            packageInfo = null;
            try {
                packageInfo = LegacyPackageInfo.getPackageInfo();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            }
        }

        if (packageInfo == null) {
            // No package info available; default to false
            return false;
        }

        final Matcher versionMatcher = versionPattern.matcher(packageInfo.versionName);

        if (!versionMatcher.find()) {
            return false;
        }

        // For example, "105.0.5195" gives the digits "105", which parse to 105, so the result is
        // true. "104.2" gives false, and a name with no leading digit already returned false
        // above.
        final int majorVersion = Integer.parseInt(packageInfo.versionName.substring(
                versionMatcher.start(),
                versionMatcher.end()));

        return majorVersion >= 105;
    }
}
