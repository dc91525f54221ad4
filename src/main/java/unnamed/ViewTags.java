package unnamed;

import java.util.WeakHashMap;

/** Per-view tags kept beside the views, dropped with them. */
public final class ViewTags {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewTags() {
    }
}
