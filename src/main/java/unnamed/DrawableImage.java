package unnamed;

import kotlin.jvm.internal.Intrinsics;
import coil3.util.Utils_androidKt;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import coil3.DrawableImage.SizeProvider;
import coil3.Image;

public final class DrawableImage implements Image {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean getShareable() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public final long getSize() {
        long size;
        Drawable drawable = this.drawable;
        if (drawable instanceof SizeProvider) {
            size = ((SizeProvider) drawable).getSize();
        } else {
            // Byte estimate at 4 bytes per pixel, done in long from the first multiply so it
            // cannot overflow int; e.g. 100x50 gives 20000.
            size = Utils_androidKt.getWidth(drawable) * 4L * Utils_androidKt.getHeight(drawable);
        }
        // A negative dimension would give a negative product, so the reported size is clamped to
        // 0.
        if (size < 0) {
            return 0L;
        }
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DrawableImage)) {
            return false;
        }
        DrawableImage image = (DrawableImage) object;
        return Intrinsics.areEqual(drawable, image.drawable);
    }

    @Override
    public final int getHeight() {
        return Utils_androidKt.getHeight(drawable);
    }

    @Override
    public final int getWidth() {
        return Utils_androidKt.getWidth(drawable);
    }

    @Override
    public final int hashCode() {
        // Mixes in the constant false shareable flag so the hash agrees with toString and
        // getShareable.
        return (this.drawable.hashCode() * 31) + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + drawable + ", shareable=false)";
    }
}
