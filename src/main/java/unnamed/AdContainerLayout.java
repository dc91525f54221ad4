/*
 * Wraps a single child view in a full-size FrameLayout, reports every touch to a TouchObserver
 * without consuming it, and destroys zzcly children when all views are removed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzcly;

import java.util.ArrayList;

public final class AdContainerLayout extends FrameLayout {

    public final TouchObserver touchListener;

    public AdContainerLayout(Context context, View view, TouchObserver touchListener) {
        super(context);
        this.touchListener = touchListener;
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(view);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Intercepting lets the observer see each event before the children do.
        this.touchListener.onTouch(motionEvent);
        return false; // Allow other touch handlers to process the event
    }

    @Override
    public final void removeAllViews() {
        // The zzcly children are collected first because after super.removeAllViews they can no
        // longer be reached through getChildAt; destroy runs only once they are detached.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof zzcly) {
                arrayList.add((zzcly) childAt);
            }
        }
        super.removeAllViews();
        int size = arrayList.size();
        for (int j = 0; j < size; j++) {
            ((zzcly) arrayList.get(j)).destroy();
        }
    }
}
