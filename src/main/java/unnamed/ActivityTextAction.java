/*
 * End action of a fade-out on MainActivity: puts the text on the status line (kind 0) or the ping
 * line (other kinds) and fades it back in.
 */
package unnamed;

import android.widget.TextView;

import dev.pribevia.v2box.ui.MainActivity;

public final class ActivityTextAction implements Runnable {
    public final MainActivity activity;
    public final String text;
    public final int kind;

    public ActivityTextAction(MainActivity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextView view = kind == 0 ? activity.getBinding().subtitleText : activity.getBinding().footerText;
        view.setText(text);
        view.animate().alpha(1.0F).setDuration(150L).start();
    }
}
