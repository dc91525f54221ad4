/*
 * The connect buttons of MainActivity (kind 0 the card, kind 1 the legacy text button): a tap
 * toggles the connection, and taps within a second of the last accepted one are ignored.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import dev.pribevia.v2box.ui.MainActivity;

import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public static final long INTERVAL_MS = 1000L;
    public final Ref.LongRef lastClick;
    public final MainActivity activity;
    public final int kind;

    public DebouncedClickListener(Ref.LongRef lastClick, MainActivity activity, int kind) {
        this.lastClick = lastClick;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick.element != 0L && now - lastClick.element < INTERVAL_MS) {
            return;
        }
        lastClick.element = now;
        activity.toggleConnection();
    }
}
