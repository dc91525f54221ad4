/*
 * Touch listener for a dialog's window: touches inside the content view are left to normal
 * handling, and touches outside it are forwarded as a copied event to the owning Dialog's
 * onTouchEvent. The content bounds are rebuilt on every event from the content view's position
 * plus the window offset captured at construction.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchForwarder implements View.OnTouchListener {
    public final int windowLeft;
    public final int windowTop;
    public final Dialog owner;
    public final int touchSlop;

    public OutsideTouchForwarder(Dialog owner, Rect windowBoundsInScreen) {
        this.owner = owner;
        this.windowLeft = windowBoundsInScreen.left;
        this.windowTop = windowBoundsInScreen.top;
        this.touchSlop = ViewConfiguration.get(owner.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        int i = this.windowLeft;
        int left = content.getLeft() + i;
        int width = content.getWidth();
        int i2 = this.windowTop;
        // For example, window left 100 with content left 20 and width 300 gives horizontal bounds
        // from 120 to 420.
        RectF bounds = new RectF(left, content.getTop() + i2, width + left, i2 + content.getTop() + content.getHeight());
        boolean contains = bounds.contains(event.getX(), event.getY());
        if (contains) {
            return false;
        }
        // The copy is changed and forwarded, so the event passed to onTouch stays untouched.
        MotionEvent downEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            downEvent.setAction(4);
        }
        // Below Android P the copy is also made a down event placed one pixel past the touch slop
        // above and to the left of the origin, so a slop of 16 gives (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            downEvent.setAction(0);
            float offset = -this.touchSlop;
            downEvent.setLocation(offset - 1, offset - 1);
        }
        v.performClick();
        boolean handled = this.owner.onTouchEvent(downEvent);
        return handled;
    }
}
