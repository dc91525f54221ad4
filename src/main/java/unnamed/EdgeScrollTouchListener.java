/*
 * Scrolls an AutoScrollListView while a touch rests near its edges. onTouch turns each down or
 * move position into per-axis speeds through computeVelocity and getEdgeOffset and stores them in
 * the shared ScrollRamp. When canScroll allows it, onTouch starts a ScrollTask, after the tap
 * timeout the first time and at once afterwards. Up and cancel go to updateScrollPosition, which
 * records where the ramp-down begins. The listener never consumes events and does nothing while
 * enabled is false.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

public final class EdgeScrollTouchListener implements View.OnTouchListener {
    public static final int tapTimeout;
    public final AccelerateInterpolator interpolator;
    public final float[] maxValues;
    public final float[] edgeRatio;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public final float[] velocityScale;
    public final int delay;
    public final int edgeType;
    public final AutoScrollListView list;
    public final AutoScrollListView target;
    public final ScrollRamp state;
    public ScrollTask scrollerTask;
    public boolean active;
    public boolean scrolling;
    public boolean enabled;
    public boolean animating;
    public boolean delayPosted;

    /**
     * Index 0 of each array is the horizontal axis and index 1 the vertical one, matching the
     * direction argument that onTouch passes to computeVelocity.
     */
    public EdgeScrollTouchListener(AutoScrollListView target) {
        this.interpolator = new AccelerateInterpolator();
        this.state = new ScrollRamp();
        this.state.startTime = Long.MIN_VALUE;
        this.state.stopTime = -1L;
        this.state.deltaTime = 0L;
        this.edgeRatio = new float[]{0.0F, 0.0F};
        this.maxValues = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.velocityScale = new float[]{0.0F, 0.0F};
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are set in dp per second, rounded to pixels and divided by 1000 to get pixels per
        // millisecond. At density 2, 1575 dp gives 3150 px, so 3.15.
        float maxVel = 1575.0F * density;
        this.maxVelocity[0] = (int) (maxVel + 0.5F) / 1000.0F;
        this.maxVelocity[1] = (int) (maxVel + 0.5F) / 1000.0F;
        float minVel = 315.0F * density;
        // At density 2 the 315 dp floor becomes 630 px, so 0.63 px per ms. The chained assignment
        // lets both axes share it.
        this.minVelocity[0] = minVel = (int) (minVel + 0.5F) / 1000.0F;
        this.minVelocity[1] = minVel;
        this.edgeType = 1;
        this.maxValues[0] = Float.MAX_VALUE;
        this.maxValues[1] = Float.MAX_VALUE;
        this.edgeRatio[0] = 0.2F;
        this.edgeRatio[1] = 0.2F;
        this.velocityScale[0] = 0.001F;
        this.velocityScale[1] = 0.001F;
        this.delay = tapTimeout;
        this.state.rampUpDuration = 500;
        this.state.rampDownDuration = 500;
        this.list = target;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    /**
     * Returns a signed speed for one axis, negative near the leading edge and positive near the
     * trailing one. With size 1000 the edge band is 200. A touch at 50 gives leadingDelta 0.75 and
     * trailingDelta 0, and the accelerate curve squares 0.75 to 0.5625. With listBoundary 1000 the
     * scale is 1, so 0.5625 is raised to the minimum, for example 0.63, and returned as -0.63.
     */
    public final float computeVelocity(float coordinate, float size, float listBoundary, int direction) {
        // Compute edge delta and signum
        float edge = this.edgeRatio[direction] * size;
        float maxEdge = clamp(edge, 0.0F, this.maxValues[direction]);
        float leadingDelta = getEdgeOffset(coordinate, maxEdge);
        float trailingDelta = getEdgeOffset(size - coordinate, maxEdge);
        // Subtracting lets a touch that falls inside both bands, as on a very small view, partly
        // cancel out instead of picking one side.
        float difference = trailingDelta - leadingDelta;
        float deltaSignum = difference < 0.0F
                ? -this.interpolator.getInterpolation(-difference)
                : difference > 0.0F
                ? interpolator.getInterpolation(difference)
                : 0.0F;
        deltaSignum = clamp(deltaSignum, -1.0F, 1.0F);

        // A touch outside both bands must stay exactly zero so that the minimum-speed clamp below
        // does not turn it into motion.
        if (deltaSignum == 0.0F) return 0.0F;

        // Scale by the list size and keep the result between the min and max velocity.
        float velScale = this.velocityScale[direction] * listBoundary;
        float minVel = this.minVelocity[direction];
        float maxVel = this.maxVelocity[direction];
        if (deltaSignum > 0.0F) {
            float scaledVel = deltaSignum * velScale;
            return clamp(scaledVel, minVel, maxVel);
        } else {
            float scaledVel = -deltaSignum * velScale;
            return -clamp(scaledVel, minVel, maxVel);
        }
    }

    /**
     * Maps a distance from an edge to a strength between 0 and 1 inside a band of width maxT. The
     * constructor fixes edgeType at 1. A zero band turns off edge scrolling for that axis.
     */
    public final float getEdgeOffset(float pos, float maxT) {
        if (maxT == 0.0F) return 0.0F;

        switch (this.edgeType) {
            case 0, 1 -> {
                if (pos < maxT) {
                    // Inside the band, strength grows linearly toward the edge: pos 50 with maxT
                    // 200 gives 0.75. A negative pos means the touch has left the view and keeps
                    // full strength only while a scroll is already running. Arrow cases never fall
                    // through, so a pos at or past maxT reaches the final return 0.
                    return pos >= 0.0F ? 1.0F - pos / maxT : this.scrolling && this.edgeType == 1 ? 1.0F : 0.0F;
                }
            }
            case 2 -> {
                if (pos < 0.0F) {
                    // Only positions past the edge count here, and the strength grows with the
                    // overshoot: -100 with maxT 200 gives 0.5.
                    return pos / -maxT;
                }
            }
        }

        return 0.0F;
    }

    /**
     * While animating is set, this only clears scrolling. Otherwise it clamps the time since the
     * ramp started to rampDownDuration, so 800 ms elapsed with a 500 ms ramp stores 500. It then
     * saves the ramp's current value and time as the stop point.
     */
    public final void updateScrollPosition() {
        if (this.animating) {
            this.scrolling = false;
        } else {
            long time = AnimationUtils.currentAnimationTimeMillis();
            int dt = (int) (time - this.state.startTime);
            dt = dt > this.state.rampDownDuration ? this.state.rampDownDuration : (dt < 0 ? 0 : dt);
            this.state.effectiveRampDown = dt;
            this.state.stopValue = this.state.valueAt(time);
            this.state.stopTime = time;
        }
    }

    /**
     * Answers whether the list can still move in the direction of the vertical speed. The
     * horizontal speed does not affect the result.
     */
    public final boolean canScroll() {
        // Only the vertical velocity sign decides whether the list can scroll
        float velY = this.state.velocityY;
        // A zero speed gives 0/0, which is NaN and casts to 0, so the method returns false below.
        int velYSign = (int) (velY / Math.abs(velY));
        Math.abs(this.state.velocityX);

        if (velYSign == 0) return false;

        AutoScrollListView list = this.list;
        int itemCount = list.getCount();
        if (itemCount == 0) return false;

        int childCount = list.getChildCount();
        int firstPos = list.getFirstVisiblePosition();

        if (velYSign > 0) {
            // Scrolling down is possible while items lie past the last visible child, or while
            // that child's bottom sticks out below the list.
            if (firstPos + childCount < itemCount)
                return true;

            int lastBottom = list.getChildAt(childCount - 1).getBottom();
            int lastViewBottom = list.getHeight();

            if (lastBottom > lastViewBottom)
                return true;

        } else if (velYSign < 0) {
            // Scrolling up is possible while items lie above the first visible one, or while the
            // first child is partly above the top.
            if (firstPos > 0)
                return true;

            int firstTop = list.getChildAt(0).getTop();
            if (firstTop < 0)
                return true;
        }

        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!this.enabled) return false;

        switch (event.getActionMasked()) {
            // Action 0 is ACTION_DOWN. With no break it falls through, so the first touch also
            // computes speeds and may start scrolling.
            case 0: {
                this.active = true;
                this.delayPosted = false;
            }
            case MotionEvent.ACTION_MOVE: {
                // Direction 0 uses the horizontal coordinate and widths, and its result goes into
                // velocityX. Direction 1 uses the vertical coordinate and heights and fills
                // velocityY.
                float posY = event.getX();
                int height = v.getWidth();
                float boundaryY = this.target.getWidth();
                float dY = this.computeVelocity(posY, height, boundaryY, 0);
                float posX = event.getY();
                int width = v.getHeight();
                float boundaryX = this.target.getHeight();
                float dX = this.computeVelocity(posX, width, boundaryX, 1);
                this.state.velocityX = dY;
                this.state.velocityY = dX;
                // Only the first qualifying event starts the task. Later moves only refresh the
                // stored speeds while scrolling stays true.
                if (!this.scrolling && this.canScroll()) {
                    if (this.scrollerTask == null) {
                        this.scrollerTask = new ScrollTask(0, this);
                    }

                    this.scrolling = true;
                    this.animating = true;

                    // delayPosted is cleared on each down, so the first start in a gesture waits
                    // for the tap timeout and a later start in the same gesture runs at once.
                    if (!this.delayPosted && this.delay > 0) {
                        this.target.postOnAnimationDelayed(this.scrollerTask, this.delay);
                    } else {
                        this.scrollerTask.run();
                    }

                    this.delayPosted = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.updateScrollPosition();
                break;
            }
            // Action 3 is ACTION_CANCEL and is handled the same way as ACTION_UP.
            case 3: {
                this.updateScrollPosition();
                break;
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }

    static {
        // Read once for the class and used as the start delay for every instance.
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
