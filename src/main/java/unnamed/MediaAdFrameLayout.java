/*
 * A FrameLayout whose media-content and scale-type setters accept values but do nothing with them,
 * so no state is kept.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public final class MediaAdFrameLayout extends FrameLayout {
    public MediaAdFrameLayout(Context context) {
        super(context);
    }

    /**
     * The body is empty, so the passed MediaContent is dropped and has no effect on the layout.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
