package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of item_subscription_announcement. */
public final class AnnouncementBinding {
    public final LinearLayout root;
    public final TextView content;
    public final ImageView infoButton;

    public AnnouncementBinding(LinearLayout root, TextView content, ImageView infoButton) {
        this.root = root;
        this.content = content;
        this.infoButton = infoButton;
    }
}
