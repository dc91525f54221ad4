/*
 * Static helpers that create Android builders: a Font.Builder starting from an existing Font, and
 * a ContentInfo.Builder from clip data and flags.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;

public abstract class FontAndContentFactory {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    // Intentionally empty.
    public static void ensureLoaded() {
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int flags) {
        return new ContentInfo.Builder(clip, flags);
    }

}
