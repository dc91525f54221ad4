/*
 * Runs once a layout is about to be drawn; kind 2 starts MainActivity's startup checks then, so
 * they wait for the first frame rather than delaying it.
 */
package unnamed;

import android.view.View;

import dev.pribevia.v2box.ui.MainActivity;

public final class LayoutReadyCallback implements Runnable {
    public final View view;
    public final int kind;
    public final MainActivity activity;

    public LayoutReadyCallback(View view, int kind, MainActivity activity) {
        this.view = view;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.runStartupChecks(activity);
    }
}
