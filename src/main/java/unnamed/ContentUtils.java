package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opening links in the app that views them (a browser for web links). */
public final class ContentUtils {
    private ContentUtils() {
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("dev.pribevia.v2box", "No app opens " + url, e);
        }
    }
}
