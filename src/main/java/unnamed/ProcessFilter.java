package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the process entries of a routing rule that can match on this device: absolute paths and
 * "self/" entries as they are, package names only when the package is installed.
 */
public final class ProcessFilter {
    private ProcessFilter() {
    }

    public static List<String> filterProcesses(Context context, List<String> processes) {
        ArrayList<String> kept = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (String process : processes) {
            if (process == null || process.isBlank()) {
                continue;
            }
            if (process.startsWith("/") || process.startsWith("self/")) {
                kept.add(process);
                continue;
            }
            try {
                packageManager.getPackageInfo(process, 0);
                kept.add(process);
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed here
            }
        }
        return kept;
    }
}
