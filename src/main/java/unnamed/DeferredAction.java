/*
 * Deferred actions: kind 3 puts a status text on the main screen and fades it back in (run as the
 * end action of its fade-out); kind 4 opens the QR scanner once the camera is allowed.
 */
package unnamed;

import dev.pribevia.v2box.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0, Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int textRes;

    public DeferredAction(PermissionAndFileChooserActivity activity, int kind, Function1 callback) {
        this.kind = kind;
        this.target = activity;
        this.argument = callback;
        this.textRes = 0;
    }

    public DeferredAction(int textRes, int kind, MainActivity activity) {
        this.kind = kind;
        this.target = activity;
        this.argument = null;
        this.textRes = textRes;
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            MainActivity activity = (MainActivity) target;
            activity.getBinding().subtitleText.setText(textRes);
            activity.getBinding().subtitleText.animate().alpha(1.0F).setDuration(150L).start();
            return;
        }
        PermissionAndFileChooserActivity activity = (PermissionAndFileChooserActivity) target;
        activity.cameraLauncher.launch((Function1) argument);
    }
}
