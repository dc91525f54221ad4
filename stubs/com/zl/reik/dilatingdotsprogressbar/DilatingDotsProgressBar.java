// Stand-in for the DilatingDotsProgressBar widget (com.zl.reik), which is not served: three dots that grow and shrink in turn.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    private static final int DOTS = 3;
    private static final long CYCLE_MILLIS = 1200L;

    // Time the bar was shown (uptime ms), -1 while it is not
    public long z0 = -1L;
    // Set once the bar is dismissed; the show runnable does nothing then
    public boolean B0;
    // Hides the bar
    public final Runnable E0 = () -> {
        z0 = -1L;
        setVisibility(GONE);
    };
    // Shows the bar and starts the animation
    public final Runnable F0 = () -> {
        if (!B0) {
            z0 = SystemClock.uptimeMillis();
            setVisibility(VISIBLE);
            invalidate();
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 5 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
    }

    public void setDotColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for each dot at full size plus one radius between dots
        int width = (int) (radius * (3 * DOTS - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 3;
        float startX = (getWidth() - step * (DOTS - 1)) / 2f;
        float centerY = getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs the same cycle a third later than the one before it
            double phase = ((now + i * CYCLE_MILLIS / DOTS) % CYCLE_MILLIS) / (double) CYCLE_MILLIS;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawCircle(startX + i * step, centerY, radius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
