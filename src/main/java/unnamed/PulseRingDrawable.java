/*
 * Ring drawn behind a connect button: a steady ring while connected and, while connecting, a ring
 * that grows from the centre and fades as progress goes from 0 to 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class PulseRingDrawable extends Drawable {
    public final float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 draws no pulse; set by the pulse animator and reset by MainActivity.stopPulse.
     */
    public float progress;
    public ConnectionState state = ConnectionState.DISCONNECTED;

    public PulseRingDrawable(Context context, float radius, float strokeWidth, int colorRes) {
        this.radius = radius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(context.getColor(colorRes));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float ring = Math.min(radius, Math.min(bounds.width(), bounds.height()) / 2.0F - paint.getStrokeWidth() / 2.0F);
        if (ring <= 0.0F) {
            return;
        }
        int alpha = paint.getAlpha();
        if (state == ConnectionState.CONNECTED) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), ring, paint);
        }
        if (progress > 0.0F) {
            paint.setAlpha((int) (alpha * (1.0F - progress)));
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), ring * progress, paint);
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
